/*
 * Forwards one Function1 argument to one of three static PinCodeActivity handlers, chosen by a
 * selector set in the constructor, and returns that handler's result.
 */
package ps.mtit.hokomati.features.pinCode;

import app.ui.helpers.NavigationAction;

import kotlin.jvm.functions.Function1;

// Shared callback that routes to one of the activity's handlers by selector.
public final class PinCodeDispatcher implements Function1 {
    public final int selector;
    public final PinCodeActivity activity;

    public PinCodeDispatcher(PinCodeActivity pinCodeActivity, int i) {
        this.selector = i;
        this.activity = pinCodeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 1 unboxes the argument to int, so a null argument throws NullPointerException.
        // Values other than 0 and 1 go to showToastMessage with a String.
        switch (selector) {
            case 0:
                return PinCodeActivity.handleAction(activity, (NavigationAction) obj);
            case 1:
                return PinCodeActivity.showToastResId(activity, ((Integer) obj).intValue());
            default:
                return PinCodeActivity.showToastMessage(activity, (String) obj);
        }
    }
}
