/*
 * Kotlin one-argument function bound to a create-incident activity that dispatches on kind: 0
 * handles a navigation action, 1 and 2 update the toolbar title from a resource id or a string, 3
 * shows a toast from a resource id, and any other kind shows a toast with the given string.
 */
package ps.mtit.hokomati.features.createIncident;

import kotlin.jvm.functions.Function1;

import app.ui.helpers.NavigationAction;

public final class CreateIncidentFunctionCallback implements Function1 {
    public final CreateIncidentActivity activity;
    public final int kind;

    public CreateIncidentFunctionCallback(CreateIncidentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return CreateIncidentActivity.handleAction(this.activity, (NavigationAction) arg);
            case 1:
                return CreateIncidentActivity.updateToolbarTitleRes(this.activity, (Integer) arg);
            case 2:
                return CreateIncidentActivity.updateToolbarTitle(this.activity, (String) arg);
            case 3:
                return CreateIncidentActivity.showToastRes(this.activity, ((Integer) arg).intValue());
            default:
                return CreateIncidentActivity.showToastMessage(this.activity, (String) arg);
        }
    }
}
