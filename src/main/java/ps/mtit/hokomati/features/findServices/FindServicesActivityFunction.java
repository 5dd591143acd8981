/*
 * Adapts FindServicesActivity callbacks to Kotlin's one-argument Function1, so they can be passed
 * where a function value is expected. The index fixed at construction chooses which of five static
 * FindServicesActivity methods invoke forwards to. That method gets the bound activity and the
 * argument cast to the type it expects, and its return value is handed back unchanged.
 */
package ps.mtit.hokomati.features.findServices;

import app.ui.helpers.NavigationAction;

import kotlin.jvm.functions.Function1;

public final class FindServicesActivityFunction implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 3 each pick a handler, and any other value, negatives
     * included, falls through to the message toast.
     */
    public final int index;
    public final FindServicesActivity activity;

    public FindServicesActivityFunction(FindServicesActivity findServicesActivity, int i) {
        this.index = i;
        this.activity = findServicesActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return FindServicesActivity.handleAction(this.activity, (NavigationAction) obj);
            case 1:
                return FindServicesActivity.onValueUpdated(this.activity, (Integer) obj);
            case 2:
                return FindServicesActivity.onTextUpdated(this.activity, (String) obj);
            case 3:
                // Unboxing here means a null argument throws NullPointerException before the
                // activity is reached.
                return FindServicesActivity.showToastResource(this.activity, ((Integer) obj).intValue());
            default:
                return FindServicesActivity.showToastMessage(this.activity, (String) obj);
        }
    }
}
