/*
 * Binds LectureBook items to expandable cards in a RecyclerView, each showing a cover image, a
 * title, a chapter label and two study-rate percentages for the last studied chapter. At bind
 * time, the item's expanded flag sets the main frame's bottom margin, the info panel's size and
 * which expand widgets are visible. Vertical drags on the main frame change that bottom margin
 * directly, between zero and its maximum. The view holder's expand and shrink methods animate the
 * margin and the info panel between their collapsed and expanded sizes over 200 ms. expandPosition
 * flags only the chosen item and rebinds every row whose flag changed.
 */
package mars.nomad.com.m34_ParallaxLecture.Adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l6_abstract.AbstractAnimationEndListener;

import java.util.List;

import mars.nomad.com.l4_util.Size.SizeUtil;
import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureBook;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolume2;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m30_parallaxcommon.Util.TransitionRecyclerViewClickListener;
import mars.nomad.com.m34_ParallaxLecture.R;

public class AdapterLectureMain extends NsBaseRecyclerViewAdapter<AdapterLectureMain.AdapterLectureMainViewHolder, LectureBook> {

    /**
     * Pixel limits, converted once from dp in the constructor (85, 232, 300 and 334 dp). Binding
     * and the drag clamp read them; the holder's animators convert their own dp values each time.
     */
    private int MAX_MARGIN_SIZE = 0;
    private int MAX_MAIN_FRAME_SIZE = 0;
    private int MAX_INFO_FRAME_WIDTH = 0;
    private int MAX_INFO_FRAME_HEIGHT = 0;

    private TransitionRecyclerViewClickListener<LectureBook> mTransitionClickListener;
    private Activity mActivity;

    /**
     * Saves the activity for image loading and keeps the click listener. Every size limit must be
     * computed here before any row is bound, because binding and dragging read them.
     */
    public AdapterLectureMain(Activity activity, List<LectureBook> list, TransitionRecyclerViewClickListener<LectureBook> transitionClickListener) {
        super(activity, list);
        mActivity = activity;
        mTransitionClickListener = transitionClickListener;
        MAX_MARGIN_SIZE = SizeUtil.getDpToPixel(activity, 85);
        MAX_MAIN_FRAME_SIZE = SizeUtil.getDpToPixel(activity, 232);
        MAX_INFO_FRAME_WIDTH = SizeUtil.getDpToPixel(activity, 300);
        MAX_INFO_FRAME_HEIGHT = SizeUtil.getDpToPixel(activity, 334);
        ErrorController.showMessage("#MAX_MARGIN_SIZE : " + MAX_MARGIN_SIZE);
        ErrorController.showMessage("#MAX_MAIN_FRAME_SIZE : " + MAX_MAIN_FRAME_SIZE);
        ErrorController.showMessage("#MAX_INFO_FRAME_WIDTH : " + MAX_INFO_FRAME_WIDTH);
        ErrorController.showMessage("#MAX_INFO_FRAME_HEIGHT : " + MAX_INFO_FRAME_HEIGHT);
    }


