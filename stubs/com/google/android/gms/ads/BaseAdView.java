// Stand-in for Google Mobile Ads (an outside ad service, not rebuilt): a banner is a plain view. A load
// succeeds on the next main-loop turn (or fails with "no fill" when MobileAdsTestSwitch.failLoads is set).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Unlike the real banner, this one fetches nothing and shows only a light grey box sized from the
 * AdSize.
 */
public abstract class BaseAdView extends ViewGroup {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean loading;
    private boolean loaded;
    private boolean paused;
    private boolean destroyed;
    private final FrameLayout content;

    protected BaseAdView(Context context) {
        this(context, null);
    }

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new FrameLayout(context);
        content.setBackgroundColor(Color.LTGRAY);
        addView(content);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (destroyed) {
                return;
            }
            AdListener listener = adListener;
            if (MobileAdsTestSwitch.failLoads) {
                if (listener != null) {
                    listener.onAdFailedToLoad(MobileAdsTestSwitch.noFill());
                }
                return;
            }
            loaded = true;
            MobileAdsTestSwitch.viewLoads++;
            if (listener != null) {
                listener.onAdLoaded();
                // The impression is reported right after the load, whether or not the view is on
                // screen.
                listener.onAdImpression();
            }
        });
    }

    /**
     * Pausing and resuming only flip the flag that isPaused returns.
     */
    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = adSize == null ? 0 : adSize.getWidthInPixels(getContext());
        int height = adSize == null ? 0 : adSize.getHeightInPixels(getContext());
        int w = resolveSize(width, widthMeasureSpec);
        int h = resolveSize(height, heightMeasureSpec);
        content.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        content.layout(0, 0, r - l, b - t);
    }
}
