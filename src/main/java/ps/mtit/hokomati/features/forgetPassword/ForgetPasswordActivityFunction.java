/*
 * Wraps one of three static ForgetPasswordActivity callbacks as a Kotlin Function1 bound to one
 * activity instance. invoke casts its argument to the type that callback takes and returns
 * whatever the callback returns.
 */
package ps.mtit.hokomati.features.forgetPassword;

import app.ui.helpers.NavigationAction;

import kotlin.jvm.functions.Function1;

public final class ForgetPasswordActivityFunction implements Function1 {
    public final int index;
    public final ForgetPasswordActivity activity;

    public ForgetPasswordActivityFunction(ForgetPasswordActivity forgetPasswordActivity, int i) {
        this.index = i;
        this.activity = forgetPasswordActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        if (i == 0) {
            return ForgetPasswordActivity.handleAction(this.activity, (NavigationAction) obj);
        }
        // Index 0 is handled above and 1 below, so every other value reaches the message toast;
        // index 2, for example, casts the argument to String.
        if (i != 1) {
            return ForgetPasswordActivity.showMessageToast(this.activity, (String) obj);
        }
        return ForgetPasswordActivity.showResourceToast(this.activity, ((Integer) obj).intValue());
    }
}
