/*
 * Shows the replies under one debate opinion as RecyclerView rows, filling each row from a
 * DebateCommentDataModel and sending taps to an IDebateCommentCallback together with the parent
 * opinion this adapter was built for. AdapterGeneralDebateList creates one instance for each
 * expanded opinion and passes in that opinion's reply list and its own callback, so reply events
 * reach the same handler as opinion events. Only the last row can show the load-more button, and
 * only while fewer replies are held than the parent's comment count reports.
 */
package mars.nomad.com.m36_ParallaxCommunity.Adapter.Debate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.l4_util.String.StringProcesser;
import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateCommentDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateOpinionDataModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m36_ParallaxCommunity.R;

public class AdapterDebateSubCommentList extends NsBaseRecyclerViewAdapter<AdapterDebateSubCommentList.AdapterDebateSubCommentListViewHolder, DebateCommentDataModel> {


    /**
     * The opinion these replies belong to: its getComm_cnt decides whether load-more shows, and it
     * is the first argument of every callback so the handler knows which thread was touched.
     */
    private DebateOpinionDataModel mParentDataModel;
    /**
     * Shared with the parent list adapter; when null, every tap on a reply row does nothing.
     */
    private AdapterGeneralDebateList.IDebateCommentCallback mCallback;

    public AdapterDebateSubCommentList(Context context, List<DebateCommentDataModel> dataList, DebateOpinionDataModel parentDataModel, AdapterGeneralDebateList.IDebateCommentCallback callback) {
        super(context, dataList);
        mCallback = callback;
        mParentDataModel =parentDataModel;
    }

    @Override
    public AdapterDebateSubCommentListViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cell_debate_sub_comment, parent,
                false);
        return new AdapterDebateSubCommentListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterDebateSubCommentListViewHolder holder, final int position) {
        // Any exception in this bind is logged and the steps after it are skipped, so one bad
        // reply does not stop the rest of the list from drawing.
        final DebateCommentDataModel item = data.get(position);
        try {
            //PROFILE IMAGE
            ImageLoader.loadImageWithDefaultP(mContext, holder.imageViewCommentProfile, item.getUsr_img());
            holder.textViewCommentUserName.setText(ParallaxUtil.getUserNameString(item.getUsr_nm(), item.getUsr_nic()));
            holder.textViewDate.setText(NSDate.getPeriodStr(item.getReg_date()));
            holder.textViewCommentContents.setText(item.getComments());

            //Like 개수
            try {
                // like_cnt is a string: "1200" is parsed to 1200 and then formatted by
                // getFormattedNumber, null shows "0", and a non-numeric value throws
                // NumberFormatException, which the catch below also turns into "0".
                if (item.getLike_cnt() != null) {
                    holder.textViewLike.setText(StringProcesser.getFormattedNumber(Integer.parseInt(item.getLike_cnt())));
                } else {
                    holder.textViewLike.setText("0");
                }
            } catch (Exception e) {
                ErrorController.showError(e);
                holder.textViewLike.setText("0");
            }

            //Like 여부
            try {
                // Marks the like view as selected when the current user has liked this reply, so
                // its look can follow that state.
                holder.textViewLike.setSelected(item.isLike());
            } catch (Exception e) {
                ErrorController.showError(e);
            }

            // Only the final row can show load-more; every other row hides it explicitly, because
            // a recycled holder may still be VISIBLE from an earlier bind.
            if (data.indexOf(item) == data.size() - 1) {
                //더보기
                int total = 0;
                try {
                    // total stays 0 when comm_cnt is null, not a number, or the parent is missing,
                    // which hides the button; e.g. 3 replies held with comm_cnt "10" gives 3 < 10
                    // and shows it, while comm_cnt "3" hides it.
                    total = Integer.parseInt(mParentDataModel.getComm_cnt());
                } catch (Exception e) {
                    ErrorController.showError(e);
                }
                holder.relativeLayoutMoreComments.setVisibility(BehaviorUtil.booleanToVisibility(data.size() < total));
            } else {
                holder.relativeLayoutMoreComments.setVisibility(View.GONE);
            }

            /**
             * Listener
             */
            //더보기 글보기
            holder.relativeLayoutMoreComments.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if (mCallback != null) {
                        // Asks for more replies to this parent with isImmediate false; the parent
                        // adapter's overrideLoadSubComment is the path that passes true.
                        mCallback.onLoadSubComment(mParentDataModel, false);
                    }
                }
            }));


            //좋아요
            holder.textViewLike.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if (mCallback != null) {
                        // The like toggle is left to the callback, which gets both the parent
                        // opinion and the reply; this adapter changes no counts itself.
                        mCallback.onClickSubCommentLike(mParentDataModel, item);
                    }
                }
            }));

            //More
            holder.imageButtonMore.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        if (mCallback != null) {
                            // A reply counts as the current user's own when its usr_seq equals the
                            // stored user's, ignoring case; a null usr_seq goes to the Other
                            // branch, and any exception from the current-user lookup is logged
                            // with no callback fired.
                            if (item.getUsr_seq() != null && item.getUsr_seq().equalsIgnoreCase(MyInfoDb.getInstance().getMe().getUsr_seq())) {
                                mCallback.onClickSubCommentMoreMe(mParentDataModel, item);
                            } else {
                                mCallback.onClickSubCommentMoreOther(mParentDataModel, item);
                            }

                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    /**
     * Looks up each row's child views once when the row is inflated, so binds only set values and
     * listeners.
     */
    public class AdapterDebateSubCommentListViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewCommentUserName;
        private TextView textViewCommentContents;

        private CircleImageView imageViewCommentProfile;
        private TextView textViewLike;
        private TextView textViewDate;
        private RelativeLayout relativeLayoutMoreComments;
        private ImageButton imageButtonMore;
        private TextView textViewWriteSubComment;

        private LinearLayout linearLayoutRoot;

        public AdapterDebateSubCommentListViewHolder(final View itemView) {
            super(itemView);
            linearLayoutRoot = itemView.findViewById(R.id.linearLayoutRoot);
            imageViewCommentProfile = itemView.findViewById(R.id.imageViewCommentProfile);
            textViewCommentUserName = itemView.findViewById(R.id.textViewCommentUserName);
            imageButtonMore = itemView.findViewById(R.id.imageButtonMore);
            textViewCommentContents = itemView.findViewById(R.id.textViewCommentContents);
            textViewDate = itemView.findViewById(R.id.textViewDate);
            textViewWriteSubComment = itemView.findViewById(R.id.textViewWriteSubComment);
            relativeLayoutMoreComments = itemView.findViewById(R.id.relativeLayoutMoreComments);
            textViewLike = itemView.findViewById(R.id.textViewLike);
        }
    }

}
