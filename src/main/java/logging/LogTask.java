/*
 * When run, writes its timestamp and message, separated by a space, as a debug line tagged
 * FirebaseCrashlytics.
 */
package logging;

import android.util.Log;

public final class LogTask implements Runnable {
    private final long timestamp;
    private final String message;

    public LogTask(LogController controller, long timestamp, String message) {
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        Log.d("FirebaseCrashlytics", timestamp + " " + message);
    }
}
