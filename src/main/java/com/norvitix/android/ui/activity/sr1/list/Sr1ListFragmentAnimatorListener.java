/*
 * Shows the fragment's hint view when an animation starts and clears its isAnimating flag when the
 * animation ends.
 */
package com.norvitix.android.ui.activity.sr1.list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class Sr1ListFragmentAnimatorListener extends AnimatorListenerAdapter {
    /**
     * The fragment whose hint view and isAnimating flag this listener updates.
     */
    final Sr1ListFragment fragment;

    Sr1ListFragmentAnimatorListener(Sr1ListFragment sr1ListFragment) {
        this.fragment = sr1ListFragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // The view is shown as soon as the animation begins.
        this.fragment.hintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Android also calls onAnimationEnd after a cancel, so the flag does not stay set when an
        // animation is cut short.
        this.fragment.isAnimating = false;
    }
}
