/*
 * Posts one of three static MainActivity steps as a Runnable, with the index chosen at
 * construction deciding which one run performs on the bound activity.
 */
package ps.mtit.hokomati.features.main;

public final class MainActivityRunnable implements Runnable {
    public final int index;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int i = this.index;
        if (i == 0) {
            MainActivity.setupBottomNavigation(this.activity);
        } else if (i != 1) {
            MainActivity.clearFirstClick(this.activity);
        } else {
            MainActivity.dispatchActionEvent(this.activity);
        }
    }
}
