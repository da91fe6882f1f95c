package d094.dmonster.d094;

import android.content.DialogInterface;
import android.os.Process;

public class MainActivity$1 implements DialogInterface.OnClickListener {

    public final /* synthetic */ MainActivity this$0;

    public MainActivity$1(MainActivity this$0) {
        this.this$0 = this$0;
    }

    // Closes the app completely: finish, send the task back and kill the process
    public void onClick(DialogInterface dialog, int id) {
        this.this$0.finish();
        this.this$0.moveTaskToBack(true);
        // Killing the process also drops static state, so values like Logger.isLog reset on the
        // next launch.
        Process.killProcess(Process.myPid());
    }
}
