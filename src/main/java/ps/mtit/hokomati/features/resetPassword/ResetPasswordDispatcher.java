/*
 * Forwards one Function1 argument to one of three static ResetPasswordActivity handlers, chosen by
 * a selector set in the constructor, and returns the handler's result.
 */
package ps.mtit.hokomati.features.resetPassword;

import app.ui.helpers.NavigationAction;

import kotlin.jvm.functions.Function1;

// Shared callback that routes to one of the activity's handlers by selector.
public final class ResetPasswordDispatcher implements Function1 {
    public final int selector;
    public final ResetPasswordActivity activity;

    public ResetPasswordDispatcher(ResetPasswordActivity resetPasswordActivity, int i) {
        this.selector = i;
        this.activity = resetPasswordActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 1 unboxes an Integer, so a null argument throws NullPointerException. Any selector
        // other than 0 or 1 casts the argument to String for showMessage.
        switch (selector) {
            case 0:
                return ResetPasswordActivity.handleAction(activity, (NavigationAction) obj);
            case 1:
                return ResetPasswordActivity.showMessageRes(activity, ((Integer) obj).intValue());
            default:
                return ResetPasswordActivity.showMessage(activity, (String) obj);
        }
    }
}
