/*
 * A Dialog centered on screen whose content scales and fades in when shown, and scales and fades
 * out before it closes. The setContentView overloads record contentView for these animations.
 * dismiss only starts the exit animation. CenterDialogDismissListener sets dismissing while that
 * animation runs, then calls dismissFromAnimation to remove the window. cancelable and
 * canceledOnTouchOutside are applied in onCreate, so callers set them before the first show.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class CenterDialog extends Dialog {

	public boolean dismissing;
	public boolean cancelable;
	public boolean canceledOnTouchOutside;
	public View contentView;

	public CenterDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		// With no window, this returns before sizing the window and before applying the cancel
		// flags.
		if (window == null) {
			return;
		}
		WindowManager.LayoutParams params = window.getAttributes();
		// Wrap-content width lets the content set the dialog's width, and center gravity places it
		// mid-screen.
		params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		setCancelable(cancelable);
		setCanceledOnTouchOutside(canceledOnTouchOutside);
	}

	@Override
	public void show() {
		Context context = getContext();
		if (context == null) {
			return;
		}
		// Show is skipped when there is no context, or when the context is an Activity that is
		// finishing, so no window is added for it.
		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			return;
		}
		super.show();
		if (contentView != null) {
			// Grows from 60% to full size around its own center while fading from transparent to
			// opaque over 200 ms.
			ScaleAnimation scaleAnimation = new ScaleAnimation(0.6f, 1f, 0.6f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
			AnimationSet animationSet = new AnimationSet(true);
			animationSet.addAnimation(scaleAnimation);
			animationSet.addAnimation(alphaAnimation);
			animationSet.setInterpolator(new DecelerateInterpolator());
			animationSet.setDuration(200);
			animationSet.setFillAfter(true);
			contentView.startAnimation(animationSet);
		}
	}

	@Override
	public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
		contentView = view;
		super.setContentView(view, params);
	}

	@Override
	public void setContentView(@NonNull View view) {
		contentView = view;
		super.setContentView(view);
	}

	@Override
	public void setContentView(int layoutResID) {
		contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
		super.setContentView(contentView);
	}

	@Override
	public void dismiss() {
		// A second dismiss during the exit animation is ignored.
		if (dismissing) {
			return;
		}
		if (contentView != null) {
			// The reverse of show: shrinks to 60% around the center and fades out, and fill-after
			// holds that last frame until the window is removed.
			ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.6f, 1f, 0.6f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
			AnimationSet animationSet = new AnimationSet(true);
			animationSet.addAnimation(scaleAnimation);
			animationSet.addAnimation(alphaAnimation);
			animationSet.setInterpolator(new DecelerateInterpolator());
			animationSet.setDuration(200);
			animationSet.setFillAfter(true);
			animationSet.setAnimationListener(new CenterDialogDismissListener(this));
			contentView.startAnimation(animationSet);
		}
	}

	/**
	 * Package-private route to Dialog.dismiss, called by the listener after the exit animation has
	 * finished.
	 */
	void dismissFromAnimation() {
		super.dismiss();
	}
}
