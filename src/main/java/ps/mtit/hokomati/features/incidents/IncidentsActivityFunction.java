/*
 * Lets IncidentsActivity hand one of five static handlers to code that expects a Kotlin Function1.
 * The constructor's index fixes the handler, and invoke passes the stored activity plus the cast
 * argument through, returning the handler's result.
 */
package ps.mtit.hokomati.features.incidents;

import app.ui.helpers.NavigationAction;

import kotlin.jvm.functions.Function1;

public final class IncidentsActivityFunction implements Function1 {
    public final int index;
    public final IncidentsActivity activity;

    public IncidentsActivityFunction(IncidentsActivity incidentsActivity, int i) {
        this.index = i;
        this.activity = incidentsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 to 3 are explicit, and every other index, such as 7 or -1, takes the default
        // branch and needs a String argument.
        switch (this.index) {
            case 0:
                return IncidentsActivity.handleAction(this.activity, (NavigationAction) obj);
            case 1:
                return IncidentsActivity.onValueUpdated(this.activity, (Integer) obj);
            case 2:
                return IncidentsActivity.onTextUpdated(this.activity, (String) obj);
            case 3:
                // A non-Integer argument fails the cast with ClassCastException, and a null one
                // fails on unboxing.
                return IncidentsActivity.showToastResource(this.activity, ((Integer) obj).intValue());
            default:
                return IncidentsActivity.showToastMessage(this.activity, (String) obj);
        }
    }
}
