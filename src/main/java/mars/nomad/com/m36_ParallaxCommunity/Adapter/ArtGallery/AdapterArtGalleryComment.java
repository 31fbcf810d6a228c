/*
 * Binds art-gallery comments into rows that show the author's picture, display name, relative date
 * and text, and routes taps to an IGalleryCommentClickCallback. The more button picks the "mine"
 * or "others" callback by comparing the comment's user sequence with the signed-in user from
 * MyInfoDb. update swaps one row for a new copy of a comment matched by comm_seq, so an edited
 * comment is redrawn without reloading the list. The backing list is the data field inherited from
 * NsBaseRecyclerViewAdapter and is changed in place.
 */
package mars.nomad.com.m36_ParallaxCommunity.Adapter.ArtGallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.NsPredicate;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.Filter.FilterUtil;
import mars.nomad.com.m30_parallaxcommon.DataModel.PArtGalleryCommentDataModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m36_ParallaxCommunity.R;

public class AdapterArtGalleryComment extends NsBaseRecyclerViewAdapter<AdapterArtGalleryComment.AdapterArtGalleryCommentViewHolder, PArtGalleryCommentDataModel>
{
    private IGalleryCommentClickCallback mCallback;

    public AdapterArtGalleryComment(Context context, List<PArtGalleryCommentDataModel> data, IGalleryCommentClickCallback callback)
    {
        super(context, data);

        // May be null; every click handler checks it first, so taps do nothing when no callback
        // was given.
        mCallback = callback;
    }

    @Override
    public AdapterArtGalleryCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_art_gallery_comment, parent, false);
        return new AdapterArtGalleryCommentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterArtGalleryCommentViewHolder holder, int position)
    {
        // The item is captured as final so the click handlers below act on the comment bound to
        // this row when it was bound.
        final PArtGalleryCommentDataModel item = data.get(position);

        try
        {
            // 프로필 이미지
            ImageLoader.loadImageWithDefaultP(mContext, holder.imageViewCommentProfile, item.getUsr_img());
            // ParallaxUtil builds the label from both the real name and the nickname, and NSDate
            // turns the registration date into a period string for the date field.
            holder.textViewCommentUserName.setText(ParallaxUtil.getUserNameString(item.getUsr_nm(), item.getUsr_nic()));
            holder.textViewDate.setText(NSDate.getPeriodStr(item.getReg_date()));

            holder.textViewCommentContents.setText(item.getComments());

            // 더보기
            holder.imageButtonMore.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback()
            {
                @Override
                public void onAction()
                {
                    if(mCallback != null)
                    {
                        // 내 댓글일 경우
                        if(StringChecker.isStringNotNull(item.getUsr_seq()) && item.getUsr_seq().equalsIgnoreCase(MyInfoDb.getInstance().getMe().getUsr_seq()))
                        {
                            mCallback.onClickCommentOfMine(item);
                        }
                        // 타인 댓글일 경우
                        else
                        {
                            mCallback.onClickCommentOfOthers(item);
                        }
                    }
                }
            }));

            holder.imageViewCommentProfile.setOnClickListener(new SingleClickListener(
                    new CommonCallback.SingleActionCallback()
                    {
                        @Override
                        public void onAction()
                        {
                            if(mCallback != null)
                            {
                                // Only the image string is passed, not the comment model, so the
                                // receiver gets just the picture reference to show.
                                mCallback.onClickProfilePicture(item.getUsr_img());
                            }
                        }
                    }));
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

    public void update(final PArtGalleryCommentDataModel comment)
    {
        try
        {
            // Finds the row by comm_seq, comparing without regard to case; rows whose own comm_seq
            // is null never match.
            int position = FilterUtil.getPosition(data, new NsPredicate<PArtGalleryCommentDataModel>()
            {
                @Override
                public boolean apply(PArtGalleryCommentDataModel item)
                {
                    if(item.getComm_seq() != null && item.getComm_seq().equalsIgnoreCase(comment.getComm_seq()))
                    {
                        return true;
                    }

                    return false;
                }
            });

            // A result of -1 means no row matched, and then the list and screen stay unchanged.
            // Removing and re-inserting at the same index keeps the order, and notifyItemChanged
            // redraws only that row. For example, with comments c1, c2, c3 and an edited c2, the
            // new c2 lands at index 1 and only row 1 rebinds.
            if(position != -1)
            {
                data.remove(position);
                data.add(position, comment);
                notifyItemChanged(position);
            }
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * Holds the views of one comment row, looked up once when the row is inflated so binding does
     * not search the layout again.
     */
    public class AdapterArtGalleryCommentViewHolder extends RecyclerView.ViewHolder
    {
        // 프로필 이미지
        private CircleImageView imageViewCommentProfile;
        // 이름 - 닉네임
        private TextView textViewCommentUserName;
        // 댓글 내용
        private TextView textViewCommentContents;
        // 날짜
        private TextView textViewDate;
        // 더보기 버튼
        private ImageButton imageButtonMore;
        // 루트 레이아웃
        private LinearLayout linearLayoutRoot;

        public AdapterArtGalleryCommentViewHolder(View itemView)
        {
            super(itemView);

            linearLayoutRoot = itemView.findViewById(R.id.linearLayoutRoot);
            imageViewCommentProfile = itemView.findViewById(R.id.imageViewCommentProfile);
            textViewCommentUserName = itemView.findViewById(R.id.textViewCommentUserName);
            textViewCommentContents = itemView.findViewById(R.id.textViewCommentContents);
            textViewDate = itemView.findViewById(R.id.textViewDate);
            imageButtonMore = itemView.findViewById(R.id.imageButtonMore);
        }
    }

    /**
     * Implemented by the screen that owns the list; the adapter only decides which method to call
     * and passes the data along.
     */
    public interface IGalleryCommentClickCallback
    {
        void onClickProfilePicture(String profilePicture);
        void onClickCommentOfMine(PArtGalleryCommentDataModel selectedComment);
        void onClickCommentOfOthers(PArtGalleryCommentDataModel selectedComment);
    }
}
