/*
 * Gives NotificationsFragment a single Function1 type for its navigation and toast callbacks. The
 * index stored at construction picks the static method invoke calls with the fragment and the cast
 * argument.
 */
package ps.mtit.hokomati.features.main.notifications;

import app.ui.helpers.NavigationAction;

import kotlin.jvm.functions.Function1;

public final class NotificationsFragmentFunction implements Function1 {
    public final int index;
    public final NotificationsFragment fragment;

    public NotificationsFragmentFunction(NotificationsFragment notificationsFragment, int i) {
        this.index = i;
        this.fragment = notificationsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return NotificationsFragment.handleAction(this.fragment, (NavigationAction) obj);
            case 1:
                // The argument is unboxed, so it must be a non-null Integer.
                return NotificationsFragment.showToastResource(this.fragment, ((Integer) obj).intValue());
            // Every index not 0 or 1, for example 2, routes here with a String argument.
            default:
                return NotificationsFragment.showToastMessage(this.fragment, (String) obj);
        }
    }
}
