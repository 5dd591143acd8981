/*
 * Forwards one Function1 argument to one of five static SelectCountryActivity handlers, selected
 * by the int fixed at construction. It casts the argument to each handler's type and returns the
 * handler's result.
 */
package ps.mtit.hokomati.features.selectCountry;

import app.ui.helpers.NavigationAction;

import kotlin.jvm.functions.Function1;

// Shared callback that routes to one of the activity's handlers by selector.
public final class SelectCountryDispatcher implements Function1 {
    public final int selector;
    public final SelectCountryActivity activity;

    public SelectCountryDispatcher(SelectCountryActivity selectCountryActivity, int i) {
        this.selector = i;
        this.activity = selectCountryActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 1 passes the Integer object through unchanged, so a null reaches
        // applyToolbarTitleRes, while case 3 unboxes it and throws NullPointerException on null.
        // Selectors from 4 up, or below 0, go to showMessageToast with a String.
        switch (selector) {
            case 0:
                return SelectCountryActivity.handleAction(activity, (NavigationAction) obj);
            case 1:
                return SelectCountryActivity.applyToolbarTitleRes(activity, (Integer) obj);
            case 2:
                return SelectCountryActivity.applyToolbarTitle(activity, (String) obj);
            case 3:
                return SelectCountryActivity.showIntToast(activity, ((Integer) obj).intValue());
            default:
                return SelectCountryActivity.showMessageToast(activity, (String) obj);
        }
    }
}
