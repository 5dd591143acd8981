/*
 * Forwards one Function1 argument to one of four static Step2Fragment handlers, chosen by a
 * selector fixed at construction, and returns whatever that handler returns.
 */
package ps.mtit.hokomati.features.register.step2;

import androidx.activity.OnBackPressedCallback;

import app.ui.helpers.NavigationAction;

import kotlin.jvm.functions.Function1;

// Shared callback that routes to one of the fragment's handlers by selector.
public final class Step2Dispatcher implements Function1 {
    public final int selector;
    public final Step2Fragment fragment;

    public Step2Dispatcher(Step2Fragment step2Fragment, int i) {
        this.selector = i;
        this.fragment = step2Fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 0 expects an OnBackPressedCallback, and case 2 unboxes an Integer, so a null
        // argument throws NullPointerException. Every selector above 2 or below 0 takes a String
        // for showToastMessage.
        switch (selector) {
            case 0:
                return Step2Fragment.handleBackPress(fragment, (OnBackPressedCallback) obj);
            case 1:
                return Step2Fragment.handleAction(fragment, (NavigationAction) obj);
            case 2:
                return Step2Fragment.showToastResId(fragment, ((Integer) obj).intValue());
            default:
                return Step2Fragment.showToastMessage(fragment, (String) obj);
        }
    }
}
