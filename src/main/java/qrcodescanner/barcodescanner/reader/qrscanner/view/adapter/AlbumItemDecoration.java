/*
 * Spaces grid items so that every column loses the same width. With spanCount 3 and spacing 30,
 * positions 0, 1 and 2 get left/right of 0/20, 10/10 and 20/0. Items after the first row also get
 * topSpacing above them. spanCount must be set to a non-zero value before layout.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AlbumItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int topSpacing;
    public int spacing;

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int span = spanCount;
        int leftOffset = (childAdapterPosition % span) * spacing;
        outRect.left = leftOffset / span;
        outRect.right = spacing - ((childAdapterPosition % span) + 1) * spacing / span;
        if (childAdapterPosition >= span) {
            outRect.top = topSpacing;
        }
    }
}
