/*
 * Decides at start-up whether the main screen should jump to the user's orders, based on the
 * screen recorded in shared preferences.
 */
package ps.mtit.hokomati.features.main

import app.models.MainViewModel2
import app.ui.helpers.EntryPoint
import app.ui.helpers.NavigationAction
import app.ui.helpers.fromScreen
import app.ui.helpers.sharedPreferences

internal class MainViewModel : MainViewModel2() {

    fun onStart() {

        // Coming from adding an order or from payment emits GO_TO_MY_ORDERS.
        if (sharedPreferences.fromScreen == EntryPoint.FROM_ADD_ORDER || sharedPreferences.fromScreen == EntryPoint.FROM_PAYMENT) {
            doAction.value = NavigationAction.GO_TO_MY_ORDERS
        }

        // The marker is always reset, so the redirect happens at most once per entry.
        sharedPreferences.fromScreen = EntryPoint.FROM_UNKNOWN
    }

    fun onDestroy() {
    }
}
