/*
 * Dialog button listener that settles a JavaScript dialog as accepted: on click it calls confirm()
 * on the JsResult given to the constructor, so the waiting page script resumes with a positive
 * answer.
 */
package d094.dmonster.d094;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.android.tools.fd.runtime.IncrementalChange;

public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public static transient volatile IncrementalChange $change;
    public final WebViewManager.MultiWebChromeClient multiWebChromeClient;
    public final JsResult result;
    public static final long serialVersionUID = 0L;

    public ConfirmClickListener(final WebViewManager.MultiWebChromeClient multiWebChromeClient, final JsResult result) {
        this.multiWebChromeClient = multiWebChromeClient;
        this.result = result;
    }

    public void onClick(final DialogInterface dialogInterface, final int which) {
        // When $change is set, the click is forwarded to it and this method returns without
        // confirming.
        if (ConfirmClickListener.$change != null) {
            ConfirmClickListener.$change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", this, dialogInterface, which);
            return;
        }
        // The button index is ignored, so whichever button carries this listener confirms.
        this.result.confirm();
    }
}
