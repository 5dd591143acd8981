/*
 * Kotlin one-argument function bound to a change-email activity that routes its argument to a
 * navigation, toolbar-title or toast action chosen by kind and returns that action's result.
 */
package ps.mtit.hokomati.features.changeEmail;

import kotlin.jvm.functions.Function1;

import app.ui.helpers.NavigationAction;

public final class ChangeEmailFunctionCallback implements Function1 {
    public final ChangeEmailActivity activity;
    public final int kind;

    public ChangeEmailFunctionCallback(ChangeEmailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return ChangeEmailActivity.handleAction(this.activity, (NavigationAction) arg);
            case 1:
                return ChangeEmailActivity.setToolbarTitleRes(this.activity, (Integer) arg);
            case 2:
                // Here kind 2 shows a text toast and the default sets the toolbar text, the
                // reverse of the add-order and change-mobile callbacks, so a caller's kind must
                // follow this class's own switch.
                return ChangeEmailActivity.showToastMessage(this.activity, (String) arg);
            case 3:
                return ChangeEmailActivity.showToastResource(this.activity, ((Integer) arg).intValue());
            default:
                return ChangeEmailActivity.setToolbarTitleText(this.activity, (String) arg);
        }
    }
}
