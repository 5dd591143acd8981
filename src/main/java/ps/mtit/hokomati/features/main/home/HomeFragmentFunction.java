/*
 * Adapts four static HomeFragment callbacks, for slide clicks, navigation actions and error
 * messages, into a Kotlin Function1 bound to one fragment. invoke casts the argument according to
 * the stored index.
 */
package ps.mtit.hokomati.features.main.home;

import app.ui.helpers.NavigationAction;

import kotlin.jvm.functions.Function1;

public final class HomeFragmentFunction implements Function1 {
    public final int index;
    public final HomeFragment fragment;

    public HomeFragmentFunction(HomeFragment homeFragment, int i) {
        this.index = i;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return HomeFragment.onSlideClicked(this.fragment, (Slide) obj);
            case 1:
                return HomeFragment.handleAction(this.fragment, (NavigationAction) obj);
            case 2:
                return HomeFragment.showErrorMessageRes(this.fragment, ((Integer) obj).intValue());
            // Any index from 3 upward or below 0 ends here and expects a String message.
            default:
                return HomeFragment.showErrorMessage(this.fragment, (String) obj);
        }
    }
}
