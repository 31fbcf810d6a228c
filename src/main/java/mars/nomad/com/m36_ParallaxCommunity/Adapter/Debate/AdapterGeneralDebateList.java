/*
 * Lists debate opinions, binding each DebateOpinionDataModel to a row with author, team badge, an
 * optional best-rank badge, like and reply counts and, while expanded, a nested
 * AdapterDebateSubCommentList of its replies. Every user action goes to one
 * IDebateCommentCallback, which is also handed to each nested reply adapter. Expansion is kept on
 * the model: tapping a row flips isExpanded, opening asks the callback to load replies, and
 * closing redraws the row so the nested list is dropped. update swaps a refreshed opinion into
 * place by debate_seq and redraws that row.
 */
package mars.nomad.com.m36_ParallaxCommunity.Adapter.Debate;

import android.content.Context;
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

import java.util.List;

import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l4_util.String.StringProcesser;
import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.Filter.FilterUtil;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateCommentDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateOpinionDataModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m36_ParallaxCommunity.R;

public class AdapterGeneralDebateList extends NsBaseRecyclerViewAdapter<AdapterGeneralDebateList.AdapterLiveDebateListViewHolder, DebateOpinionDataModel> {

    /**
     * When true, positions 0 to 2 get rank badges, unless type is "M".
     */
    private boolean isShowBest;
    private IDebateCommentCallback mCallback;
    /**
     * Compared with "M" ignoring case; any other value, null included, leaves the rank badges on.
     */
    private String type;

    public AdapterGeneralDebateList(Context context, boolean bIsShowBest, String type, List<DebateOpinionDataModel> dataList, IDebateCommentCallback callback) {
        super(context, dataList);
        this.mCallback = callback;
        this.isShowBest = bIsShowBest;
        this.type = type;
    }

