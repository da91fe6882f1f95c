/*
 * Answers a JavaScript prompt with the contents of an EditText: on click it reads the field and
 * passes the text to JsPromptResult.confirm. The text is read at click time, not when the listener
 * is built, so edits made while the dialog is open are included.
 */
package d094.dmonster.d094;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

import com.android.tools.fd.runtime.IncrementalChange;

public class PromptConfirmClickListener implements DialogInterface.OnClickListener {
    public static transient volatile IncrementalChange $change;
    public final WebViewManager.MultiWebChromeClient multiWebChromeClient;
    public final JsPromptResult result;
    public final EditText editText;
    public static final long serialVersionUID = 0L;

    public PromptConfirmClickListener(final WebViewManager.MultiWebChromeClient multiWebChromeClient, final JsPromptResult result, final EditText editText) {
        this.multiWebChromeClient = multiWebChromeClient;
        this.result = result;
        this.editText = editText;
    }

    public void onClick(final DialogInterface dialogInterface, final int which) {
        // When $change is set, the click is forwarded to it and no answer is sent from here.
        if (PromptConfirmClickListener.$change != null) {
            PromptConfirmClickListener.$change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", this, dialogInterface, which);
            return;
        }
        // Hands the typed text back to the page as prompt()'s answer.
        this.result.confirm(this.editText.getText().toString());
    }
}
