/*
 * Shows a caller-supplied view group in a translucent dialog with no title bar, over a
 * half-transparent black backdrop, sized from a width and height given in dp. The constructor only
 * stores the view, size and activity. onCreate builds the backdrop, adds a 60 dp close button and
 * the view, and sets the backdrop as content. Tapping the button or the backdrop reaches dismiss
 * through the static bridges a and b, via n_2 and m_2. dismiss detaches the view before closing,
 * so an Android parent can take it again afterwards.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.applovin.sdk.AppLovinSdkUtils;

public class e
    extends Dialog
{

    public e(ViewGroup viewgroup, AppLovinSdkUtils.Size size, Activity activity)
    {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        are = viewgroup;
        arf = size;
        ahP = activity;
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before any content is set,
        // as onCreate does later.
        requestWindowFeature(1);
    }

    public void dismiss()
    {
        ahS.removeView(are);
        super.dismiss();
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        android.widget.RelativeLayout.LayoutParams params = androidx.appcompat.view.a_2.f(AppLovinSdkUtils.dpToPx(ahP, arf.getWidth()), AppLovinSdkUtils.dpToPx(ahP, arf.getHeight()), 13);
        are.setLayoutParams(params);
        int i = AppLovinSdkUtils.dpToPx(ahP, 60);
        params = new android.widget.RelativeLayout.LayoutParams(i, i);
        // Rules 14 and 12 are CENTER_HORIZONTAL and ALIGN_PARENT_BOTTOM, placing the close button
        // at the bottom center.
        params.addRule(14);
        params.addRule(12);
        ImageButton imagebutton = new ImageButton(ahP);
        imagebutton.setLayoutParams(params);
        imagebutton.setImageDrawable(ahP.getResources().getDrawable(com.applovin.sdk.R.drawable.applovin_ic_x_mark));
        imagebutton.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
        // A color of -1 is opaque white, so the icon is tinted white.
        imagebutton.setColorFilter(-1);
        imagebutton.setBackground(null);
        imagebutton.setOnClickListener(new m_2(this, 0));
        ahS = new RelativeLayout(ahP);
        ahS.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(-1, -1));
        // Alpha 0x80 over black dims the screen behind by about half.
        ahS.setBackgroundColor(0x80000000);
        ahS.addView(imagebutton);
        // Added after the button, so the view draws above it wherever they overlap.
        ahS.addView(are);
        ahS.setOnClickListener(new n_2(this, 0));
        setContentView(ahS);
    }

    public static void a(e adpreviewdialog, View view)
    {
        adpreviewdialog.p(view);
    }

    public static void b(e adpreviewdialog, View view)
    {
        adpreviewdialog.o(view);
    }

    private void o(View view)
    {
        dismiss();
    }

    private void p(View view)
    {
        dismiss();
    }

    private Activity ahP;
    private ViewGroup are;
    private AppLovinSdkUtils.Size arf;
    private RelativeLayout ahS;
}