    @Override
    public AdapterLectureMainViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lecture_main_cell, parent, false);
        return new AdapterLectureMainViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final AdapterLectureMainViewHolder holder, final int position) {

        // Binding the same item always draws the same card, because everything below is derived
        // from the item alone.
        final LectureBook lectureObject = data.get(position);

        try {
            // 이미지 설정
            ImageLoader.loadImageWithDefaultPWithOptionWithoutTransform(mActivity, holder.imageViewMainPicture, lectureObject.getBook_img());

            // 강좌 정보 설정
            holder.textViewLectureTitle.setText(lectureObject.getBook_nm());
            holder.textViewChapter.setText(ParallaxUtil.getVolumeTitleBySeq(lectureObject));

            // 강의 정보 획득
            LectureVolume2 lectureVolume = ParallaxUtil.getLectureVolumeObject(lectureObject);

            // 마지막으로 학습한 강의 찾기
            int lastPosition = ParallaxUtil.getLastChapterPosition(lectureVolume);
            // 마지막으로 학습한 강의 찾기 end

            String videoStudyRate = "0";
            String thumbStudyRate = "0";
            // 영상 학습률 찾기
            try {
                // The rate string holds one entry per chapter, separated by '|'. With "30|45|60"
                // and a last position of 1, the video rate becomes "45". A null string or an index
                // past the end throws and is caught below.
                String[] tempVideoArray = lectureVolume.getRate_study().split("\\|");
                videoStudyRate = tempVideoArray[lastPosition];
            } catch (Exception e) {
                ErrorController.showError(e);
            }
            // 영상 학습률 찾기 end
            // 썸네일 학습률 찾기
            try {
                String[] tempThumbArray = lectureVolume.getRate_abstract().split("\\|");
                thumbStudyRate = tempThumbArray[lastPosition];
            } catch (Exception e) {
                ErrorController.showError(e);
            }
            // 썸네일 학습률 찾기 end

            // 설정 학습률 설정
            holder.textViewVideoStudyRate.setText(videoStudyRate + "%");
            holder.textViewVideoImageStudyRate.setText(thumbStudyRate + "%");

            // Restore the cell's size and visibility from the item's expanded flag.
            boolean expanded = lectureObject.isExpanded();
            // Holders are recycled, so a margin or panel size left by an earlier drag or animation
            // would carry over to this row. Every size and visibility is therefore reset here from
            // the flag, without animation.
            FrameLayout.LayoutParams mainParams = (FrameLayout.LayoutParams) holder.frameLayoutMainFrame.getLayoutParams();
            mainParams.bottomMargin = expanded ? MAX_MARGIN_SIZE : 0;
            holder.frameLayoutMainFrame.setLayoutParams(mainParams);
            // The info panel keeps the same proportions as in the animators: top margin 18.3% and
            // height 110% of the width. For a width of 300 px that gives (int) 54.9 = 54 px and a
            // height of 330 px. The collapsed width uses MAX_MAIN_FRAME_SIZE.
            int infoWidth = expanded ? MAX_INFO_FRAME_WIDTH : MAX_MAIN_FRAME_SIZE;
            FrameLayout.LayoutParams infoParams = (FrameLayout.LayoutParams) holder.linearLayoutInfo.getLayoutParams();
            infoParams.topMargin = (int) (infoWidth * 0.183);
            infoParams.width = infoWidth;
            infoParams.height = (int) (infoWidth * 1.1);
            holder.linearLayoutInfo.setLayoutParams(infoParams);
            holder.linearLayoutInfo.setVisibility(expanded ? View.VISIBLE : View.GONE);
            holder.imageViewExpand1.setVisibility(expanded ? View.GONE : View.VISIBLE);
            holder.linearLayoutExpand2.setVisibility(expanded ? View.VISIBLE : View.GONE);


            // 터치 리스너 설정
            holder.frameLayoutMainFrame.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        final int action = event.getAction();
                        // Masking removes the pointer-index bits, so a second finger's down or up
                        // is not read as ACTION_DOWN and falls to the default branch.
                        final int actionCode = action & MotionEvent.ACTION_MASK;
                        switch (actionCode) {
                            case MotionEvent.ACTION_DOWN:
                                // Each gesture's deltas are measured from where it started, not
                                // from the position left by the previous gesture.
                                holder.lastTouchY = event.getY();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                FrameLayout.LayoutParams mainLayoutParams = (FrameLayout.LayoutParams) holder.frameLayoutMainFrame.getLayoutParams();
                                float Y = event.getY();
                                float dy = Y - holder.lastTouchY;
                                ErrorController.showMessage("Y : " + Y + ", hY : " + holder.lastTouchY + ", dy : " + dy);
                                holder.lastTouchY = Y;
                                // The delta is tripled and inverted. Dragging up 10 px (dy = -10)
                                // adds 30 px of margin, and dragging down 10 px removes 30 px. The
                                // two checks below keep the margin between 0 and MAX_MARGIN_SIZE.
                                // Only the layout changes; the item's expanded flag is left as it
                                // was.
                                mainLayoutParams.bottomMargin -= dy * 3;
                                if (mainLayoutParams.bottomMargin < 0) {
                                    mainLayoutParams.bottomMargin = 0;
                                }

                                if (mainLayoutParams.bottomMargin > MAX_MARGIN_SIZE) {
                                    mainLayoutParams.bottomMargin = MAX_MARGIN_SIZE;
                                }
                                holder.frameLayoutMainFrame.setLayoutParams(mainLayoutParams);

                                break;
                            default:

                                break;
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                    // Returning true consumes every event, including up and cancel. The frame's
                    // own onTouchEvent therefore never runs while this listener is set.
                    return true;
                }
            });


        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    /**
     * Caches the cell's child views and holds the per-row drag state. Its expand and shrink
     * methods animate this row's layout through the adapter's sizes.
     */
    public class AdapterLectureMainViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout frameLayoutCell;
        private ImageView imageViewMainPicture;
        private FrameLayout frameLayoutExpand2;
        private FrameLayout frameLayoutCollapse2;
        private TextView textViewLectureTitle;
        private TextView textViewChapter;
        private LinearLayout linearLayoutChapterInfo;
        private LinearLayout linearLayoutAbstract;
        private TextView textViewVideoStudyRate;
        private TextView textViewVideoImageStudyRate;
        private ImageView imageViewStartStudy;
        private LinearLayout linearLayoutInfo;
        private TextView imageViewExpand1;
        private LinearLayout linearLayoutExpand2;
        private FrameLayout frameLayoutMainFrame;

        /**
         * Y of the last touch event seen by the drag listener, in the frame's own coordinates. It
         * is set on down and advanced on each move.
         */
        private float lastTouchY = 0;

        /**
         * Looks up each child view once by id. The casts assume the layout's widget types:
         * imageViewExpand1 is a TextView despite its name.
         */
        public AdapterLectureMainViewHolder(final View itemView) {
            super(itemView);
            frameLayoutCell = (FrameLayout) itemView.findViewById(R.id.frameLayoutCell);
            linearLayoutInfo = (LinearLayout) itemView.findViewById(R.id.linearLayoutInfo);
            textViewChapter = (TextView) itemView.findViewById(R.id.textViewChapter);
            textViewVideoStudyRate = (TextView) itemView.findViewById(R.id.textViewVideoStudyRate);
            textViewVideoImageStudyRate = (TextView) itemView.findViewById(R.id.textViewVideoImageStudyRate);
            imageViewStartStudy = (ImageView) itemView.findViewById(R.id.imageViewStartStudy);
            frameLayoutMainFrame = (FrameLayout) itemView.findViewById(R.id.frameLayoutMainFrame);
            imageViewMainPicture = (ImageView) itemView.findViewById(R.id.imageViewMainPicture);
            imageViewExpand1 = (TextView) itemView.findViewById(R.id.imageViewExpand1);
            linearLayoutExpand2 = (LinearLayout) itemView.findViewById(R.id.linearLayoutExpand2);
            frameLayoutExpand2 = (FrameLayout) itemView.findViewById(R.id.frameLayoutExpand2);
            frameLayoutCollapse2 = (FrameLayout) itemView.findViewById(R.id.frameLayoutCollapse2);
            textViewLectureTitle = (TextView) itemView.findViewById(R.id.textViewLectureTitle);
            linearLayoutAbstract = (LinearLayout) itemView.findViewById(R.id.linearLayoutAbstract);
            linearLayoutChapterInfo = (LinearLayout) itemView.findViewById(R.id.linearLayoutChapterInfo);
        }


        /**
         * Runs two 200 ms animators in parallel: the main frame's bottom margin goes from 0 to 85
         * dp and the info panel's width from 232 to 300 dp. The panel and expand widgets change
         * visibility only when the panel animation ends, so mid-animation they keep their
         * collapsed state. position is only logged. Both animations start from fixed values rather
         * than the current layout, so a partly dragged margin jumps to 0 first.
         */
        public void expandLayoutSize(final int position) {

            try {
                ErrorController.showMessage("EXPAND : " + position);

                // On each frame the animated value becomes the bottom margin directly. Calling
                // setLayoutParams again requests the new layout.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, SizeUtil.getDpToPixel(mContext, 85));
                valueAnimator.setDuration(200);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int rate = (int) animation.getAnimatedValue();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)frameLayoutMainFrame.getLayoutParams();
                        params.bottomMargin = rate;
                        frameLayoutMainFrame.setLayoutParams(params);
                    }

                });
                valueAnimator.start();

                ValueAnimator infoValueAnimator = ValueAnimator.ofInt(
                        SizeUtil.getDpToPixel(mContext, 232), SizeUtil.getDpToPixel(mContext, 300));
                infoValueAnimator.setDuration(200);
                infoValueAnimator.addListener(new AbstractAnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        linearLayoutInfo.setVisibility(View.VISIBLE);
                        imageViewExpand1.setVisibility(View.GONE);
                        linearLayoutExpand2.setVisibility(View.VISIBLE);
                    }
                });
                infoValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int width = (int) animation.getAnimatedValue();
                        // The same width-to-height and width-to-margin ratios as in binding. At
                        // 300 px the panel is 330 px high with a 54 px top margin, so the
                        // animation ends matching a bound expanded row.
                        int height = (int) (((int) animation.getAnimatedValue()) * 1.1);
                        int margin = (int) (((int) animation.getAnimatedValue()) * 0.183);
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) linearLayoutInfo.getLayoutParams();
                        params.topMargin = margin;
                        params.width = width;
                        params.height = height;
                        linearLayoutInfo.setLayoutParams(params);
                    }
                });
                infoValueAnimator.start();
            } catch (Exception e) {
                ErrorController.showError(e);
            }
        }

        /**
         * Mirrors the expand animation: the margin goes from 85 dp to 0 and the panel from 300 dp
         * to 232 dp. The panel is hidden and the first expand widget restored only at the end. It
         * first reads the item: an item that is already collapsed returns at once, with no
         * animation. An expanded item has its flag cleared before animating, so a rebind during
         * the animation draws it collapsed. A null item skips the check and still animates.
         */
        public void shrinkLayoutSize(final int position) {
            try {
                ErrorController.showMessage("SHRINK : " + position);
                // The position indexes the adapter's data list directly. An out-of-range position
                // throws, and the catch below logs it without animating.
                LectureBook object = data.get(position);
                if (object != null) {
                    if (!object.isExpanded()) {
                        return;
                    }
                    object.setExpanded(false);
                }

                ValueAnimator valueAnimator = ValueAnimator.ofInt(SizeUtil.getDpToPixel(mContext, 85), 0);
                valueAnimator.setDuration(200);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int rate = (int) animation.getAnimatedValue();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)frameLayoutMainFrame.getLayoutParams();
                        params.bottomMargin = rate;
                        frameLayoutMainFrame.setLayoutParams(params);
                    }

                });
                valueAnimator.start();

                ValueAnimator infoValueAnimator = ValueAnimator.ofInt(SizeUtil.getDpToPixel(mContext, 300), SizeUtil.getDpToPixel(mContext, 232));
                infoValueAnimator.setDuration(200);
                infoValueAnimator.addListener(new AbstractAnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        linearLayoutInfo.setVisibility(View.GONE);
                        imageViewExpand1.setVisibility(View.VISIBLE);
                        linearLayoutExpand2.setVisibility(View.GONE);
                    }
                });
                infoValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int width = (int) animation.getAnimatedValue();
                        int height = (int) (((int) animation.getAnimatedValue()) * 1.1);
                        int margin = (int) (((int) animation.getAnimatedValue()) * 0.183);
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) linearLayoutInfo.getLayoutParams();
                        params.topMargin = margin;
                        params.width = width;
                        params.height = height;
                        linearLayoutInfo.setLayoutParams(params);
                    }
                });
                infoValueAnimator.start();

            } catch (Exception e) {
                ErrorController.showError(e);
            }
        }


    }

    /**
     * Gesture listener whose only change is to report every single tap-up as handled by returning
     * true.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }

    /**
     * Changes flags and notifies rows, with no animation. Each notified row is redrawn by
     * onBindViewHolder from its new flag. With expanded = [false, true, false] and position 2,
     * rows 1 and 2 are notified and row 0 is untouched. A position outside the list expands
     * nothing but still collapses every expanded item.
     */
    @Deprecated
    public void expandPosition(int position) {

        try {
            // 이전 확장시킨것 축소..
            for (int i = 0; i < data.size(); i++) {
                if (i == position) {
                    data.get(i).setExpanded(true);
                    // The chosen row is notified even if it was already expanded, so it is always
                    // rebound.
                    notifyItemChanged(i);
                } else if (data.get(i).isExpanded()){
                    data.get(i).setExpanded(false);
                    notifyItemChanged(i);
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

}
