/*
 * Shows the best debate opinions in a RecyclerView, with team A opinions in a left-aligned cell
 * and every other team in a right-aligned cell. getItemViewType picks the layout from each item's
 * team and onCreateViewHolder inflates it. onBindViewHolder then fills in the author, relative
 * date, text, profile image and the like and comment counts, and wires taps on the more, like and
 * reply controls to the IDebateCommentCallback passed in. update swaps an edited opinion into the
 * list at the matching position and redraws only that row. Binding errors are logged and swallowed
 * per row.
 */
package mars.nomad.com.m36_ParallaxCommunity.Adapter.Debate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.NsPredicate;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.l4_util.String.StringProcesser;
import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.Filter.FilterUtil;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateOpinionDataModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m36_ParallaxCommunity.R;

/**
 * May be null; each click handler checks it before forwarding.
 */
public class AdapterDebateBestSuggestion extends NsBaseRecyclerViewAdapter<RecyclerView.ViewHolder, DebateOpinionDataModel> {
    private AdapterGeneralDebateList.IDebateCommentCallback mCallback;

    /**
     * Holder used for both layouts, so both layout files must contain every id looked up here.
     */
    public class ViewHolderTeamA extends RecyclerView.ViewHolder {
        private TextView textViewCommentUserName;
        private ImageButton imageButtonMore;
        private TextView textViewCommentContents;
        private TextView textViewDate;
        private TextView textViewWriteSubComment;
        private TextView textViewLike;
        private TextView textViewViewCnt;
        private ImageView imageViewProfile;

        public ViewHolderTeamA(@NonNull View itemView) {
            super(itemView);

            textViewCommentUserName = itemView.findViewById(R.id.textViewCommentUserName);
            imageButtonMore = itemView.findViewById(R.id.imageButtonMore);
            textViewCommentContents = itemView.findViewById(R.id.textViewCommentContents);
            textViewDate = itemView.findViewById(R.id.textViewDate);
            textViewWriteSubComment = itemView.findViewById(R.id.textViewWriteSubComment);
            textViewLike = itemView.findViewById(R.id.textViewLike);
            textViewViewCnt = itemView.findViewById(R.id.textViewViewCnt);
            imageViewProfile = itemView.findViewById(R.id.imageViewProfile);
        }
    }

    /**
     * Looks up the same ids as ViewHolderTeamA.
     */
    public class ViewHolderTeamB extends RecyclerView.ViewHolder {
        private TextView textViewCommentUserName;
        private ImageButton imageButtonMore;
        private TextView textViewCommentContents;
        private TextView textViewDate;
        private TextView textViewWriteSubComment;
        private TextView textViewLike;
        private TextView textViewViewCnt;
        private ImageView imageViewProfile;

        public ViewHolderTeamB(@NonNull View itemView) {
            super(itemView);

            textViewCommentUserName = itemView.findViewById(R.id.textViewCommentUserName);
            imageButtonMore = itemView.findViewById(R.id.imageButtonMore);
            textViewCommentContents = itemView.findViewById(R.id.textViewCommentContents);
            textViewDate = itemView.findViewById(R.id.textViewDate);
            textViewWriteSubComment = itemView.findViewById(R.id.textViewWriteSubComment);
            textViewLike = itemView.findViewById(R.id.textViewLike);
            textViewViewCnt = itemView.findViewById(R.id.textViewViewCnt);
            imageViewProfile = itemView.findViewById(R.id.imageViewProfile);
        }
    }

    public AdapterDebateBestSuggestion(Context context, List<DebateOpinionDataModel> data, AdapterGeneralDebateList.IDebateCommentCallback callback) {
        super(context, data);
        mCallback = callback;
    }

