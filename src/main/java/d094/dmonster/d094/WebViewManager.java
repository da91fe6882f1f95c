/*
 * Configures one WebView so page scripts run, can reach a WebJavascript object under the name
 * AppData.WEB_APP_ID, and can open windows. The constructor does all the wiring and keeps only the
 * Activity. MultiWebChromeClient later uses that Activity to build native dialogs for alert,
 * confirm and prompt, and to create popup windows. Each dialog button gets a listener that holds
 * the page's JsResult, so the script stays paused until the user picks a button.
 */
package d094.dmonster.d094;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

/**
 * Sets up the app's WebView: JavaScript, the WebJavascript bridge, the site's own links in the app.
 */
public class WebViewManager {
    public final Activity activity;

    public WebViewManager(final Activity activity, final WebView webView) {
        this.activity = activity;
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Both window settings are needed for window.open from the page to reach onCreateWindow
        // below.
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.addJavascriptInterface(new WebJavascript(activity), AppData.WEB_APP_ID);
        // A plain WebViewClient keeps link clicks inside this WebView rather than handing them to
        // another app; MainActivityTest checks that it returns false for the site's URLs.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new MultiWebChromeClient(this));
    }

    /**
     * The page's dialogs can't be cancelled: each JsResult is resolved once, by a button.
     */
    public static class MultiWebChromeClient extends WebChromeClient {
        public final WebViewManager webViewManager;

        public MultiWebChromeClient(final WebViewManager webViewManager) {
            this.webViewManager = webViewManager;
        }

        /**
         * The dialogs are non-cancelable so Back or an outside tap cannot dismiss them without a
         * button, which would leave the JsResult unresolved and the page's script waiting.
         */
        private AlertDialog.Builder dialog(final String message) {
            return new AlertDialog.Builder(this.webViewManager.activity).setMessage(message).setCancelable(false);
        }

        @Override
        public boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result) {
            dialog(message).setPositiveButton(android.R.string.ok, new ConfirmClickListener(this, result)).show();
            // Returning true tells the WebView the app shows this dialog itself and will resolve
            // result later through the listener.
            return true;
        }

        @Override
        public boolean onJsConfirm(final WebView view, final String url, final String message, final JsResult result) {
            dialog(message)
                    .setPositiveButton(android.R.string.ok, new ConfirmClickListener(this, result))
                    .setNegativeButton(android.R.string.cancel, new CancelClickListener(this, result))
                    .show();
            return true;
        }

        @Override
        public boolean onJsPrompt(final WebView view, final String url, final String message, final String defaultValue, final JsPromptResult result) {
            // The field starts with the page's default value; whatever it holds when OK is pressed
            // is what the prompt listener returns to the page.
            final EditText editText = new EditText(this.webViewManager.activity);
            editText.setText(defaultValue);
            dialog(message)
                    .setView(editText)
                    .setPositiveButton(android.R.string.ok, new PromptConfirmClickListener(this, result, editText))
                    .setNegativeButton(android.R.string.cancel, new CancelClickListener(this, result))
                    .show();
            return true;
        }

        @Override
        public boolean onCreateWindow(final WebView view, final boolean isDialog, final boolean isUserGesture, final Message resultMsg) {
            // The popup is never added to a layout. Its BrowserWebViewClient sends each navigation
            // to an outside app as an ACTION_VIEW intent, as MainActivityTest checks, so the popup
            // itself loads nothing.
            final WebView newWebView = new WebView(this.webViewManager.activity);
            newWebView.setWebViewClient(new BrowserWebViewClient(this));
            ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
            // Sending the message hands the new WebView back to the opening WebView; the cast
            // relies on resultMsg.obj being the WebViewTransport the framework supplies here.
            resultMsg.sendToTarget();
            return true;
        }
    }
}
