/*
 * Adapts an arbitrary View to the RefreshComponent interface. Calls are forwarded when the wrapped
 * view itself implements RefreshComponent; otherwise defaults come from the view's layout params.
 * When the constructor finds a mirrored header wrapped as content, or a mirrored footer wrapped as
 * a header, it flips it vertically. In those same cross-role cases onStateChanged shifts the
 * refresh states by one enum position. getSpinnerStyle computes the style once and caches it in
 * spinnerStyle, and equals treats two components that share a view as equal.
 */
package ui.refresh.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import api.RefreshComponent;
import api.RefreshFooter;
import api.RefreshHeader;
import api.RefreshKernel;

import constant.RefreshState;
import constant.SpinnerStyle;

import ui.scroll.ContentViewHost;
import ui.scroll.HeaderViewHost;

public abstract class RefreshWrapper extends RelativeLayout implements RefreshComponent {
    //<editor-fold desc="部分变量">
    public View wrappedView;
    /**
     * Null when the wrapped view is a plain View, in which case forwarding methods do nothing or
     * fall back to layout params.
     */
    public RefreshComponent wrappedComponent;

    /**
     * Cached result of getSpinnerStyle; null until first computed.
     */
    public SpinnerStyle spinnerStyle;
    //</editor-fold>

    //<editor-fold desc="构造函数">
    public RefreshWrapper(@NonNull View wrappedView){
        super(wrappedView.getContext(), null, 0);
        RefreshComponent wrappedComponent = wrappedView instanceof RefreshComponent ? (RefreshComponent)wrappedView : null;
        this.wrappedView = wrappedView;
        this.wrappedComponent = wrappedComponent;
        // Only the MIRRORED style is flipped, by a scaleY of -1 on the component's view; any other
        // style is left unchanged.
        if ((this instanceof ContentViewHost) && (wrappedComponent instanceof RefreshHeader) && wrappedComponent.getSpinnerStyle() == SpinnerStyle.MIRRORED) {
            wrappedComponent.getView().setScaleY(-1f);
        } else if ((this instanceof HeaderViewHost) && (wrappedComponent instanceof RefreshFooter)&& wrappedComponent.getSpinnerStyle() == SpinnerStyle.MIRRORED) {
            wrappedComponent.getView().setScaleY(-1f);
        }
    }

    /**
     * This constructor leaves wrappedView and wrappedComponent null, so getView returns this
     * wrapper and nothing is forwarded.
     */
    public RefreshWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    //</editor-fold>

    //<editor-fold desc="RefreshComponent接口实现">
    @Override
    public final void onInitialized(int height, int maxHeight) {
        // The != this check stops a component that wraps itself from calling this final method on
        // itself without end.
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onInitialized(height, maxHeight);
        } else if (wrappedView != null) {
            ViewGroup.LayoutParams lp = wrappedView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.c_2) {
                throw new NullPointerException();
            }
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshKernel kernel, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (wrappedComponent != null && wrappedComponent != this) {
            // A header hosted as content receives each state flagged shiftBackward and not noShift
            // as the enum constant one ordinal lower. For example, such a state at ordinal 5
            // arrives as ordinal 4. A footer hosted as a header gets states with shiftForward
            // moved one ordinal higher instead.
            if (this instanceof ContentViewHost && wrappedComponent instanceof RefreshHeader) {
                if (oldState.shiftBackward && oldState.shiftBackward && !oldState.noShift) oldState = RefreshState.values()[oldState.ordinal() - 1];
                if (newState.shiftBackward && newState.shiftBackward && !newState.noShift) newState = RefreshState.values()[newState.ordinal() - 1];
            } else if (this instanceof HeaderViewHost && wrappedComponent instanceof RefreshFooter) {
                if (oldState.shiftForward && oldState.shiftForward && !oldState.noShift) oldState = RefreshState.values()[oldState.ordinal() + 1];
                if (newState.shiftForward && newState.shiftForward && !newState.noShift) newState = RefreshState.values()[newState.ordinal() + 1];
            }
            wrappedComponent.onStateChanged(kernel, oldState, newState);
        }
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.setPrimaryColors(colors);
        }
    }

    @Override
    public @NonNull SpinnerStyle getSpinnerStyle() {
        // A style taken from the wrapped component is returned without caching; styles taken from
        // layout params, and the default, are stored in spinnerStyle.
        if (spinnerStyle != null) {return spinnerStyle;}
        if (wrappedComponent != null && wrappedComponent != this) {
            return wrappedComponent.getSpinnerStyle();
        }
        if (wrappedView != null) {
            ViewGroup.LayoutParams lp = wrappedView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.c_2) {
                spinnerStyle = ((SmartRefreshLayout.c_2) lp).b;
                if (spinnerStyle != null) {return spinnerStyle;}
            }

            if (lp != null) {
                int height = lp.height;
                // A height of 0 or MATCH_PARENT picks the first full-size style in VALUES order;
                // any other height falls through to DEFAULT.
                if (height == 0 || height == LayoutParams.MATCH_PARENT) {
                    for (SpinnerStyle style : SpinnerStyle.VALUES) {
                        if (style.fullSize) {
                            spinnerStyle = style;
                            return spinnerStyle;
                        }
                    }
                }
            }
        }

        // Cached, so later calls keep returning DEFAULT even if the layout params change
        // afterwards.
        spinnerStyle = SpinnerStyle.DEFAULT;
        return spinnerStyle;
    }

    @Override
    public @NonNull View getView() {
        return wrappedView == null ? this : wrappedView;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two components are also equal when their getView results are the same view object, so a
        // wrapper equals the component it wraps.
        return super.equals(obj) || obj instanceof RefreshComponent && getView() == ((RefreshComponent) obj).getView();
    }
    //</editor-fold>
}
