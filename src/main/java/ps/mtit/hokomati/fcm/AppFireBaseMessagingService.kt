/*
 * Receives Firebase Cloud Messaging callbacks and acts on each one. Every new registration token
 * is posted, together with the current person id, to the token-update endpoint. Every incoming
 * message is built into an AppNotification and passed to putObject under "APP_NOTIFICATION",
 * unless notifications are switched off in shared preferences. It is then sent as an ActionEvent
 * while the app is in the foreground, or shown as a system notification through NotificationUtils
 * otherwise.
 */
package ps.mtit.hokomati.fcm

import android.os.Looper
import org.greenrobot.eventbus.EventBus
import app.ui.helpers.AppStatus
import app.ui.helpers.NavigationAction
import app.ui.helpers.getAppStatus
import app.ui.helpers.getPersonId
import app.ui.helpers.putObject
import app.ui.helpers.sharedPreferences
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import net.ixleza.ResponseCallback
import org.json.JSONObject
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class AppFireBaseMessagingService : FirebaseMessagingService() {

    private fun sendToken(refreshedToken: String) {
        val body = JSONObject()
        val preferences = app.ui.helpers.sharedPreferences

        // The token is paired with whatever person id is stored at the moment the token arrives.
        body.put("personId", getPersonId())
        body.put("fcmToken", refreshedToken)

        // Prepares a Looper for the current background thread before the request
        if (Looper.myLooper() == null) Looper.prepare()
        RequestManager.postJsonObject("https://portal.example/api/services/app/Persons/UpdateFCMToken", body,
            object : ResponseCallback {
                override fun onSuccess(response: String) {
                }

                override fun onFailure(response: String) {
                }

            })
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A missing preference counts as switched on, so messages are dropped only after the flag
        // is explicitly set to false.
        if (!sharedPreferences.getBoolean("IS_NOTIFICATION_ON", true)) return
        // Failures while building or dispatching, such as a non-numeric notificationType that
        // makes toInt throw, are printed and the message is dropped.
        try {
            val notification = AppNotification(remoteMessage)
            putObject(notification, "APP_NOTIFICATION")
            // Any status other than APP_FOREGROUND takes the system-notification branch.
            if (getAppStatus() == AppStatus.APP_FOREGROUND) {
                EventBus.getDefault().post(ActionEvent(NavigationAction.GO_TO_SHOW_NOTIFICATIONS))
            } else {
                NotificationUtils.sendNotification(this, notification)
            }
        } catch (e: kotlin.Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewToken(token: String) {
        sendToken(token)
    }
}