    /**
     * Returns 0 when the item's team equals "A" ignoring case and 1 for any other team, so "a"
     * gives 0 and "B" gives 1; onCreateViewHolder maps 0 to the left layout and 1 to the right.
     */
    @Override
    public int getItemViewType(int position) {
        DebateOpinionDataModel item = data.get(position);

        int viewType = 0;
        if (!item.getTeam().equalsIgnoreCase("A")) {
            viewType = 1;
        }
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both branches wrap the inflated view in ViewHolderTeamA, which the cast in
        // onBindViewHolder relies on; only the layout file differs.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cell_debate_best_statement_left, parent, false);
            return new ViewHolderTeamA(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cell_debate_best_statement_right, parent, false);
            return new ViewHolderTeamA(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // item is final so the click listeners created below send the item bound at this position.
        final DebateOpinionDataModel item = data.get(position);

        try {
            ViewHolderTeamA vh = (ViewHolderTeamA) holder;

            vh.textViewCommentUserName.setText(ParallaxUtil.getUserNameString(item.getUsr_nm(), item.getUsr_nic()));
            // The date is shown as a period string from NSDate.getPeriodStr rather than as a
            // formatted date.
            vh.textViewDate.setText(NSDate.getPeriodStr(item.getReg_date()));
            vh.textViewCommentContents.setText(item.getOpinion());

            ErrorController.showMessage(item.getOpinion() + ", " + item.getUsr_img());

            ImageLoader.loadImageWithDefaultP(mContext, vh.imageViewProfile, item.getUsr_img());

            // A null like_cnt shows "0"; a non-numeric value makes parseInt throw, which is logged
            // and also shows "0", so the row still binds.
            try {
                if (item.getLike_cnt() != null) {
                    vh.textViewLike.setText(StringProcesser.getFormattedNumber(Integer.parseInt(item.getLike_cnt())));
                } else {
                    vh.textViewLike.setText("0");
                }
            } catch (Exception e) {
                ErrorController.showError(e);
                vh.textViewLike.setText("0");
            }
            // The selected state follows item.isLike(); it is wrapped separately so a failure here
            // does not skip the comment count below.
            try {
                vh.textViewLike.setSelected(item.isLike());
            } catch (Exception e) {
                ErrorController.showError(e);
            }

            // The comment count uses the same null and parse fallback as the like count.
            try {
                if (item.getComm_cnt() != null) {
                    vh.textViewViewCnt.setText(StringProcesser.getFormattedNumber(Integer.parseInt(item.getComm_cnt())));
                } else {
                    vh.textViewViewCnt.setText("0");
                }
            } catch (Exception e) {
                ErrorController.showError(e);
                vh.textViewViewCnt.setText("0");
            }

            vh.imageButtonMore.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // Compares the author's usr_seq with the signed-in user's from MyInfoDb,
                        // ignoring case: a match calls onClickMoreMe, while a null usr_seq or any
                        // other value calls onClickMoreOther. A failure looking up the current
                        // user is logged and no callback fires.
                        if(mCallback != null) {
                            if(item.getUsr_seq() != null && item.getUsr_seq().equalsIgnoreCase(MyInfoDb.getInstance().getMe().getUsr_seq())) {
                                mCallback.onClickMoreMe(item);
                            } else {
                                mCallback.onClickMoreOther(item);
                            }
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            vh.textViewLike.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if(mCallback != null) {
                        mCallback.onClickLike(item);
                    }
                }
            }));

            vh.textViewWriteSubComment.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if(mCallback != null) {
                        mCallback.onClickWriteSubComment(item);
                    }
                }
            }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Replaces the row whose debate_seq equals the given item's, ignoring case, and notifies only
     * that position so the rest of the list is not rebound; a position of -1 means no match and
     * nothing changes.
     */
    public void update(final DebateOpinionDataModel item) {
        try {
            int position = FilterUtil.getPosition(data, new NsPredicate<DebateOpinionDataModel>() {
                @Override
                public boolean apply(DebateOpinionDataModel input) {
                    if(item.getDebate_seq().equalsIgnoreCase(input.getDebate_seq())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            if(position != -1) {
                // Removing and then adding at the same index keeps the list length and every other
                // row's position unchanged.
                data.remove(position);
                data.add(position, item);
                notifyItemChanged(position);
            }

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
