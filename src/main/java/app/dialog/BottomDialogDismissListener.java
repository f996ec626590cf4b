/*
 * Brackets a BottomDialog exit animation: it sets dismissing when the animation starts, then
 * clears it at the end and posts the real dismissal to the content view's queue.
 */
package app.dialog;

import android.view.animation.Animation;

public final class BottomDialogDismissListener implements Animation.AnimationListener {

	public final BottomDialog dialog;

	public BottomDialogDismissListener(BottomDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		dialog.dismissing = true;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		dialog.dismissing = false;
		dialog.contentView.post(new Runnable() {
			@Override
			public void run() {
				// Any exception thrown by the dismissal is discarded.
				try {
					dialog.dismissFromAnimation();
				} catch (Exception ignore) {
				}
			}
		});
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
