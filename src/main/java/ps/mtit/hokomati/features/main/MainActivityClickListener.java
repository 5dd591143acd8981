/*
 * Serves as a dialog button listener for MainActivity, forwarding the dialog and the clicked
 * button's value to one of two static settings-opening methods chosen by index.
 */
package ps.mtit.hokomati.features.main;

public final class MainActivityClickListener implements android.content.DialogInterface.OnClickListener {
    public final int index;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        // Only index 0 takes the dialog path, and every nonzero index, such as 1 or -1, goes to
        // the rationale variant.
        if (this.index != 0) {
            MainActivity.openAppSettingsFromRationale(this.activity, dialogInterface, i);
        } else {
            MainActivity.openAppSettingsFromDialog(this.activity, dialogInterface, i);
        }
    }
}
