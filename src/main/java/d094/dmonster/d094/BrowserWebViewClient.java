/*
 * Sends page navigation out of the WebView: each URL the WebView asks about is wrapped in an
 * ACTION_VIEW intent and started from the activity reached through the chrome client's manager.
 * Returning true tells the WebView not to load the URL itself.
 */
package d094.dmonster.d094;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.tools.fd.runtime.IncrementalChange;

public class BrowserWebViewClient extends WebViewClient {
    public static transient volatile IncrementalChange $change;
    public final WebViewManager.MultiWebChromeClient multiWebChromeClient;
    public static final long serialVersionUID = 0L;

    public BrowserWebViewClient(final WebViewManager.MultiWebChromeClient multiWebChromeClient) {
        this.multiWebChromeClient = multiWebChromeClient;
    }

    // Every link is handed to an external browser instead of loading in the WebView.
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // When the static $change hook is set, the call is forwarded to it and its boolean answer
        // is returned, skipping the body below.
        if (BrowserWebViewClient.$change != null) {
            return ((Boolean)BrowserWebViewClient.$change._access$dispatch("shouldOverrideUrlLoading.(Landroid/webkit/WebView;Ljava/lang/String;)Z", this, view, url)).booleanValue();
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        try {
            // The activity is reached through multiWebChromeClient.webViewManager.activity, so a
            // null link anywhere in that chain throws here.
            this.multiWebChromeClient.webViewManager.activity.startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles this URL: the link does nothing.
        }
        // True even when no app opened the link, so the WebView never navigates on its own.
        return true;
    }
}
