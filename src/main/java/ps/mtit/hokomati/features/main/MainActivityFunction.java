/*
 * Turns three static MainActivity callbacks into Kotlin Function1 values bound to one activity.
 * invoke casts the argument to the type the chosen callback expects and returns that callback's
 * result.
 */
package ps.mtit.hokomati.features.main;

import app.ui.helpers.NavigationAction;

import kotlin.jvm.functions.Function1;

public final class MainActivityFunction implements Function1 {
    public final int index;
    public final MainActivity activity;

    public MainActivityFunction(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return MainActivity.showToastMessage(this.activity, (String) obj);
            case 1:
                return MainActivity.handleNavigationAction(this.activity, (NavigationAction) obj);
            // Reached for every index except 0 and 1, so the argument must be a non-null Integer
            // or the cast or unboxing throws.
            default:
                return MainActivity.showToastResource(this.activity, ((Integer) obj).intValue());
        }
    }
}
