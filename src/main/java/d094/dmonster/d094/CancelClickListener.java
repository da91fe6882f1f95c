/*
 * Dialog button listener that settles a JavaScript dialog as cancelled: on click it calls cancel()
 * on the JsResult passed to the constructor, releasing the page script waiting on that dialog.
 */
package d094.dmonster.d094;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.android.tools.fd.runtime.IncrementalChange;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public static transient volatile IncrementalChange $change;
    public final WebViewManager.MultiWebChromeClient multiWebChromeClient;
    public final JsResult result;
    public static final long serialVersionUID = 0L;

    public CancelClickListener(final WebViewManager.MultiWebChromeClient multiWebChromeClient, final JsResult result) {
        this.multiWebChromeClient = multiWebChromeClient;
        this.result = result;
    }

    public void onClick(final DialogInterface dialogInterface, final int which) {
        // When $change is set, the click is forwarded to it and this method returns without
        // touching result.
        if (CancelClickListener.$change != null) {
            CancelClickListener.$change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", this, dialogInterface, which);
            return;
        }
        // The dialog and button index are ignored, so any button this is attached to cancels.
        this.result.cancel();
    }
}
