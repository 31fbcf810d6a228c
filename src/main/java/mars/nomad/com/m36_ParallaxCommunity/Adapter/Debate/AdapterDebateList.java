/*
 * Lists debates in a RecyclerView whose first row is a search bar and whose later rows are debate
 * cards. getItemViewType gives position 0 type 1 and all others type 0, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder either wires the search bar callbacks or fills a
 * card with the title, open date, team member counts, background image and ongoing or ended
 * status. A tap on a card builds a shared-element transition on the background image and hands it
 * to IDebateListClickListener, choosing onClickItem or onEnded by the debate's state.
 */
package mars.nomad.com.m36_ParallaxCommunity.Adapter.Debate;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.l4_util.Size.SizeUtil;
import mars.nomad.com.l4_util.String.StringProcesser;
import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_commonview.Value.ViewConstants;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateListDataModel;
import mars.nomad.com.m30_parallaxcommon.Util.TransitionRecyclerViewClickListener;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.SearchViewHolder;
import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.View.LayoutCommuSearchBar;

public class AdapterDebateList extends NsBaseRecyclerViewAdapter<RecyclerView.ViewHolder, DebateListDataModel> {
    /**
     * Needed by makeSceneTransitionAnimation, which takes an Activity rather than a plain Context.
     */
    private Activity mActivity;
    /**
     * Receives card taps and search events; the search callbacks skip forwarding when it is null.
     */
    private IDebateListClickListener<DebateListDataModel> mTransitionCallback;

    /**
     * Extends the transition click listener with a tap on an ended debate and three search bar
     * events relayed from the header row.
     */
    public interface IDebateListClickListener<T> extends TransitionRecyclerViewClickListener<T> {
        void onEnded(T t, ActivityOptionsCompat options);
        void onSearchClicked(String text);
        void onClearSearch();
        void onCompleteClearSearch();
    }

    public class DebateViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout frameLayoutRoot;
        private ImageView imageViewBackground;
        private TextView textViewTitle;
        private TextView textViewDate;
        private TextView textViewTeamA;
        private TextView textViewTeamB;
        private RelativeLayout relativeLayoutStatus;
        private LinearLayout linearLayoutStatusOnGoing;
        private LinearLayout linearLayoutStatusEnd;
        private ImageView imageViewTalkStatus;

