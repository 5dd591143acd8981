/*
 * Forwards one Function1 argument to one of two static OnBoardingActivity handlers, chosen by a
 * selector fixed at construction. It casts the argument to the type that handler takes and returns
 * the handler's result.
 */
package ps.mtit.hokomati.features.onBoarding;

import app.ui.helpers.NavigationAction;

import kotlin.jvm.functions.Function1;

// Shared callback that routes to one of the activity's handlers by selector.
public final class OnBoardingDispatcher implements Function1 {
    public final int selector;
    public final OnBoardingActivity activity;

    public OnBoardingDispatcher(OnBoardingActivity onBoardingActivity, int i) {
        this.selector = i;
        this.activity = onBoardingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 expects a NavigationAction. Every other value, not only 1, treats the
        // argument as an Integer, so an argument of the wrong type fails with ClassCastException.
        switch (selector) {
            case 0:
                return OnBoardingActivity.handleAction(activity, (NavigationAction) obj);
            default:
                return OnBoardingActivity.onCurrentPageChanged(activity, (Integer) obj);
        }
    }
}
