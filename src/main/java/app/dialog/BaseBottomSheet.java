/*
 * Base for bottom sheets: the constructor builds a cancelable BottomDialog, sets the subclass's
 * view in it at full width and the given height, and then calls initViews.
 */
package app.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public abstract class BaseBottomSheet {

	public final BottomDialog dialog;
	public final Context context;

	public BaseBottomSheet(Context context, int dialogHeight) {
		this.context = context;
		dialog = new BottomDialog(context, R.style.Dialog_BottomDialog);
		dialog.dismissing = false;
		dialog.cancelable = true;
		dialog.canceledOnTouchOutside = true;
		// createContentView and initViews both run inside this constructor, before any subclass
		// field initializers have run, so they must not rely on subclass fields.
		dialog.setContentView(createContentView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight));
		initViews();
	}

	public abstract LinearLayout createContentView();

	public abstract void initViews();
}
