/*
 * Empty start, cancel and repeat handlers leave onAnimationEnd as the one method a subclass must
 * write.
 */
package com.nomad.mars.l6_abstract;

import android.animation.Animator;

public abstract class AbstractAnimationEndListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
