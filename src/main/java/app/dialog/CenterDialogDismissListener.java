/*
 * Listens to a CenterDialog exit animation: it sets dismissing at the start, then clears it and
 * posts dismissFromAnimation to the content view, so the window closes after this callback
 * returns.
 */
package app.dialog;

import android.view.animation.Animation;

public final class CenterDialogDismissListener implements Animation.AnimationListener {

	public final CenterDialog dialog;

	public CenterDialogDismissListener(CenterDialog dialog) {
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
				// Exceptions thrown by the dismissal are swallowed.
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
