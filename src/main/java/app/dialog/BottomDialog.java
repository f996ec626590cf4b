/*
 * A Dialog pinned to the bottom of the screen whose content slides up when shown and slides down
 * before it closes. Each setContentView overload records the view in contentView so that show and
 * dismiss can animate it. dismiss only starts the exit animation. BottomDialogDismissListener sets
 * dismissing while that animation runs, then calls dismissFromAnimation to close the window. The
 * cancel flags are applied in onCreate, so callers set them before the dialog is first shown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class BottomDialog extends Dialog {

	/**
	 * Set true by the dismiss listener while the exit animation runs; dismiss returns early while
	 * it is true.
	 */
	public boolean dismissing;
	public boolean cancelable;
	public boolean canceledOnTouchOutside;
	public View contentView;

	public BottomDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Zero decor padding lets the content reach the edges of the window.
		getWindow().getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
		int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
		// Width is the shorter screen side, so the sheet keeps the same width after rotation:
		// 1080x2340 gives 1080 in portrait, and 2340x1080 gives 1080 in landscape.
		params.width = screenWidth < screenHeight ? screenWidth : screenHeight;
		getWindow().setAttributes(params);
		setCancelable(cancelable);
		setCanceledOnTouchOutside(canceledOnTouchOutside);
	}

	@Override
	public void show() {
		super.show();
		if (contentView != null) {
			// Moves from one of its own heights below (y from 1 to 0, relative to itself) up to
			// its resting place, while fading from 0.6 to 1 over 200 ms.
			TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
			AlphaAnimation alphaAnimation = new AlphaAnimation(0.6f, 1f);
			AnimationSet animationSet = new AnimationSet(true);
			animationSet.addAnimation(translateAnimation);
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
		// Inflated without a parent, so the layout attributes on the root of the inflated layout
		// are not applied.
		contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
		super.setContentView(contentView);
	}

	@Override
	public void dismiss() {
		// A repeated dismiss while the exit animation is running is ignored.
		if (dismissing) {
			return;
		}
		if (contentView != null) {
			TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
			AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.6f);
			AnimationSet animationSet = new AnimationSet(true);
			animationSet.addAnimation(translateAnimation);
			animationSet.addAnimation(alphaAnimation);
			animationSet.setInterpolator(new DecelerateInterpolator());
			animationSet.setDuration(200);
			// Fill-after holds the slid-down frame until the posted dismissal removes the window,
			// so the view does not jump back.
			animationSet.setFillAfter(true);
			animationSet.setAnimationListener(new BottomDialogDismissListener(this));
			contentView.startAnimation(animationSet);
		}
	}

	/**
	 * Calls Dialog.dismiss directly, bypassing the animated override; the listener calls it once
	 * the exit animation has ended.
	 */
	void dismissFromAnimation() {
		super.dismiss();
	}
}
