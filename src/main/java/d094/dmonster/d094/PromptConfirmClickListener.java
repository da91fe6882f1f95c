package d094.dmonster.d094;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.android.tools.fd.runtime.IncrementalChange;

/**
 * Accept button for a JavaScript prompt dialog; resolving the held result releases the waiting
 * page script.
 */
public class PromptConfirmClickListener implements DialogInterface.OnClickListener {
    public static transient volatile IncrementalChange $change;
    public final WebViewManager.MultiWebChromeClient multiWebChromeClient;
    public final JsResult result;
    public static final long serialVersionUID = 0L;

    public PromptConfirmClickListener(final WebViewManager.MultiWebChromeClient multiWebChromeClient, final JsResult result) {
        this.multiWebChromeClient = multiWebChromeClient;
        this.result = result;
    }

    public void onClick(final DialogInterface dialogInterface, final int n) {
        // While $change is set, the click is handed to it and nothing is resolved here.
        if (PromptConfirmClickListener.$change != null) {
            PromptConfirmClickListener.$change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", this, dialogInterface, n);
            return;
        }
        // A plain JsResult's confirm() takes no argument, so no typed text reaches the page.
        this.result.confirm();
    }
}
