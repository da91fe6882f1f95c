/*
 * Holds the Activity given at construction in a public field.
 */
package d094.dmonster.d094;

import android.app.Activity;

public class WebJavascript {

    public Activity activity;
    public WebJavascript(Activity activity) {
        this.activity = activity;
    }


}
