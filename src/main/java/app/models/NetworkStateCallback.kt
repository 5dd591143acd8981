/*
 * Connectivity callback that turns network changes into NetworkEvent posts on the default
 * EventBus. It posts true when a network becomes available and false when one is lost, for any
 * registered subscriber to handle.
 */
package app.models

import android.net.ConnectivityManager
import android.net.Network

import java.util.Objects

import org.greenrobot.eventbus.EventBus as AppEventBus

import ps.mtit.hokomati.utils.eventBusModel.NetworkEvent

class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        Objects.toString(network)
        AppEventBus.getDefault()
            .post(NetworkEvent(true));
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        Objects.toString(network)
        AppEventBus.getDefault()
            .post(NetworkEvent(false));


    }
}
