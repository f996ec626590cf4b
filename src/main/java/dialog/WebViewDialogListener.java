/*
 * When its dialog is shown, sets up the given web view for a scalable page with JavaScript on and
 * loads a fixed policy address into it.
 */
package dialog;

import android.content.DialogInterface;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

public final class WebViewDialogListener implements DialogInterface.OnShowListener {
   public final String url;
   public final PolicyWebView webView;

   /**
    * The parameter is the web view, not a dialog, and every instance uses the same address.
    */
   public WebViewDialogListener(PolicyWebView dialog) {
      this.webView = dialog;
      this.url = "https://policy-host.example/policy.html";
   }

   @Override
   public void onShow(DialogInterface dialog) {
      PolicyWebView view = this.webView;
      WebSettings settings = view.getSettings();
      settings.setJavaScriptEnabled(true);
      settings.setUseWideViewPort(true);
      settings.setLoadWithOverviewMode(true);
      settings.setSupportZoom(true);
      // The page is fetched from the network on every show.
      settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
      // A plain WebViewClient keeps link navigation inside this view instead of handing it to
      // another app.
      view.setWebViewClient(new WebViewClient());
      view.loadUrl(this.url);
   }
}
