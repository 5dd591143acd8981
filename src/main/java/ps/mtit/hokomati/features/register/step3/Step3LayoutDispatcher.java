/*
 * Applies a Boolean to a FrameLayout through one of two static Step3Fragment helpers, chosen by
 * selector, and returns the helper's result. It holds the layout itself rather than the fragment.
 */
package ps.mtit.hokomati.features.register.step3;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

// Shared callback that applies a boolean state to the layout by selector.
public final class Step3LayoutDispatcher implements Function1 {
    public final int selector;
    public final FrameLayout layout;

    public Step3LayoutDispatcher(FrameLayout frameLayout, int i) {
        this.selector = i;
        this.layout = frameLayout;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = selector;
        // Selector 0 calls setLayoutVisible, and any other value calls setLayoutEnabled. A
        // non-Boolean argument fails with ClassCastException.
        if (i == 0) {
            return Step3Fragment.setLayoutVisible(layout, (Boolean) obj);
        }
        return Step3Fragment.setLayoutEnabled(layout, (Boolean) obj);
    }
}
