/*
 * A WebView that adds nothing but the single-context constructor.
 */
package dialog;

import android.content.Context;
import android.webkit.WebView;

public final class PolicyWebView extends WebView {
   public PolicyWebView(Context context) {
      super(context);
   }
}
