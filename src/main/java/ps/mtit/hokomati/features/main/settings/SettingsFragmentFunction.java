/*
 * Wraps four static SettingsFragment callbacks as a Kotlin Function1 bound to one fragment. invoke
 * chooses among navigation, two toast variants and the languages dialog by the stored index,
 * casting the argument for each.
 */
package ps.mtit.hokomati.features.main.settings;

import app.ui.helpers.NavigationAction;

import kotlin.jvm.functions.Function1;

public final class SettingsFragmentFunction implements Function1 {
    public final int index;
    public final SettingsFragment fragment;

    public SettingsFragmentFunction(SettingsFragment settingsFragment, int i) {
        this.index = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return SettingsFragment.handleAction(this.fragment, (NavigationAction) obj);
            case 1:
                return SettingsFragment.showToastResource(this.fragment, ((Integer) obj).intValue());
            case 2:
                return SettingsFragment.showToastMessage(this.fragment, (String) obj);
            // Any index outside 0 to 2 lands here, where the argument must be a non-null Boolean
            // because it is unboxed.
            default:
                return SettingsFragment.onLanguagesDialogRequested(this.fragment, ((Boolean) obj).booleanValue());
        }
    }
}
