/*
 * Base holder with two untyped slots, payload and dialog. The Context constructor fills them with
 * the context and a cancelable CenterDialog. The mode constructor fills them with a map and a
 * counter, or leaves both null.
 */
package app.dialog;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public abstract class DialogHolder {

	public Object payload;
	public Object dialog;

	// Mode 2 holds a map and a counter instead of a context and a dialog.
	public DialogHolder(int mode) {
		switch (mode) {
			case 2:
				payload = new ConcurrentHashMap<>();
				dialog = new AtomicInteger(0);
				return;
			default:
				payload = null;
				dialog = null;
				return;
		}
	}

	public DialogHolder(Context context) {
		payload = context;
		CenterDialog centerDialog = new CenterDialog(context, R.style.BaseDialog);
		centerDialog.dismissing = false;
		centerDialog.cancelable = true;
		centerDialog.canceledOnTouchOutside = true;
		dialog = centerDialog;
	}

	/**
	 * Casts dialog to CenterDialog, so only holders built from a Context can call this method or
	 * showDialog.
	 */
	public void dismissDialog() {
		((CenterDialog) dialog).dismiss();
	}

	public void showDialog() {
		((CenterDialog) dialog).show();
	}

}
