/*
 * Event payloads for navigation actions, network availability and unauthorized state; position
 * defaults to -1.
 */
package ps.mtit.hokomati.utils.eventBusModel

import app.ui.helpers.NavigationAction

class ActionEvent(val action: NavigationAction, val data: Any? = null, val position: Int = -1)

class NetworkEvent(val isAvailable: Boolean)

class UnAuthEvent(val isUnAuth: Boolean)
