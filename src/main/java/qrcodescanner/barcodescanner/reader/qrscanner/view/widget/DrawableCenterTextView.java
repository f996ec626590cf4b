/*
 * A text view that draws its own left, top, right and bottom icons at sizes given by custom
 * attributes, and keeps the text and its icons centred as one group. The constructor reads the
 * four drawables and their pixel sizes into arrays indexed left, top, right, bottom. onDraw shifts
 * the canvas to offset the group, lets the text view draw the text, then places each icon beside
 * the measured text, using the compound drawable padding as the gap.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public class DrawableCenterTextView extends AppCompatTextView {

    public final Drawable[] drawables = new Drawable[4];
    public final int[] drawableWidths = new int[4];
    public final int[] drawableHeights = new int[4];

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        setGravity(Gravity.CENTER);
        // The numbers passed below are positional indexes into the DrawableTextView styleable and
        // must match its attribute order. A missing size reads as 0.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        // order: left, top, right, bottom
        drawables[0] = array.getDrawable(3);
        drawables[1] = array.getDrawable(9);
        drawables[2] = array.getDrawable(6);
        drawables[3] = array.getDrawable(0);
        drawableWidths[0] = array.getDimensionPixelSize(5, 0);
        drawableWidths[1] = array.getDimensionPixelSize(11, 0);
        drawableWidths[2] = array.getDimensionPixelSize(8, 0);
        drawableWidths[3] = array.getDimensionPixelSize(2, 0);
        drawableHeights[0] = array.getDimensionPixelSize(4, 0);
        drawableHeights[1] = array.getDimensionPixelSize(10, 0);
        drawableHeights[2] = array.getDimensionPixelSize(7, 0);
        drawableHeights[3] = array.getDimensionPixelSize(1, 0);
        array.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int compoundDrawablePadding = getCompoundDrawablePadding();
        int translationX = 0, translationY = 0;
        // Half the icon width plus the padding recentres the group: a 40 px left icon with 8 px
        // padding shifts everything 24 px right. With icons on both sides, only the difference in
        // their widths matters.
        if (drawables[0] != null && drawables[2] != null) {
            translationX = (drawableWidths[0] - drawableWidths[2]) / 2;
        } else if (drawables[0] != null) {
            translationX = (drawableWidths[0] + compoundDrawablePadding) / 2;
        } else if (drawables[2] != null) {
            translationX = -(drawableWidths[2] + compoundDrawablePadding) / 2;
        }
        if (drawables[1] != null && drawables[3] != null) {
            translationY = (drawableHeights[1] - drawableHeights[3]) / 2;
        } else if (drawables[1] != null) {
            translationY = (drawableHeights[1] + compoundDrawablePadding) / 2;
        } else if (drawables[3] != null) {
            translationY = -(drawableHeights[3] + compoundDrawablePadding) / 2;
        }
        // The translation is not undone, so the icons drawn below move with the text.
        canvas.translate(translationX, translationY);
        super.onDraw(canvas);
        int cx = (getWidth() - getPaddingRight() + getPaddingLeft()) / 2;
        int cy = (getHeight() - getPaddingBottom() + getPaddingTop()) / 2;
        // Measures the hint when the text is empty, so the icons still hug what is visible. Both
        // values are halves, of the text width and of the line height.
        float textWidth = getPaint().measureText((getText().toString().isEmpty() && getHint() != null ? getHint() : getText()).toString()) / 2;
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        float textHeight = (fontMetrics.descent - fontMetrics.ascent) / 2;
        if (drawables[0] != null) {
            // With cx 200, padding 8, text half-width 50 and a 40 px icon, l = 102. After the 24
            // px shift, the icon spans 126 to 166 and the text 174 to 274, so the group is centred
            // on 200.
            int l = (int) (cx - compoundDrawablePadding - textWidth - drawableWidths[0]);
            int t = (int) (cy - drawableHeights[0] / 2);
            drawables[0].setBounds(l, t, l + drawableWidths[0], t + drawableHeights[0]);
            canvas.save();
            drawables[0].draw(canvas);
            canvas.restore();
        }
        if (drawables[2] != null) {
            int l = (int) (cx + textWidth + compoundDrawablePadding);
            int t = (int) (cy - drawableHeights[2] / 2);
            drawables[2].setBounds(l, t, l + drawableWidths[2], t + drawableHeights[2]);
            canvas.save();
            drawables[2].draw(canvas);
            canvas.restore();
        }
        if (drawables[1] != null) {
            int l = (int) (cx - drawableWidths[1] / 2);
            int t = (int) (cy - textHeight - compoundDrawablePadding);
            // t is the icon's bottom edge, so the top icon extends upward from one padding above
            // the text.
            drawables[1].setBounds(l, t - drawableHeights[1], l + drawableWidths[1], t);
            canvas.save();
            drawables[1].draw(canvas);
            canvas.restore();
        }
        if (drawables[3] != null) {
            int l = (int) (cx - drawableWidths[3] / 2);
            int t = (int) (cy + textHeight + compoundDrawablePadding);
            drawables[3].setBounds(l, t, l + drawableWidths[3], t + drawableHeights[3]);
            canvas.save();
            drawables[3].draw(canvas);
            canvas.restore();
        }
    }
}
