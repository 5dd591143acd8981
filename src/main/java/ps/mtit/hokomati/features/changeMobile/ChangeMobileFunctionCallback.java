/*
 * Kotlin one-argument function tied to a change-mobile activity; kind selects navigation handling
 * (0), toolbar title from a resource (1) or text (2), or a toast from a resource (3) or text (any
 * other), and the chosen static method's return value is returned.
 */
package ps.mtit.hokomati.features.changeMobile;

import kotlin.jvm.functions.Function1;

import app.ui.helpers.NavigationAction;

public final class ChangeMobileFunctionCallback implements Function1 {
    public final ChangeMobileActivity activity;
    public final int kind;

    public ChangeMobileFunctionCallback(ChangeMobileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return ChangeMobileActivity.handleAction(this.activity, (NavigationAction) arg);
            case 1:
                return ChangeMobileActivity.setToolbarTitleRes(this.activity, (Integer) arg);
            case 2:
                return ChangeMobileActivity.setToolbarTitle(this.activity, (String) arg);
            case 3:
                // Unboxes the Integer, so a null resource id throws NullPointerException here.
                return ChangeMobileActivity.showToastRes(this.activity, ((Integer) arg).intValue());
            default:
                return ChangeMobileActivity.showToastMessage(this.activity, (String) arg);
        }
    }
}