    @Override
    public AdapterLiveDebateListViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cell_debate_opinion, parent,
                false);
        return new AdapterLiveDebateListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterLiveDebateListViewHolder holder, final int position) {
        final DebateOpinionDataModel item = data.get(position);
        try {
            //PROFILE IMAGE
            ImageLoader.loadImageWithDefaultP(mContext, holder.imageViewProfile, item.getUsr_img());
            // Team "A" in any case gets the team-A image; anything else, including null or empty,
            // gets the team-B image.
            if(StringChecker.isStringNotNull(item.getTeam()) && item.getTeam().equalsIgnoreCase("A")){
                holder.imageViewTeamSelection.setImageResource(R.drawable.img_teama_profile_android);
            }else{
                holder.imageViewTeamSelection.setImageResource(R.drawable.img_teamb_profile_android);
            }
            holder.textViewCommentUserName.setText(ParallaxUtil.getUserNameString(item.getUsr_nm(), item.getUsr_nic()));
            holder.textViewDate.setText(NSDate.getPeriodStr(item.getReg_date()));
            holder.textViewCommentContents.setText(item.getOpinion());
            //Best 보여줄때
            try {
                // Badges follow adapter position, not a score: positions 0, 1 and 2 show best1,
                // best2 and best3, and position 3 or later is hidden. Every branch sets the
                // visibility, because a recycled holder may still show a badge from another
                // position.
                if (isShowBest) {
                    //Best Top 3
                    if(StringChecker.isStringNotNull(type) &&  type.equalsIgnoreCase("M")){
                        holder.imageViewBest.setVisibility(View.GONE);
                    }else {
                        if (position == 0) {
                            holder.imageViewBest.setImageResource(R.drawable.best1_11_4_android);
                            holder.imageViewBest.setVisibility(View.VISIBLE);
                        } else if (position == 1) {
                            holder.imageViewBest.setImageResource(R.drawable.best2_11_4_android);
                            holder.imageViewBest.setVisibility(View.VISIBLE);
                        } else if (position == 2) {
                            holder.imageViewBest.setImageResource(R.drawable.best3_11_4_android);
                            holder.imageViewBest.setVisibility(View.VISIBLE);
                        } else {
                            holder.imageViewBest.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.imageViewBest.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ErrorController.showError(e);
            }
            //Like 개수
            try {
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
                holder.textViewLike.setSelected(item.isLike());
            } catch (Exception e) {
                ErrorController.showError(e);
            }

            //답글개수
            try {
                // comm_cnt is treated like like_cnt: null or non-numeric shows "0", otherwise the
                // parsed number is formatted.
                if (item.getComm_cnt() != null) {
                    holder.textViewViewCnt.setText(StringProcesser.getFormattedNumber(Integer.parseInt(item.getComm_cnt())));
                } else {
                    holder.textViewViewCnt.setText("0");
                }
            } catch (Exception e) {
                ErrorController.showError(e);
                holder.textViewViewCnt.setText("0");
            }

            //답글
            holder.recyclerViewOpSubComment.setLayoutManager(new LinearLayoutManager(mContext));

            // A new reply adapter is built on each bind, only when the opinion is expanded and its
            // list is non-empty; it shares this item and callback. In every other case
            // setAdapter(null) clears replies a recycled holder could still be showing.
            if (item.isExpanded()) {
                if (item.getSubCommentList() != null && item.getSubCommentList().size() > 0) {
                    holder.mAdapterSubComment = new AdapterDebateSubCommentList(mContext, item.getSubCommentList(), item, mCallback);
                    holder.recyclerViewOpSubComment.setAdapter(holder.mAdapterSubComment);
                } else {
                    holder.recyclerViewOpSubComment.setAdapter(null);
                }
            } else {
                holder.recyclerViewOpSubComment.setAdapter(null);
            }

            /**
             * Listener
             */
            //More
            holder.imageButtonMore.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        if (mCallback != null) {
                            // The same ownership test as for replies: a matching usr_seq, ignoring
                            // case, goes to onClickMoreMe, a null or different one to
                            // onClickMoreOther, and a lookup failure is logged with no callback
                            // fired.
                            if (item.getUsr_seq() != null && item.getUsr_seq().equalsIgnoreCase(MyInfoDb.getInstance().getMe().getUsr_seq())) {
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

            //좋아요
            holder.textViewLike.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if (mCallback != null) {
                        mCallback.onClickLike(item);
                    }
                }
            }));

            //댓글쓰기
            holder.textViewWriteSubComment.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if (mCallback != null) {
                        mCallback.onClickWriteSubComment(item);
                    }
                }
            }));

            //글보기
            holder.linearLayoutCell.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if (mCallback != null) {
                        // The flag lives on the model, so it survives recycling. Opening only
                        // requests replies and does not redraw here; closing redraws at once so
                        // the bind drops the nested list. With no callback the tap does nothing,
                        // not even the toggle.
                        item.setExpanded(!item.isExpanded());
                        if (item.isExpanded()) {
                            mCallback.onLoadSubComment(item, false);
                        }else{
                            notifyItemChanged(data.indexOf(item));
                        }
                    }
                }
            }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Requests replies for the given opinion with isImmediate true, unlike row taps and load-more,
     * which pass false; a null callback throws here, and that is caught and logged.
     */
    public void overrideLoadSubComment(DebateOpinionDataModel item) {
        try {
            mCallback.onLoadSubComment(item, true);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public class AdapterLiveDebateListViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewCommentUserName;
        private TextView textViewCommentContents;

        private ImageView imageViewProfile;
        private TextView textViewLike;
        private TextView textViewViewCnt;
        private TextView textViewDate;
        private ImageButton imageButtonMore;
        private TextView textViewWriteSubComment;

        private RecyclerView recyclerViewOpSubComment;
        private LinearLayout linearLayoutCell;
        private ImageView imageViewBest;

        private ImageView imageViewTeamSelection;

        /**
         * Holds the reply adapter from the latest expanded bind; a collapsed bind detaches it from
         * the view but leaves this field as it was.
         */
        private AdapterDebateSubCommentList mAdapterSubComment;

        public AdapterLiveDebateListViewHolder(final View itemView) {
            super(itemView);

            textViewCommentUserName = itemView.findViewById(R.id.textViewCommentUserName);
            imageButtonMore = itemView.findViewById(R.id.imageButtonMore);
            textViewCommentContents = itemView.findViewById(R.id.textViewCommentContents);
            textViewDate = itemView.findViewById(R.id.textViewDate);
            textViewWriteSubComment = itemView.findViewById(R.id.textViewWriteSubComment);
            textViewLike = itemView.findViewById(R.id.textViewLike);
            textViewViewCnt = itemView.findViewById(R.id.textViewViewCnt);
            recyclerViewOpSubComment = itemView.findViewById(R.id.recyclerViewOpSubComment);
            linearLayoutCell = itemView.findViewById(R.id.linearLayoutCell);
            imageViewBest = itemView.findViewById(R.id.imageViewBest);
            imageViewProfile = itemView.findViewById(R.id.imageViewProfile);
            imageViewTeamSelection = itemView.findViewById(R.id.imageViewTeamSelection);
        }
    }


    /**
     * Receives every tap from both the opinion rows and their nested reply rows. The Me and Other
     * variants are chosen by whether the author's usr_seq matches the stored user. In
     * onLoadSubComment, isImmediate is false from row taps and load-more and true from
     * overrideLoadSubComment.
     */
    public interface IDebateCommentCallback {
        void onClickMoreMe(DebateOpinionDataModel item);

        void onClickMoreOther(DebateOpinionDataModel item);

        void onClickSubCommentMoreMe(DebateOpinionDataModel op, DebateCommentDataModel com);

        void onClickSubCommentMoreOther(DebateOpinionDataModel op, DebateCommentDataModel com);

        void onClickWriteSubComment(DebateOpinionDataModel item);

        void onClickLike(DebateOpinionDataModel opinion);

        void onClickSubCommentLike(DebateOpinionDataModel op, DebateCommentDataModel item);

        void onLoadSubComment(DebateOpinionDataModel item, boolean isImmediate);

        void onRequestScroll(DebateOpinionDataModel item, int totalSubCount);
    }


    /**
     * Finds the position whose debate_seq equals the given item's, ignoring case, puts the new
     * object there and redraws only that row; when the lookup returns -1 nothing changes, and a
     * null debate_seq on the item throws inside the predicate, which is caught and logged.
     */
    public void update(DebateOpinionDataModel item) {
        try {
            int index = FilterUtil.getPosition(data, new NsPredicate<DebateOpinionDataModel>() {
                @Override
                public boolean apply(DebateOpinionDataModel object) {
                    if (item.getDebate_seq().equalsIgnoreCase(object.getDebate_seq())) {
                        return true;
                    }
                    return false;
                }
            });
            if (index != -1) {
                // Remove then add at the same index keeps the list size and order; e.g. replacing
                // at index 2 of five opinions leaves the new object at index 2 with five entries.
                data.remove(index);
                data.add(index, item);
                notifyItemChanged(index);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

}
