/*
 * Robolectric test of Logger output. Entries are tagged with "Logger> " plus the caller's class
 * name, flow and err messages follow fixed formats with err logged at ERROR level, and setting the
 * static Logger.isLog to false silences every logging method.
 */
package d094.dmonster.d094;

import static org.junit.Assert.*;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Test
    public void logsTaggedLinesUntilSilenced() {
        Logger.flow(this, "step");
        Logger.err(this, "save", new IOException("disk"));
        final List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Logger> LoggerTest");
        assertEquals("flow >>> step", logs.get(0).msg);
        assertEquals("save >> IOException => disk", logs.get(1).msg);
        assertEquals(Log.ERROR, logs.get(1).type);

        // The log is cleared first so the empty check below sees only calls made while logging is
        // off.
        ShadowLog.clear();
        Logger.isLog = false;
        try {
            Logger.appStart(RuntimeEnvironment.getApplication());
            Logger.test(this, "x");
            Logger.flow("name", "x");
            Logger.line(this);
            Logger.err(this, "x");
            assertTrue(ShadowLog.getLogs().isEmpty());
        } finally {
            // isLog is static and outlives this test, so it is restored in finally so other tests
            // still log.
            Logger.isLog = true;
        }
    }
}
