/*
 * Turns an integer ValueAnimator into incremental vertical scrolling. On each frame, the target is
 * scrolled by the difference from the previous animated value, scaled by the target's scaleY: for
 * example, values 0, 30 and 75 give steps of 30 and 45.
 */
package ui.scroll;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

import app.view.ViewUtils;

import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;

/**
 * 滑动动画管理
 */
public final class ScrollAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SimpleBoundaryDecider scrollState = new SimpleBoundaryDecider();
    public final View initialView;
    public final View rootView;
    public int lastScrollY = 0;
    public View scrollTarget;
    public View headerView;
    public View footerView;

    /**
     * All three view fields start as the given view; only scrollTarget is read by
     * onAnimationUpdate, and it can be replaced later.
     */
    public ScrollAnimatorListener(@NonNull View scrollTarget) {
        this.initialView = scrollTarget;
        this.rootView = scrollTarget;
        this.scrollTarget = scrollTarget;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values. This cast sits outside the try, so any other
        // value type throws ClassCastException.
        final int currentScrollY = (int) animation.getAnimatedValue();
        int diffScrollY = currentScrollY - lastScrollY;
        try {
            // The compound assignment truncates the result: a step of 45 at scaleY 0.5 becomes 22.
            diffScrollY *= scrollTarget.getScaleY();
            if (scrollTarget instanceof AbsListView) {
                float density = ViewUtils.density;
                ((AbsListView) scrollTarget).scrollListBy(diffScrollY);
            } else {
                scrollTarget.scrollBy(0, diffScrollY);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // This is updated even when scrolling threw, so a failed step is skipped, not retried.
        // lastScrollY starts at 0, so reset it before reusing the listener for another animation.
        lastScrollY = currentScrollY;
    }
}
