/*
 * Sends one Function1 argument to one of two static RegisterActivity handlers, depending on
 * whether the selector is 0, and returns the handler's result.
 */
package ps.mtit.hokomati.features.register;

import kotlin.jvm.functions.Function1;

// Shared callback that routes to one of the activity's handlers by selector.
public final class RegisterDispatcher implements Function1 {
    public final int selector;
    public final RegisterActivity activity;

    public RegisterDispatcher(RegisterActivity registerActivity, int i) {
        this.selector = i;
        this.activity = registerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The flag is true only for selector 0, which unboxes an Integer. Every other selector
        // treats the argument as a String.
        boolean z = true;
        if (selector != 0) {
            z = false;
        }
        if (z) {
            return RegisterActivity.showResourceToast(activity, ((Integer) obj).intValue());
        }
        return RegisterActivity.showMessage(activity, (String) obj);
    }
}
