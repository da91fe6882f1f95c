/*
 * Robolectric tests that drive the real MainActivity through launch, Back handling, the page's
 * JavaScript dialogs and popup windows. Each test gets a freshly built activity, the chrome client
 * WebViewManager installed, and a list that records results reported by JsResult callbacks.
 * Dialogs are fetched through ShadowAlertDialog and clicked with the main looper drained, so click
 * listeners have run before anything is asserted.
 */
package d094.dmonster.d094;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.view.KeyEvent;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final WebChromeClient client = shadowOf(activity.webView).getWebChromeClient();
    /**
     * The tests expect only confirmed results to land here; cancelled ones are checked through the
     * shadow's wasCancelled instead.
     */
    private final List<JsResult> resolved = new ArrayList<>();

    private static void click(final AlertDialog dialog, final int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs anything the click posted, so its effects are in place
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog pressBack() {
        // A full down/up pair is sent because Activity treats Back as pressed on the key-up that
        // follows a tracked key-down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Gives null when no dialog has been shown, which is how the history test proves Back
        // asked nothing.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void launchLoadsTheUrlWithTheBridgeAndLogsTheStart() {
        final ShadowWebView shadow = shadowOf(activity.webView);
        assertEquals(AppData.URL, shadow.getLastLoadedUrl());
        final WebSettings settings = activity.webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled() && settings.supportMultipleWindows() && settings.getJavaScriptCanOpenWindowsAutomatically());
        assertSame(activity, ((WebJavascript) shadow.getJavascriptInterface("AndroidApp")).activity);
        assertSame(activity, ((WebViewManager.MultiWebChromeClient) shadow.getWebChromeClient()).webViewManager.activity);
        // False means the site's own pages open inside the app's WebView.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(activity.webView, AppData.URL + "/page"));
        // The launch entry is tagged with the app's package, d094.dmonster.d094, rather than a
        // class name.
        assertTrue(ShadowLog.getLogsForTag("Logger> d094.dmonster.d094").get(0).msg.contains("App Start"));
    }

    @Test
    public void backWithHistoryGoesBackWithoutDialog() {
        // Two history entries make canGoBack true, so one Back press must call goBack exactly once
        // and show no dialog.
        shadowOf(activity.webView).pushEntryToHistory(AppData.URL);
        shadowOf(activity.webView).pushEntryToHistory(AppData.URL + "/next");
        assertNull(pressBack());
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
    }

    @Test
    public void backOnFirstPageAsksThenCancelKeepsRunningAndOkExits() {
        final AlertDialog dialog = pressBack();
        assertEquals(activity.getString(R.string.exit_message), shadowOf(dialog).getMessage().toString());
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        // Cancel only dismisses the dialog: the activity is not finishing and the process was not
        // killed.
        assertFalse(dialog.isShowing() || activity.isFinishing() || ShadowProcess.wasKilled(Process.myPid()));
        // Back on the same first page shows a fresh exit dialog, and its OK runs
        // ExitClickListener.
        click(pressBack(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
    }

    private AlertDialog shown(final String message) {
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        // Every JavaScript dialog must be non-cancelable so its JsResult cannot be left hanging.
        assertFalse(shadowOf(dialog).isCancelable());
        return dialog;
    }

    @Test
    public void alertOkReleasesThePage() {
        final JsResult result = new JsResult(resolved::add);
        assertTrue(client.onJsAlert(activity.webView, AppData.URL, "hello", result));
        click(shown("hello"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(resolved.size() == 1 && result.getResult());
    }

    @Test
    public void confirmOkAnswersTrueAndCancelFalse() {
        final JsResult ok = new JsResult(resolved::add), cancel = new JsResult(resolved::add);
        assertTrue(client.onJsConfirm(activity.webView, AppData.URL, "sure?", ok));
        click(shown("sure?"), AlertDialog.BUTTON_POSITIVE);
        client.onJsConfirm(activity.webView, AppData.URL, "really?", cancel);
        click(shown("really?"), AlertDialog.BUTTON_NEGATIVE);
        // Exactly one entry, from the confirmed dialog; the cancelled one is seen only on its
        // shadow.
        assertTrue(resolved.size() == 1 && ok.getResult() && shadowOf(cancel).wasCancelled());
    }

    @Test
    public void promptOkHandsBackTheTypedTextAndCancelNull() {
        final JsPromptResult ok = new JsPromptResult(resolved::add), cancel = new JsPromptResult(resolved::add);
        assertTrue(client.onJsPrompt(activity.webView, AppData.URL, "name?", "anon", ok));
        final AlertDialog dialog = shown("name?");
        final EditText editText = (EditText) shadowOf(dialog).getView();
        assertEquals("anon", editText.getText().toString());
        // Text typed over the default, "anon" here, is what OK must hand back to the page.
        editText.setText("Kim");
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Kim", ok.getStringResult());
        // An empty default still shows the dialog; Cancel adds nothing to resolved and marks the
        // result cancelled.
        client.onJsPrompt(activity.webView, AppData.URL, "age?", "", cancel);
        click(shown("age?"), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(resolved.size() == 1 && shadowOf(cancel).wasCancelled());
    }

    @Test
    public void newWindowOpensItsNavigationInTheBrowser() {
        // WebViewTransport is an inner class of WebView, so it is created from an existing view;
        // onCreateWindow puts the new WebView into it.
        final WebView.WebViewTransport transport = activity.webView.new WebViewTransport();
        // The message targets a handler on the main looper, so sendToTarget inside onCreateWindow
        // has somewhere to deliver.
        assertTrue(client.onCreateWindow(activity.webView, false, true, Message.obtain(new Handler(Looper.getMainLooper()), 0, transport)));
        final WebView window = transport.getWebView();
        final String url = "http://other.example/page";
        assertTrue(shadowOf(window).getWebViewClient().shouldOverrideUrlLoading(window, url));
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        // The navigation went out as the intent above, so the popup itself loaded nothing.
        assertNull(shadowOf(window).getLastLoadedUrl());
        // With checkActivities on, Robolectric throws when an intent has no handling activity. The
        // client must still return true for a scheme nothing handles, so no exception may escape
        // it.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(shadowOf(window).getWebViewClient().shouldOverrideUrlLoading(window, "nohandler:x"));
    }

    @Test
    public void incrementalChangeTakesTheClickAndLeavesTheResultUnresolved() {
        final List<String> dispatched = new ArrayList<>();
        // With a $change hook set, every listener click goes to the hook by method signature and
        // the JsResult is left untouched. That is why resolved stays empty and nothing is
        // cancelled below.
        ConfirmClickListener.$change = CancelClickListener.$change = PromptConfirmClickListener.$change =
                (signature, args) -> dispatched.add(signature);
        try {
            final JsResult confirm = new JsResult(resolved::add);
            client.onJsConfirm(activity.webView, AppData.URL, "sure?", confirm);
            click(shown("sure?"), AlertDialog.BUTTON_POSITIVE);
            // The confirm dialog is still the latest one, so its other button takes the second
            // diverted click.
            click(shown("sure?"), AlertDialog.BUTTON_NEGATIVE);
            client.onJsPrompt(activity.webView, AppData.URL, "name?", "anon", new JsPromptResult(resolved::add));
            click(shown("name?"), AlertDialog.BUTTON_POSITIVE);
            assertEquals(3, dispatched.size());
            assertTrue(resolved.isEmpty() && !shadowOf(confirm).wasCancelled());
        } finally {
            // The hooks are static, so they are reset in finally; otherwise later tests would see
            // their clicks diverted.
            ConfirmClickListener.$change = CancelClickListener.$change = PromptConfirmClickListener.$change = null;
        }
    }
}
