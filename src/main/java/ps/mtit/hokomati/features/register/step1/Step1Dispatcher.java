/*
 * Forwards one Function1 argument to one of four static Step1Fragment handlers, picked by a
 * selector fixed at construction, and returns the handler's result. Here the target is a fragment
 * rather than an activity.
 */
package ps.mtit.hokomati.features.register.step1;

import androidx.activity.OnBackPressedCallback;

import app.ui.helpers.NavigationAction;

import kotlin.jvm.functions.Function1;

// Shared callback that routes to one of the fragment's handlers by selector.
public final class Step1Dispatcher implements Function1 {
    public final int selector;
    public final Step1Fragment fragment;

    public Step1Dispatcher(Step1Fragment step1Fragment, int i) {
        this.selector = i;
        this.fragment = step1Fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 0 takes an OnBackPressedCallback, and case 2 unboxes an Integer, throwing
        // NullPointerException on null. Any selector beyond 2, or below 0, goes to showMessage
        // with a String.
        switch (selector) {
            case 0:
                return Step1Fragment.handleBackPress(fragment, (OnBackPressedCallback) obj);
            case 1:
                return Step1Fragment.handleAction(fragment, (NavigationAction) obj);
            case 2:
                return Step1Fragment.showResourceToast(fragment, ((Integer) obj).intValue());
            default:
                return Step1Fragment.showMessage(fragment, (String) obj);
        }
    }
}
