/*
 * Sets the study menu's final visibility once an animation ends: VISIBLE when built with show
 * true, GONE otherwise, so a faded-out menu no longer takes layout space.
 */
package mars.nomad.com.m34_ParallaxLecture.Adapter;

import android.animation.Animator;
import android.view.View;

import com.nomad.mars.l6_abstract.AbstractAnimationEndListener;

import mars.nomad.com.m0_logger.ErrorController;

class ViewHolderAnimationEndListener extends AbstractAnimationEndListener {

    final AdapterLectureChapter.AdapterLectureChapterViewHolder viewHolder;
    /**
     * Fixed at construction, so create a new listener for each show or hide animation.
     */
    final boolean isShow;

    ViewHolderAnimationEndListener(AdapterLectureChapter.AdapterLectureChapterViewHolder holder, boolean show){
        viewHolder = holder;
        isShow = show;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        try {
            if(isShow) {
                viewHolder.linearLayoutStudyMenu.setVisibility(View.VISIBLE);
            }else{
                viewHolder.linearLayoutStudyMenu.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
