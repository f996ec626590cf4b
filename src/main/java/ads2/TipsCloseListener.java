/*
 * Click handler that closes the tips screen by finishing its TipsActivity, whichever view was
 * clicked.
 */
package ads2;

import android.view.View;

import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.TipsActivity;

public final class TipsCloseListener implements View.OnClickListener {
		public final TipsActivity activity;
	
		public TipsCloseListener(TipsActivity tipsActivity) {
			activity = tipsActivity;
		}
	
		 @Override
		 public void onClick(View view) {
         	activity.finish();
      	}
}
