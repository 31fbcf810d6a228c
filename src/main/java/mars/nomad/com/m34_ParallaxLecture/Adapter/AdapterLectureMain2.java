/*
 * Renders one lecture book as a card that can expand to show study progress, and animates between
 * the collapsed and expanded layouts. initViewId and initView supply the layout and look up its
 * child views, setEvent attaches the clicks, and onBindData fills in a LectureBook. onBindData
 * also snaps the layout to the item's saved expand state through applyExpandState. Clicks on the
 * main frame and the collapse frame update that saved state, then call expandLayoutSize or
 * shrinkLayoutSize. Those two methods share the isExpanded flag with applyExpandState, so the
 * animated and snapped layouts agree. Study and detail clicks go to a LectureMain2ClickListener.
 */
package mars.nomad.com.m34_ParallaxLecture.Adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;
import com.nomad.mars.l6_abstract.AbstractAnimationEndListener;

import java.util.List;

import mars.nomad.com.l4_util.Size.SizeUtil;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralClickListener;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralView;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureBook;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolume2;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m34_ParallaxLecture.Adapter.ClickListener.LectureMain2ClickListener;
import mars.nomad.com.m34_ParallaxLecture.R;

public class AdapterLectureMain2 extends NsGeneralView<LectureBook> {


    /**
     * The item from the latest onBindData. shrinkLayoutSize writes its expanded flag, so a shrink
     * before any bind throws on null and the error is only logged.
     */
    private LectureBook mData;
    private FrameLayout frameLayoutCell;

    private LinearLayout linearLayoutInfo;
    private LinearLayout linearLayoutChapterInfo;
    private TextView textViewChapter;

    private TextView textViewVideoStudyRate;
    private LinearLayout linearLayoutAbstract;
    private TextView textViewVideoImageStudyRate;

    private ImageView imageViewStartStudy;

    private FrameLayout frameLayoutMainFrame;
    private ImageView imageViewMainPicture;
    private TextView textViewLectureTitle;
    private TextView imageViewExpand1;

    private LinearLayout linearLayoutExpand2;
    private FrameLayout frameLayoutExpand2;
    private FrameLayout frameLayoutCollapse2;



    public AdapterLectureMain2(Context mContext) {
        super(mContext);
    }

    /**
     * Per-view guard for expandLayoutSize and shrinkLayoutSize, so a repeat call in the same state
     * starts no second animation. onBindData resets it from the bound item's expand state.
     */
    private boolean isExpanded = false;

    @Override
    public int initViewId() {
        return R.layout.adapter_lecture_main_cell;
    }

    @Override
    public void initView(final View v) {
        // Each cast must match the layout's view type; a mismatch throws ClassCastException, which
        // this method does not catch.
        frameLayoutCell = (FrameLayout) v.findViewById(R.id.frameLayoutCell);
        linearLayoutInfo = (LinearLayout) v.findViewById(R.id.linearLayoutInfo);
        linearLayoutChapterInfo = (LinearLayout) v.findViewById(R.id.linearLayoutChapterInfo);
        textViewChapter = (TextView) v.findViewById(R.id.textViewChapter);
        textViewVideoStudyRate = (TextView) v.findViewById(R.id.textViewVideoStudyRate);
        linearLayoutAbstract = (LinearLayout) v.findViewById(R.id.linearLayoutAbstract);
        textViewVideoImageStudyRate = (TextView) v.findViewById(R.id.textViewVideoImageStudyRate);
        imageViewStartStudy = (ImageView) v.findViewById(R.id.imageViewStartStudy);
        frameLayoutMainFrame = (FrameLayout) v.findViewById(R.id.frameLayoutMainFrame);
        imageViewMainPicture = (ImageView) v.findViewById(R.id.imageViewMainPicture);
        textViewLectureTitle = (TextView) v.findViewById(R.id.textViewLectureTitle);
        // Held as a TextView; it is the collapsed-state marker, hidden while the card is expanded.
        imageViewExpand1 = (TextView) v.findViewById(R.id.imageViewExpand1);

        linearLayoutExpand2 = (LinearLayout) v.findViewById(R.id.linearLayoutExpand2);

        frameLayoutExpand2 = (FrameLayout) v.findViewById(R.id.frameLayoutExpand2);
        frameLayoutCollapse2 = (FrameLayout) v.findViewById(R.id.frameLayoutCollapse2);
    }

