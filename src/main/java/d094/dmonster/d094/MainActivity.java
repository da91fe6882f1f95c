/*
 * Entry Activity. onCreate logs the launch, then builds, configures and loads the WebView in that
 * order, and keeps the view in a public field that the Back handler and tests read. When the page
 * history runs out, quitting is handed to ExitClickListener.
 */
package d094.dmonster.d094;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The app's start: one WebView filling the screen, set up by WebViewManager, on AppData.URL.
 */
public class MainActivity extends Activity {
    public WebView webView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.appStart(this);
        this.webView = new WebView(this);
        setContentView(this.webView);
        // Configuration has to happen before loadUrl so that the first page already has
        // JavaScript, the bridge and both clients. The manager instance itself is not kept; its
        // work is done in the constructor.
        new WebViewManager(this, this.webView);
        this.webView.loadUrl(AppData.URL);
    }

    // Back goes through the page history first; on the first page it asks before the app exits.
    @Override
    public void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_message)
                .setPositiveButton(android.R.string.ok, new ExitClickListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
