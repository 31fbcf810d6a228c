/*
 * Shows a list whose first row is a search bar and whose other rows are large group cards, and
 * sends taps on either kind of row to one IBigGroupClickListener given by the host.
 * getItemViewType picks the layout from the position, and onCreateViewHolder inflates the matching
 * holder. onBindViewHolder casts the holder by the same position rule, so these three methods must
 * always agree. A tap on a card turns the item's my_state code into a listener call; when that
 * code is absent, the mIgnoreSearchAction flag decides instead. setQuery stores text that the
 * search row shows the next time it is bound, and update swaps in a changed group matched by
 * meet_seq.
 */
package mars.nomad.com.m36_ParallaxCommunity.Adapter.Group;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.NsPredicate;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.l4_util.Size.SizeUtil;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_commonview.Value.ViewConstants;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.Filter.FilterUtil;
import mars.nomad.com.m30_parallaxcommon.DataModel.PGroupListDataModel;
import mars.nomad.com.m30_parallaxcommon.Util.TransitionRecyclerViewClickListener;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.SearchViewHolder;
import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.View.LayoutCommuSearchBar;

public class AdapterGroupBigCell
        extends NsBaseRecyclerViewAdapter<RecyclerView.ViewHolder, PGroupListDataModel> {

    private Activity mActivity;
    private IBigGroupClickListener<PGroupListDataModel> mTransitionClickListener;
    /**
     * The search row writes this into the bar only when StringChecker.isStringNotNull accepts it,
     * so a rejected value leaves whatever text the bar already holds.
     */
    private String mQuery = "";


    /**
     * This constructor leaves mIgnoreSearchAction false, so a tap on a card with no my_state
     * reports onClickNotJoined.
     */
    public AdapterGroupBigCell(Activity mActivity, List<PGroupListDataModel> list, IBigGroupClickListener<PGroupListDataModel> _listener) {
        super(mActivity, list);
        this.mActivity = mActivity;
        mTransitionClickListener = _listener;
    }

    /**
     * When true, a card with no my_state opens the group with the shared-element transition
     * instead of reporting it as not joined, and the search bar gets this flag before it picks its
     * hint.
     */
    private boolean mIgnoreSearchAction = false;
    public AdapterGroupBigCell(Activity mActivity, List<PGroupListDataModel> list, boolean _ignore, IBigGroupClickListener<PGroupListDataModel> _listener) {
        super(mActivity, list);
        this.mActivity = mActivity;
        mTransitionClickListener = _listener;
        mIgnoreSearchAction = _ignore;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType 0 inflates a group card and any other value inflates the search bar, matching
        // the values returned by getItemViewType.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cell_group_big, parent, false);
            return new GroupDataViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_commu_search, parent, false);
            return new SearchViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parentHolder, int position) {
        // The item is read for every position, including 0, so the data list must hold an element
        // at index 0 even though the search row never uses it.
        final PGroupListDataModel item = data.get(position);

        try {
            // Positions above 0 are cards and position 0 is the search bar; both casts depend on
            // getItemViewType making the same split.
            if (position > 0) {
                final GroupDataViewHolder holder = (GroupDataViewHolder) parentHolder;

                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.frameLayoutRoot.getLayoutParams();
                try {
                    // The card height is the screen width minus 32 dp converted to pixels; for
                    // example, a 1080 px screen at 3x density gives 1080 - 96 = 984 px. If the
                    // conversion throws, the old height is kept and the params are still set
                    // again.
                    lp.height = (int) (ViewConstants.SCREEN_WIDTH - SizeUtil.getDpToPixel(mContext, 32));
                } catch (Exception e) {
                    ErrorController.showError(e);
                }
                holder.frameLayoutRoot.setLayoutParams(lp);

                holder.textViewTitle.setText(item.getMeeting_name());
                // If reg_date is missing or fails to parse, the date text is cleared and the image
                // and click listener below are still set for this row.
                try {
                    holder.textViewDate.setText(NSDate.dateFormatGroup.format(NSDate.dateFormatDefault.parse(item.getReg_date())) + " 개설");
                } catch (Exception e) {
                    holder.textViewDate.setText("");
                    ErrorController.showError(e);
                }
                ImageLoader.loadImageWithDefaultP(mContext, holder.imageViewBackground, item.getMeeting_img());

                // The listener captures this bind's item and holder, and each rebind installs a
                // new one, so a recycled view reports the group it currently shows.
                holder.frameLayoutRoot.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                    @Override
                    public void onAction() {
                        try {
                            if (mTransitionClickListener != null) {
                                // Codes are compared ignoring case. A and D report a fixed refusal
                                // message, B opens the group with the background image as the
                                // shared element, C reports not joined, and any other code reports
                                // a message that includes the code.
                                if (StringChecker.isStringNotNull(item.getMy_state())) {
                                    if (item.getMy_state().equalsIgnoreCase("A")) {
                                        mTransitionClickListener.onClickNotJoinedWithReason(item, "가입 승인 대기중인 그룹입니다.");
                                    } else if (item.getMy_state().equalsIgnoreCase("B")) {
                                        // The string pairs the background image with a transition
                                        // name for the shared-element animation, and the receiving
                                        // screen needs a view with the same name to link the two.
                                        Pair<View, String> pair1 = Pair.create(holder.imageViewBackground, "ParallaxGroupTitleImage");
                                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, pair1);
                                        mTransitionClickListener.onClickItem(item, options);
                                    } else if (item.getMy_state().equalsIgnoreCase("C")) {
                                        mTransitionClickListener.onClickNotJoined(item);
                                    } else if (item.getMy_state().equalsIgnoreCase("D")) {
                                        mTransitionClickListener.onClickNotJoinedWithReason(item, "해당 모임에서 강퇴 되었습니다.\n입장이 불가능합니다.");
                                    } else {
                                        mTransitionClickListener.onClickNotJoinedWithReason(item, "알 수 없는 코드 " + item.getMy_state() + "로 진입할 수 없습니다.");
                                    }
                                } else if (mIgnoreSearchAction) {
                                    Pair<View, String> pair1 = Pair.create(holder.imageViewBackground, "ParallaxGroupTitleImage");
                                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, pair1);
                                    mTransitionClickListener.onClickItem(item, options);
                                } else {
                                    mTransitionClickListener.onClickNotJoined(item);
                                }
                            }
                        } catch (Exception e) {
                            ErrorController.showError(e);
                        }
                    }
                }));

            } else {
                final SearchViewHolder holder = (SearchViewHolder) parentHolder;
                if (StringChecker.isStringNotNull(mQuery)) {
                    holder.layoutCommuSearch.setText(mQuery);
                }

                // The flag is set before setHintByIgnoreAction is called, so the hint is chosen
                // from the current value.
                holder.layoutCommuSearch.setIgnoreSearchAction(mIgnoreSearchAction);
                holder.layoutCommuSearch.setHintByIgnoreAction();

                // Search bar events are passed on unchanged to the host listener, and each one is
                // dropped when no listener was given.
                holder.layoutCommuSearch.setCallback(new LayoutCommuSearchBar.ICommuSearchbarCallback() {
                    @Override
                    public void onClickSearchBtn(String query) {
                        if (mTransitionClickListener != null) {
                            mTransitionClickListener.onSearchClicked(query);
                        }
                    }

                    @Override
                    public void onClearSearch() {
                        if (mTransitionClickListener != null) {
                            mTransitionClickListener.onClearSearch();
                        }
                    }

                    @Override
                    public void onCompleteClearSearch() {
                        if (mTransitionClickListener != null) {
                            mTransitionClickListener.onCompleteClearSearch();
                        }
                    }
                });
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    public class GroupDataViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout frameLayoutRoot;
        private ImageView imageViewBackground;
        private TextView textViewTitle, textViewDate;


        public GroupDataViewHolder(View itemView) {
            super(itemView);

            frameLayoutRoot = (FrameLayout) itemView.findViewById(R.id.frameLayoutRoot);
            imageViewBackground = (ImageView) itemView.findViewById(R.id.imageViewBackground);
            textViewTitle = (TextView) itemView.findViewById(R.id.textViewTitle);
            textViewDate = (TextView) itemView.findViewById(R.id.textViewDate);
        }
    }


    public interface IBigGroupClickListener<T>
            extends TransitionRecyclerViewClickListener<T> {

        void onClickNotJoined(T item);

        void onClickNotJoinedWithReason(T item, String _reason);

        void onSearchClicked(String key);

        void onClearSearch();

        void onCompleteClearSearch();
    }

    /**
     * This only stores the query; the bar shows it after the search row is bound again, for
     * example after notifyItemChanged(0).
     */
    public void setQuery(String _query) {
        try {
            mQuery = _query;
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Finds the first item whose meet_seq passes StringChecker and equals the result's meet_seq
     * ignoring case, then replaces it in place so that only that row is bound again.
     */
    public void update(PGroupListDataModel result) {
        try {
            int targetIdx = FilterUtil.getPosition(this.data, new NsPredicate<PGroupListDataModel>() {
                @Override
                public boolean apply(PGroupListDataModel hayIter) {
                    return StringChecker.isStringNotNull(hayIter.getMeet_seq())
                            && hayIter.getMeet_seq().equalsIgnoreCase(result.getMeet_seq());
                }
            });

            if (targetIdx != -1) {
                // Removing and then adding at the same index keeps the list's size and order,
                // which is why a change notification fits here rather than an insert or a removal.
                // A result of -1 leaves the list unchanged.
                this.data.remove(targetIdx);
                this.data.add(targetIdx, result);
                this.notifyItemChanged(targetIdx);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    // The first position shows the search bar, the rest are group cells.
    @Override
    public int getItemViewType(int position) {
        // This must agree with the viewType test in onCreateViewHolder and with the position > 0
        // cast in onBindViewHolder.
        if (position == 0) {
            return 1;
        } else {
            return 0;
        }
    }
}