    @Override
    public void setEvent(final List<LectureBook> list, final LectureBook item, final NsGeneralClickListener<LectureBook> clickListener) {
        try {

            // A listener of another type throws ClassCastException here, which is caught below, so
            // no click handlers are attached. A null listener passes the cast and fails only when
            // the study or detail handler calls it, and those handlers log the error.
            final LectureMain2ClickListener mClickListener = (LectureMain2ClickListener) clickListener;

            frameLayoutMainFrame.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {

                    // Saving the flag on the item first lets onBindData restore the expanded
                    // layout when this item is bound again, for example after scrolling away and
                    // back.
                    item.setExpanded(true);
                    expandLayoutSize(0);

                }
            }));
            imageViewStartStudy.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try{

                        // Any exception while resolving the volume or calling the listener is
                        // logged, and the click does nothing else.
                        LectureVolume2 lectureBook = ParallaxUtil.getLectureVolumeObject(item);

                        mClickListener.onClickStudy(item, lectureBook);
                    }catch (Exception e){
                        ErrorController.showError(e);
                    }
                }
            }));

            frameLayoutExpand2.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try{
                        Pair<View, String> pair1 = Pair.create(imageViewMainPicture, "ParallaxLectureTitleImage");
                        Pair<View, String>  pair2 = Pair.create(linearLayoutChapterInfo, "ParallaxLectureInfo");

                        // Only the main picture is shared in the transition, under the name
                        // ParallaxLectureTitleImage. A context that is not an Activity throws
                        // here, and onClickItem is never called.
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                (Activity)getContext(),
                                pair1);

                        mClickListener.onClickItem(item, options);
                    }catch (Exception e){
                        ErrorController.showError(e);
                    }

                }
            }));
            frameLayoutCollapse2.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The item flag is cleared here because shrinkLayoutSize returns early when
                    // isExpanded is already false, and in that case it would not touch the item.
                    item.setExpanded(false);
                    shrinkLayoutSize(0);
                }
            }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onBindData(final List<LectureBook> list, LectureBook item) {
        try {
            ErrorController.showMessage("ON BIND DATA : "+list.indexOf(item)+", item : "+item.isExpanded());
            // Stored for shrinkLayoutSize, which writes the expand flag back to the bound item.
            mData = item;

            // Snaps sizes and visibility with no animation, so a recycled view does not keep the
            // previous item's expanded layout.
            applyExpandState(item.isExpanded());

            int position = list.indexOf(item);

            // The context is cast to Activity; any other context throws, and the rest of the bind
            // is skipped and logged.
            ImageLoader.loadImageWithDefaultPWithOptionWithoutTransform((Activity)getContext(), imageViewMainPicture, item.getBook_img());

            textViewLectureTitle.setText(item.getBook_nm());

            textViewChapter.setText(ParallaxUtil.getVolumeTitleBySeq(item));


            LectureVolume2 lectureObject = ParallaxUtil.getLectureVolumeObject(item);

            // This chapter position indexes both pipe-separated rate strings below.
            int volumeCount = ParallaxUtil.getLastChapterPosition(lectureObject);

            String[] rateStudyArray = null;
            String rateStudy = "0";
            try {
                // The pipe is escaped because split takes a regex, where a bare | matches the
                // empty string and would split between every character. Example: rate_study
                // "10|45|80" with volumeCount 1 gives "45", shown as 45%. A null string or an
                // index past the end falls back to 0%.
                rateStudyArray = lectureObject.getRate_study().split("\\|");

                rateStudy = rateStudyArray[volumeCount];
            } catch (Exception e) {
                ErrorController.showError(e);
                rateStudy = "0";
            }


            String[] rateAbstractArray = null;
            String rateAbstract = "0";
            try {
                // Same lookup and fallback as rate_study, applied to the abstract rate.
                rateAbstractArray = lectureObject.getRate_abstract().split("\\|");

                rateAbstract = rateAbstractArray[volumeCount];
            } catch (Exception e) {
                ErrorController.showError(e);
                rateAbstract = "0";
            }

            textViewVideoStudyRate.setText(rateStudy + "%");
            textViewVideoImageStudyRate.setText(rateAbstract + "%");


            try{

                // The abstract row shows only when abstract_yn equals "Y" in any case. If
                // lately_chp is null this throws, and the row is hidden.
                if(StringChecker.isStringNotNull(lectureObject.getLately_chp().getAbstract_yn()) && lectureObject.getLately_chp().getAbstract_yn().equalsIgnoreCase("Y")){
                    linearLayoutAbstract.setVisibility(View.VISIBLE);
                }else{
                    linearLayoutAbstract.setVisibility(View.GONE);
                }

            }catch (Exception e){
                ErrorController.showError(e);
                linearLayoutAbstract.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Sets the expanded or collapsed layout at once, using the same end values the animations
     * reach. The bottom margin is 85dp or 0, and the info panel is 300dp or 232dp wide, with
     * height 1.10 times and top margin 0.183 times that width. At a density of 1, expanded gives
     * width 300, height 330 and top margin 54, while collapsed gives 232, 255 and 42, because the
     * casts truncate.
     */
    private void applyExpandState(boolean expanded) {
        isExpanded = expanded;
        FrameLayout.LayoutParams mainParams = (FrameLayout.LayoutParams) frameLayoutMainFrame.getLayoutParams();
        mainParams.bottomMargin = expanded ? SizeUtil.getDpToPixel(getContext(), 85) : 0;
        frameLayoutMainFrame.setLayoutParams(mainParams);
        int width = SizeUtil.getDpToPixel(getContext(), expanded ? 200 + 100 : 200 + 32);
        FrameLayout.LayoutParams infoParams = (FrameLayout.LayoutParams) linearLayoutInfo.getLayoutParams();
        infoParams.topMargin = (int) (width * 0.183);
        infoParams.width = width;
        infoParams.height = (int) (width * 1.10);
        linearLayoutInfo.setLayoutParams(infoParams);
        // Visibility is set directly here, while the animations change it only in their end
        // listeners.
        linearLayoutInfo.setVisibility(expanded ? View.VISIBLE : View.GONE);
        imageViewExpand1.setVisibility(expanded ? View.GONE : View.VISIBLE);
        linearLayoutExpand2.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    /**
     * Animates from collapsed to expanded over 200 ms, with two animators started together. One
     * grows the main frame's bottom margin from 0 to 85dp, and the other widens the info panel
     * from 232dp to 300dp. Exceptions are logged.
     */
    public void expandLayoutSize(final int position){


        try{

            if(isExpanded){
                return;
            }

            // Set before the margin check, so a return below still leaves the flag true and blocks
            // further expand calls until a shrink or a bind resets it.
            isExpanded = true;
            FrameLayout.LayoutParams mainParams = ((FrameLayout.LayoutParams) frameLayoutMainFrame.getLayoutParams());

            // A positive bottom margin means the frame already has its expanded spacing, so
            // neither animator is started.
            if(mainParams.bottomMargin > 0){
                ErrorController.showMessage("expandLayoutSize - RETURN : "+mainParams.bottomMargin);
                return;

            }else{
                ErrorController.showMessage("expandLayoutSize - DO : "+mainParams.bottomMargin);
            }

            final ValueAnimator sliderAnimator = ValueAnimator.ofInt(0, SizeUtil.getDpToPixel(getContext(), 85));
            sliderAnimator.setDuration(200);
            sliderAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {


                    // The animated value is the bottom margin in pixels, written into the layout
                    // params on each frame.
                    int animatedWidth = (Integer) animation.getAnimatedValue();


                    final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameLayoutMainFrame.getLayoutParams();


                    layoutParams.bottomMargin = animatedWidth;

                    frameLayoutMainFrame.setLayoutParams(layoutParams);
                }
            });
            sliderAnimator.start();

            ValueAnimator valueAnimator = ValueAnimator.ofInt(SizeUtil.getDpToPixel(getContext(), 200 + 32), SizeUtil.getDpToPixel(getContext(), 200 + 100));
            valueAnimator.setDuration(200);
            // Visibility switches only when the size animation ends, so the panel and the second
            // expand row appear after the resize finishes.
            valueAnimator.addListener(new AbstractAnimationEndListener(){
                @Override
                public void onAnimationEnd(Animator animation) {
                    linearLayoutInfo.setVisibility(View.VISIBLE);
                    imageViewExpand1.setVisibility(View.GONE);

                    linearLayoutExpand2.setVisibility(View.VISIBLE);

                }
            });
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    // Height and top margin follow the width by fixed ratios; for example, width
                    // 266 gives height 292 and top margin 48 after truncation.
                    int animatedWidth = (Integer) animation.getAnimatedValue();
                    int animatedHeight = (int) (((Integer) animation.getAnimatedValue()) * 1.10);
                    int animatedMarginTop = (int) (((Integer) animation.getAnimatedValue()) * 0.183);

                    final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linearLayoutInfo.getLayoutParams();

                    layoutParams.topMargin = animatedMarginTop;

                    layoutParams.width = animatedWidth;
                    layoutParams.height = animatedHeight;

                    linearLayoutInfo.setLayoutParams(layoutParams);

                }
            });
            valueAnimator.start();

        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Reverses expandLayoutSize over the same 200 ms: the bottom margin goes from 85dp to 0, and
     * the info panel from 300dp to 232dp wide, with the same height and top-margin ratios. Unlike
     * expansion, it has no bottom-margin check, so it runs whenever isExpanded is true.
     */
    public void shrinkLayoutSize(final int position){
        try{
            if(!isExpanded){
                return;
            }

            isExpanded = false;
            // Also clears the bound item's flag, so a later rebind shows the card collapsed.
            mData.setExpanded(false);
            ValueAnimator sliderAnimator = ValueAnimator.ofInt(SizeUtil.getDpToPixel(getContext(), 85), 0);
            sliderAnimator.setDuration(200);

            sliderAnimator.addListener(new AbstractAnimationEndListener(){
                @Override
                public void onAnimationEnd(Animator animation) {

                    try{
                        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameLayoutMainFrame.getLayoutParams();


                        // The end listener writes 0 again and invalidates this view, leaving the
                        // frame at exactly no margin after the last frame.
                        layoutParams.bottomMargin = 0;

                        frameLayoutMainFrame.setLayoutParams(layoutParams);

                        AdapterLectureMain2.this.invalidate();

                    }catch (Exception e){
                        ErrorController.showError(e);
                    }

                }
            });
            sliderAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int animatedWidth = (Integer) animation.getAnimatedValue();

                    final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameLayoutMainFrame.getLayoutParams();


                    layoutParams.bottomMargin = animatedWidth;

                    frameLayoutMainFrame.setLayoutParams(layoutParams);
                }
            });

            sliderAnimator.start();

            ValueAnimator valueAnimator = ValueAnimator.ofInt(SizeUtil.getDpToPixel(getContext(), 200+100), SizeUtil.getDpToPixel(getContext(), 200+32));
            valueAnimator.setDuration(200);
            // The panel and the second expand row hide only after the width animation ends, and
            // the collapsed marker reappears at the same moment.
            valueAnimator.addListener(new AbstractAnimationEndListener(){
                @Override
                public void onAnimationEnd(Animator animation) {
                    linearLayoutInfo.setVisibility(View.GONE);
                    imageViewExpand1.setVisibility(View.VISIBLE);
                    linearLayoutExpand2.setVisibility(View.GONE);

                }
            });
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    int animatedWidth = (Integer) animation.getAnimatedValue();
                    int animatedHeight = (int) (((Integer) animation.getAnimatedValue()) * 1.10);
                    int animatedMarginTop = (int) (((Integer) animation.getAnimatedValue()) * 0.183);

                    final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linearLayoutInfo.getLayoutParams();

                    layoutParams.topMargin = animatedMarginTop;

                    layoutParams.width = animatedWidth;
                    layoutParams.height = animatedHeight;

                    linearLayoutInfo.setLayoutParams(layoutParams);

                }
            });
            valueAnimator.start();

        }catch (Exception e){
            ErrorController.showError(e);
        }

    }

}
