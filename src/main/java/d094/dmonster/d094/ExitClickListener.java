/*
 * Handles the OK button of MainActivity's exit dialog. It holds the activity that built the dialog
 * and, once pressed, shuts down both that activity and the whole app process.
 */
package d094.dmonster.d094;

import android.content.DialogInterface;
import android.os.Process;

public class ExitClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    // Closes the app completely: finish, send the task back and kill the process
    public void onClick(DialogInterface dialog, int id) {
        this.activity.finish();
        this.activity.moveTaskToBack(true);
        // Killing the process also drops static state, so values like Logger.isLog reset on the
        // next launch.
        Process.killProcess(Process.myPid());
    }
}
