/*
 * Binds a feed of group posts, each showing the author, text, an optional picture, a notice
 * marker, a comment count and a relative date, and lets a post open in place into a nested list of
 * sub-comments. A tap on a row flips the item's expanded flag. Opening hands the item to
 * onClickViewComment without binding the row again, while closing binds the row again at once. A
 * bound row that is open builds an AdapterGroupDetailSubComment from the item's sub-comment list,
 * and a closed row detaches it. All taps go to one IGroupDetailListClickListener, and update
 * replaces a post matched by msg_seq.
 */
package mars.nomad.com.m36_ParallaxCommunity.Adapter.Group;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.NsPredicate;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.l4_util.Size.SizeUtil;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l4_util.String.StringProcesser;
import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_commonview.Value.ViewConstants;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.Filter.FilterUtil;
import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupDetailCommentDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupDetailListDataModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m36_ParallaxCommunity.R;

public class AdapterGroupDetailList
        extends NsBaseRecyclerViewAdapter<AdapterGroupDetailList.AdapterGroupDetailListViewHolder, PGroupDetailListDataModel> {

    private Activity mActivity;
    private IGroupDetailListClickListener<PGroupDetailListDataModel> mGroupDetailClickListener;

    public AdapterGroupDetailList(Activity mActivity, List<PGroupDetailListDataModel> list, IGroupDetailListClickListener<PGroupDetailListDataModel> _listener) {
        super(mActivity, list);
        this.mActivity = mActivity;
        this.mGroupDetailClickListener = _listener;
    }

    @Override
    public AdapterGroupDetailListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cell_group_detail, parent, false);
        return new AdapterGroupDetailListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final AdapterGroupDetailListViewHolder holder, int position) {
        final PGroupDetailListDataModel item = data.get(position);

        try {

            // The header is visible only for items flagged as the head of the list, but its date
            // text is set in both cases. If reg_date fails to parse, the header keeps the text
            // from the view's previous item.
            holder.textViewHeader.setVisibility(BehaviorUtil.booleanToVisibility(item.isHeadOfList()));

            try {
                holder.textViewHeader.setText(NSDate.dateFormatHeader.format(NSDate.dateFormatDefault.parse(item.getReg_date())));
            } catch (Exception e) {
                ErrorController.showError(e);
            }

            holder.textViewCommentUserName.setText(ParallaxUtil.getUserNameString(item.getUsr_nm(), item.getUsr_nic()));
            ImageLoader.loadImageWithDefaultP(mContext, holder.imageViewCommentProfile, item.getProfile_img());
            holder.textViewCommentContents.setText(item.getMessage());

            // A null count shows 0, and a count that Integer.parseInt cannot read also shows 0.
            // For example, "1234" is parsed to 1234 before StringProcesser formats it.
            try {
                if (item.getComment_cnt() != null) {
                    holder.textViewViewCnt.setText(StringProcesser.getFormattedNumber(Integer.parseInt(item.getComment_cnt())));
                } else {
                    holder.textViewViewCnt.setText("0");
                }
            } catch (Exception e) {
                ErrorController.showError(e);
                holder.textViewViewCnt.setText("0");
            }

            // The notice marker appears only when notice_yn passes StringChecker and equals Y
            // ignoring case; any other value hides it.
            if (StringChecker.isStringNotNull(item.getNotice_yn()) && item.getNotice_yn().equalsIgnoreCase("Y")) {
                holder.imageViewNotice.setVisibility(View.VISIBLE);
            } else {
                holder.imageViewNotice.setVisibility(View.GONE);
            }

            // The picture is loaded at the screen width minus 88 dp, for example 1080 - 264 = 816
            // px at 3x density. With no image it is set to GONE, so the row gives up its space.
            if (StringChecker.isStringNotNull(item.getMsg_img())) {
                holder.imageViewCommentPicture.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithDefaultPWithWidth(mActivity, holder.imageViewCommentPicture, item.getMsg_img(), (int) (ViewConstants.SCREEN_WIDTH - SizeUtil.getDpToPixel(mContext, 88)));
            } else {
                holder.imageViewCommentPicture.setVisibility(View.GONE);
            }

            try {
                // If getPeriodStr throws, the date keeps the text from the view's previous item.
                holder.textViewDate.setText(NSDate.getPeriodStr(item.getReg_date()));
            } catch (Exception e) {
                ErrorController.showError(e);
            }

            // Each bind of an open row builds a new sub-comment adapter and a new layout manager,
            // passing in the item's count along with its list. A closed row sets the adapter to
            // null, so a recycled view shows no old sub-comments.
            if (item.isExpanded()) {
                holder.mAdapter = new AdapterGroupDetailSubComment(mContext, item.getSubCommentList(), item.getSubCommentCnt(), new AdapterGroupDetailSubComment.IGroupDetailListClickListener<PGroupDetailCommentDataModel>() {
                    @Override
                    public void onClickMoreMe(PGroupDetailCommentDataModel subModel) {
                        mGroupDetailClickListener.onClickSubCommentMoreMe(item, subModel);
                    }

                    @Override
                    public void onClickMoreOthers(PGroupDetailCommentDataModel subModel) {
                        mGroupDetailClickListener.onClickSubCommentMoreOthers(item, subModel);
                    }

                    @Override
                    public void onLoadMoreComments(PGroupDetailCommentDataModel subModel) {
                        // Only the parent item is passed on here; the sub-comment model given to
                        // this callback is not forwarded.
                        mGroupDetailClickListener.onLoadMoreComment(item);
                    }
                });
                holder.recyclerViewSubComment.setLayoutManager(new LinearLayoutManager(mContext));
                holder.recyclerViewSubComment.setAdapter(holder.mAdapter);

            } else {
                holder.recyclerViewSubComment.setAdapter(null);
            }

            // Each listener captures the item from this bind, so after update replaces the object
            // and the row is bound again, later taps point at the new object.
            holder.textViewWriteSubComment.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if (mGroupDetailClickListener != null) {
                        mGroupDetailClickListener.onClickAddComment(item);
                    }
                }
            }));

            holder.linearLayoutRoot.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if (mGroupDetailClickListener != null) {
                        // The flag is flipped before the branch. After opening, the row is not
                        // bound again here, so the sub-comment list appears only when something
                        // binds it later. After closing, the item's current index is found with
                        // indexOf and that row is bound again.
                        item.setExpanded(!item.isExpanded());
                        if (item.isExpanded()) {
                            mGroupDetailClickListener.onClickViewComment(item);
                        } else {
                            notifyItemChanged(data.indexOf(item));
                        }
                    }
                }
            }));

            holder.imageButtonMore.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        if (mGroupDetailClickListener != null) {
                            // Ownership is decided by comparing the post's usr_seq with the stored
                            // user's usr_seq, ignoring case. If the post's usr_seq or the stored
                            // user is missing, the exception is reported and neither callback
                            // runs.
                            if (item.getUsr_seq().equalsIgnoreCase(MyInfoDb.getInstance().getMe().getUsr_seq())) {
                                mGroupDetailClickListener.onClickMoreMe(item);
                            } else {
                                mGroupDetailClickListener.onClickMoreOthers(item);
                            }
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            holder.imageViewCommentPicture.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    mGroupDetailClickListener.onClickImage(item);
                }
            }));


        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public class AdapterGroupDetailListViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewHeader;
        private LinearLayout linearLayoutRoot;
        private CircleImageView imageViewCommentProfile;
        private TextView textViewCommentUserName;
        private ImageButton imageButtonMore;
        private TextView textViewCommentContents;
        private TextView textViewDate, textViewWriteSubComment, textViewViewCnt;
        private RecyclerView recyclerViewSubComment;
        private ImageView imageViewCommentPicture, imageViewNotice;

        /**
         * Holds the sub-comment adapter built on the last bind of an open row; closing the row
         * detaches it from the RecyclerView but does not clear this field.
         */
        public AdapterGroupDetailSubComment mAdapter;

        public AdapterGroupDetailListViewHolder(View itemView) {
            super(itemView);

            textViewHeader = itemView.findViewById(R.id.textViewHeader);
            linearLayoutRoot = itemView.findViewById(R.id.linearLayoutRoot);
            imageViewCommentProfile = itemView.findViewById(R.id.imageViewCommentProfile);
            textViewCommentUserName = itemView.findViewById(R.id.textViewCommentUserName);
            imageButtonMore = itemView.findViewById(R.id.imageButtonMore);
            textViewCommentContents = itemView.findViewById(R.id.textViewCommentContents);
            textViewDate = itemView.findViewById(R.id.textViewDate);
            textViewWriteSubComment = itemView.findViewById(R.id.textViewWriteSubComment);
            textViewViewCnt = itemView.findViewById(R.id.textViewViewCnt);
            recyclerViewSubComment = itemView.findViewById(R.id.recyclerViewSubComment);
            imageViewCommentPicture = itemView.findViewById(R.id.imageViewCommentPicture);
            imageViewNotice = itemView.findViewById(R.id.imageViewNotice);
        }
    }

    /**
     * Sub-comment events pass the parent post as their first argument, so the host knows which
     * post the sub-comment belongs to.
     */
    public interface IGroupDetailListClickListener<T> {

        void onClickViewComment(T item);

        void onClickAddComment(T item);

        void onClickMoreMe(T item);

        void onClickMoreOthers(T item);

        void onClickSubCommentMoreMe(T item, PGroupDetailCommentDataModel subModel);

        void onClickSubCommentMoreOthers(T item, PGroupDetailCommentDataModel subModel);

        void onLoadMoreComment(T item);

        void onClickImage(T item);
    }

    /**
     * Matches by msg_seq ignoring case, skips items whose msg_seq fails StringChecker, and
     * replaces the first match in place. The next bind then shows the new object's expanded flag
     * and sub-comment list.
     */
    public void update(final PGroupDetailListDataModel item) {
        try {
            int targetIdx = FilterUtil.getPosition(this.data, new NsPredicate<PGroupDetailListDataModel>() {
                @Override
                public boolean apply(PGroupDetailListDataModel hayIter) {
                    return StringChecker.isStringNotNull(hayIter.getMsg_seq())
                            && hayIter.getMsg_seq().equalsIgnoreCase(item.getMsg_seq());
                }
            });

            if (targetIdx != -1) {
                // Removing and then adding at the same index keeps positions stable for
                // notifyItemChanged; if nothing matched, the list is left as it was.
                this.data.remove(targetIdx);
                this.data.add(targetIdx, item);
                this.notifyItemChanged(targetIdx);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
