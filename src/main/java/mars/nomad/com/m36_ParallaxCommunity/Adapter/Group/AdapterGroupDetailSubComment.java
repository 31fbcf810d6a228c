/*
 * Binds a list of group-detail comments into rows that show the writer's display name, profile
 * image, text and a relative posting time, and sends taps back through the listener interface
 * declared below. The "more" button picks one of two listener methods by comparing the comment's
 * user sequence with the locally stored current user. Only the last row can show a "load more"
 * area, and it does so while the adapter holds fewer comments than the total count given to the
 * constructor. That total is set once at construction and is not changed anywhere in this class.
 */
package mars.nomad.com.m36_ParallaxCommunity.Adapter.Group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupDetailCommentDataModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m36_ParallaxCommunity.R;

public class AdapterGroupDetailSubComment extends NsBaseRecyclerViewAdapter<AdapterGroupDetailSubComment.AdapterGroupDetailSubCommentViewHolder, PGroupDetailCommentDataModel> {

    /**
     * Receiver for row actions; when it is null, taps on the more button or the load-more area do
     * nothing.
     */
    private IGroupDetailListClickListener<PGroupDetailCommentDataModel> mCallback;
    /**
     * Total comment count passed in at construction, compared with the list size to decide whether
     * the last row offers loading more.
     */
    private int mTotalCommentCnt;

    public AdapterGroupDetailSubComment(Context context, List<PGroupDetailCommentDataModel> data, int totalCmtCnt, IGroupDetailListClickListener<PGroupDetailCommentDataModel> callback) {
        super(context, data);
        mCallback = callback;
        mTotalCommentCnt = totalCmtCnt;
    }

    /**
     * Row actions: onClickMoreMe for the current user's own comment, onClickMoreOthers for anyone
     * else's, and onLoadMoreComments from the last row's load-more area, each given that row's
     * item.
     */
    public interface IGroupDetailListClickListener<T> {
        void onClickMoreMe(T item);
        void onClickMoreOthers(T item);
        void onLoadMoreComments(T item);
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values on stored
     * references.
     */
    public class AdapterGroupDetailSubCommentViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearLayoutRoot;
        private CircleImageView imageViewCommentProfile;
        private TextView textViewCommentUserName;
        private ImageButton imageButtonMore;
        private TextView textViewCommentContents;
        private TextView textViewDate;
        private TextView textViewWriteSubComment;
        private RelativeLayout relativeLayoutMoreComments;

        public AdapterGroupDetailSubCommentViewHolder(View v) {
            super(v);

            linearLayoutRoot = v.findViewById(R.id.linearLayoutRoot);
            imageViewCommentProfile = v.findViewById(R.id.imageViewCommentProfile);
            textViewCommentUserName = v.findViewById(R.id.textViewCommentUserName);
            imageButtonMore = v.findViewById(R.id.imageButtonMore);
            textViewCommentContents = v.findViewById(R.id.textViewCommentContents);
            textViewDate = v.findViewById(R.id.textViewDate);
            textViewWriteSubComment = v.findViewById(R.id.textViewWriteSubComment);
            relativeLayoutMoreComments = v.findViewById(R.id.relativeLayoutMoreComments);
        }
    }

    @NonNull
    @Override
    public AdapterGroupDetailSubCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_cell_group_detail_sub_comment, parent, false);
        AdapterGroupDetailSubCommentViewHolder vh = new AdapterGroupDetailSubCommentViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterGroupDetailSubCommentViewHolder holder, final int position) {
        // The item is read outside the try, so an invalid position throws instead of being logged.
        final PGroupDetailCommentDataModel item = data.get(position);
        try {
            /// User
            holder.textViewCommentUserName.setText(ParallaxUtil.getUserNameString(item.getUsr_nm(), item.getUsr_nic()));
            ImageLoader.loadImageWithDefaultP(mContext, holder.imageViewCommentProfile, item.getUsr_img());
            holder.textViewCommentContents.setText(item.getComments());

            /// Date
            try {
                // Date formatting has its own catch, so a bad reg_date is logged while the row
                // still gets its more button and load-more handling.
                holder.textViewDate.setText(NSDate.getPeriodStr(item.getReg_date()));
            }catch (Exception r){
                ErrorController.showError(r);
            }

            // The last row is found by looking the item up in the list; with 5 comments held and a
            // total of 12 it shows the load-more area, and with a total of 5 it hides it.
            if(data.indexOf(item) == data.size() - 1){
                holder.relativeLayoutMoreComments.setVisibility(BehaviorUtil.booleanToVisibility(data.size() >= mTotalCommentCnt? false: true));
            }else{
                // Rows other than the last always hide the area, which also resets a recycled
                // holder that was last before.
                holder.relativeLayoutMoreComments.setVisibility(View.GONE);
            }

            /// More
            holder.imageButtonMore.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        if (mCallback != null) {
                            // Sequences are compared case-insensitively; if either sequence or the
                            // stored user is missing, the resulting exception is caught below and
                            // neither callback runs.
                            if (item.getUsr_seq().equalsIgnoreCase(MyInfoDb.getInstance().getMe().getUsr_seq())) {
                                mCallback.onClickMoreMe(item);
                            } else {
                                mCallback.onClickMoreOthers(item);
                            }
                        }
                    }catch (Exception p){
                        ErrorController.showError(p);
                    }
                }
            }));

            // The listener is attached on every row, but it can only be tapped where the area is
            // visible, that is on the last row while more comments remain.
            holder.relativeLayoutMoreComments.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if (mCallback != null) {
                        mCallback.onLoadMoreComments(item);
                    }
                }
            }));
        }catch (Exception r){
            // Any other binding failure is logged, which can leave the row partly filled.
            ErrorController.showError(r);
        }
    }
}
