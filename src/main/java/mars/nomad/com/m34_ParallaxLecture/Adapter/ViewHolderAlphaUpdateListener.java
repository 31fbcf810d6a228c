/*
 * Copies each animation frame's value into the study menu's alpha, so a ValueAnimator can fade
 * that menu in or out.
 */
package mars.nomad.com.m34_ParallaxLecture.Adapter;

import android.animation.ValueAnimator;

class ViewHolderAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final AdapterLectureChapter.AdapterLectureChapterViewHolder viewHolder;

    ViewHolderAlphaUpdateListener(AdapterLectureChapter.AdapterLectureChapterViewHolder holder){
        viewHolder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs the animator to produce floats, such as one built with
        // ValueAnimator.ofFloat.
        float fAlpha = (float) animation.getAnimatedValue();

        viewHolder.linearLayoutStudyMenu.setAlpha(fAlpha);
    }
}
