/*
 * Forwards one Function1 argument to one of five static Step3Fragment handlers by a selector fixed
 * at construction. It casts the argument to each handler's type and returns the result.
 */
package ps.mtit.hokomati.features.register.step3;

import androidx.activity.OnBackPressedCallback;

import app.ui.helpers.NavigationAction;

import kotlin.jvm.functions.Function1;

// Shared callback that routes to one of the fragment's handlers by selector.
public final class Step3Dispatcher implements Function1 {
    public final int selector;
    public final Step3Fragment fragment;

    public Step3Dispatcher(Step3Fragment step3Fragment, int i) {
        this.selector = i;
        this.fragment = step3Fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unlike Step1Dispatcher and Step2Dispatcher, this class puts the back-press handler at
        // selector 3. Case 1 unboxes an Integer and throws NullPointerException on null, and any
        // selector from 4 up, or below 0, expects a Step3ViewModel.ActivationMethod.
        switch (selector) {
            case 0:
                return Step3Fragment.handleAction(fragment, (NavigationAction) obj);
            case 1:
                return Step3Fragment.showToastResId(fragment, ((Integer) obj).intValue());
            case 2:
                return Step3Fragment.showMessage(fragment, (String) obj);
            case 3:
                return Step3Fragment.handleBackPress(fragment, (OnBackPressedCallback) obj);
            default:
                return Step3Fragment.onActivationMethodChanged(fragment, (Step3ViewModel.ActivationMethod) obj);
        }
    }
}