        public DebateViewHolder(@NonNull View itemView) {
            super(itemView);

            frameLayoutRoot = itemView.findViewById(R.id.frameLayoutRoot);
            imageViewBackground = itemView.findViewById(R.id.imageViewBackground);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewDate = itemView.findViewById(R.id.textViewDate);
            textViewTeamA = itemView.findViewById(R.id.textViewTeamA);
            textViewTeamB = itemView.findViewById(R.id.textViewTeamB);
            relativeLayoutStatus = itemView.findViewById(R.id.relativeLayoutStatus);
            linearLayoutStatusOnGoing = itemView.findViewById(R.id.linearLayoutStatusOnGoing);
            linearLayoutStatusEnd = itemView.findViewById(R.id.linearLayoutStatusEnd);
            imageViewTalkStatus = itemView.findViewById(R.id.imageViewTalkStatus);
        }
    }

    public AdapterDebateList(Activity context, List<DebateListDataModel> data, IDebateListClickListener<DebateListDataModel> callback) {
        super(context, data);
        mActivity = context;
        mTransitionCallback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cell_debate_list, parent, false);
            return new DebateViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_commu_search, parent, false);
            return new SearchViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Read for every position, including the header at 0, so data must hold an entry at index
        // 0 even though the header never shows its fields.
        final DebateListDataModel item = data.get(position);

        try {
            // Position 0 is the search header, matching getItemViewType; every later position is
            // bound as a DebateViewHolder.
            if(position > 0) {
                final DebateViewHolder vh = (DebateViewHolder) holder;

                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) vh.frameLayoutRoot.getLayoutParams();
                try {
                    // Card height is the screen width minus 32 dp of margins; with a 1080 px
                    // screen and 32 dp converting to 96 px, the card is 984 px tall. If the
                    // conversion throws, the height from the layout is kept.
                    lp.height = (int)(ViewConstants.SCREEN_WIDTH - SizeUtil.getDpToPixel(mContext, (16 + 16)));
                } catch (Exception e) {
                    ErrorController.showError(e);
                }
                vh.frameLayoutRoot.setLayoutParams(lp);

                vh.textViewTitle.setText(item.getTitle());

                // This fallback text stays if open_date cannot be parsed with dateFormatDate2;
                // otherwise the date is reformatted with dateFormatGroup and a suffix is appended.
                String regDate = "알 수 없음";
                try {
                    regDate = NSDate.dateFormatGroup.format(NSDate.dateFormatDate2.parse(item.getOpen_date())) + " 개설";
                } catch (Exception e) {
                    ErrorController.showError(e);
                }
                vh.textViewDate.setText(regDate);

                // Member counts default to 0 when a value is null or not a number; each is parsed
                // separately, so a bad A count does not hide the B count.
                int a = 0, b = 0;
                try {
                    a = Integer.parseInt(item.getA_member());
                } catch (Exception e) {
                    ErrorController.showError(e);
                }

                try {
                    b = Integer.parseInt(item.getB_member());
                } catch (Exception e) {
                    ErrorController.showError(e);
                }

                vh.textViewTeamA.setText(StringProcesser.getFormattedNumber(a));
                vh.textViewTeamB.setText(StringProcesser.getFormattedNumber(b));

                ImageLoader.loadImageWithDefaultP(mContext, vh.imageViewBackground, item.getOpen_img());

                // Exactly one of the ended and ongoing status layouts is visible, and the talk
                // status icon's selected state follows the same flag.
                if (item.isEnded()) {
                    vh.linearLayoutStatusEnd.setVisibility(View.VISIBLE);
                    vh.linearLayoutStatusOnGoing.setVisibility(View.GONE);

                } else {
                    vh.linearLayoutStatusEnd.setVisibility(View.GONE);
                    vh.linearLayoutStatusOnGoing.setVisibility(View.VISIBLE);

                }
                vh.imageViewTalkStatus.setSelected(item.isEnded());

                vh.frameLayoutRoot.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                    @Override
                    public void onAction() {
                        // Pairs the background image with the transition name
                        // ParallaxDebateTitleImage so the next screen can animate from it.
                        Pair p = Pair.create(vh.imageViewBackground, "ParallaxDebateTitleImage");
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, p);

                        // Ongoing debates go to onClickItem and ended ones to onEnded, both with
                        // the same options.
                        if(!item.isEnded()) {
                            mTransitionCallback.onClickItem(item, options);
                        } else {
                            mTransitionCallback.onEnded(item, options);
                        }
                    }
                }));

            } else {
                final SearchViewHolder vh = (SearchViewHolder) holder;

                // The header only relays search bar events, and its callback is set again on each
                // bind.
                vh.layoutCommuSearch.setCallback(new LayoutCommuSearchBar.ICommuSearchbarCallback() {
                    @Override
                    public void onClearSearch() {
                        if (mTransitionCallback != null) {
                            mTransitionCallback.onClearSearch();
                        }
                    }

                    @Override
                    public void onClickSearchBtn(String text) {
                        if (mTransitionCallback != null) {
                            mTransitionCallback.onSearchClicked(text);
                        }
                    }

                    @Override
                    public void onCompleteClearSearch() {
                        if (mTransitionCallback != null) {
                            mTransitionCallback.onCompleteClearSearch();
                        }
                    }
                });
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Type 1 for position 0 and type 0 otherwise; onCreateViewHolder inflates the search layout
     * for any type other than 0.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        if (position == 0) {
            viewType = 1;
        }

        return viewType;
    }

}
