/*
 * Presents three static MyOrdersFragment callbacks as a Kotlin Function1 tied to one fragment. The
 * constructor's index picks the callback, and invoke casts the argument to what it needs.
 */
package ps.mtit.hokomati.features.main.myOrders;

import app.ui.helpers.NavigationAction;

import kotlin.jvm.functions.Function1;

public final class MyOrdersFragmentFunction implements Function1 {
    public final int index;
    public final MyOrdersFragment fragment;

    public MyOrdersFragmentFunction(MyOrdersFragment myOrdersFragment, int i) {
        this.index = i;
        this.fragment = myOrdersFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return MyOrdersFragment.handleAction(this.fragment, (NavigationAction) obj);
            case 1:
                return MyOrdersFragment.showToastCode(this.fragment, ((Integer) obj).intValue());
            // Catches every index other than 0 and 1, so the argument is cast to String; a
            // different type throws ClassCastException.
            default:
                return MyOrdersFragment.showToastMessage(this.fragment, (String) obj);
        }
    }
}
