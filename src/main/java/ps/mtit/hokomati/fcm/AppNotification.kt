/*
 * Holds one push message as a title, a body, a numeric type, a request id and a request status. It
 * can be filled from a Firebase RemoteMessage, from a Bundle of string extras, or from a Parcel.
 * It is Parcelable so that it can travel inside Intents. The request id is wrapped into the
 * Incident or Order objects that the screens open.
 */
package ps.mtit.hokomati.fcm

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.messaging.RemoteMessage
import java.util.Objects
import ps.mtit.hokomati.features.incidents.Incident
import ps.mtit.hokomati.features.main.myOrders.Order
import ps.mtit.hokomati.features.main.myOrders.Request
import ps.mtit.hokomati.features.main.notifications.NotificationTypeEnum

/**
 * Every field defaults to an empty string or 0, so a key that is absent from the source leaves its
 * default in place.
 */
class AppNotification(
    var messageTitle: String = "",
    var messageBody: String = "",
    var notificationType: Int = 0,
    var requestId: String = "",
    var requestStatus: String = ""
) : Parcelable {

    fun getNotificationTypeEnum(): NotificationTypeEnum {
        // The stored int goes through fromValue, so an unrecognised code resolves to whatever that
        // method returns for it.
        return NotificationTypeEnum.fromValue(notificationType)
    }

    /**
     * The notification block is read first and the data payload second. If both carry a title, for
     * example "A" and "B", the data value "B" wins.
     */
    constructor(remoteMessage: RemoteMessage) : this() {
        if (remoteMessage.notification != null) {
            messageTitle = remoteMessage.notification?.title ?: ""      //title
            messageBody = remoteMessage.notification?.body ?: ""       //body
        }
        if (remoteMessage.data.isNotEmpty()) {
            for (key in remoteMessage.data.keys) {
                val value: Any? = remoteMessage.data[key]
                Objects.toString(value)
            }
            if (remoteMessage.data.containsKey("requestId"))
                requestId = remoteMessage.data["requestId"] ?: ""
            if (remoteMessage.data.containsKey("requestStatus"))
                requestStatus = remoteMessage.data["requestStatus"] ?: ""
            if (remoteMessage.data.containsKey("notificationType"))
                // A value such as "7" becomes 7, while a non-numeric value throws
                // NumberFormatException out of the constructor.
                notificationType = remoteMessage.data["notificationType"]?.toInt() ?: 0
            if (remoteMessage.data.containsKey("title"))
                messageTitle = remoteMessage.data["title"] ?: ""
            if (remoteMessage.data.containsKey("body"))
                messageBody = remoteMessage.data["body"] ?: ""
        }
    }

    /**
     * Reads the same keys as the data payload, but there is no separate notification block here.
     */
    constructor(bundle: Bundle) : this() {
        for (key in bundle.keySet()) {
            bundle.getString(key)
        }
        if (bundle.containsKey("requestId"))
            requestId = bundle.getString("requestId", "")
        if (bundle.containsKey("requestStatus"))
            requestStatus = bundle.getString("requestStatus", "")
        if (bundle.containsKey("notificationType"))
            // Because the key is known to exist, the "0" default applies only when the key maps to
            // null, which then gives 0.
            notificationType = bundle.getString("notificationType", "0").toInt()
        if (bundle.containsKey("title"))
            messageTitle = bundle.getString("title", "")
        if (bundle.containsKey("body"))
            messageBody = bundle.getString("body", "")
    }

    fun getIncident(): Incident {
        // Only the request id is carried over; every other Request field is left to its defaults.
        return Incident(Request(requestId))
    }

    fun getOrder(): Order {
        return Order(request = Request(requestId))
    }

    /**
     * The write order of title, body, type, request id and status must match the read order in
     * createFromParcel exactly, or the fields are read back shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageTitle)
        parcel.writeString(messageBody)
        parcel.writeInt(notificationType)
        parcel.writeString(requestId)
        parcel.writeString(requestStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that the Android Parcelable machinery finds the required
     * static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<AppNotification> {
        override fun createFromParcel(parcel: Parcel): AppNotification {
            // All string fields are non-null, so writeString never writes null and the !! reads do
            // not fail for parcels written by writeToParcel.
            return AppNotification(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AppNotification?> {
            return arrayOfNulls(size)
        }
    }
}
