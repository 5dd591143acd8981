/*
 * Builds and posts a system notification for an AppNotification. The notification opens
 * MainActivity when the app is in the background, and opens SplashActivity with the notification
 * attached otherwise. It registers the notification channel on Android 8.0 and later before
 * posting. It gives every notification a new id from a process-wide counter, so earlier
 * notifications stay in the shade instead of being replaced.
 */
package ps.mtit.hokomati.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.helpers.AppStatus
import app.ui.helpers.getAppStatus
import java.util.concurrent.atomic.AtomicInteger
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.main.MainActivity
import ps.mtit.hokomati.features.splash.SplashActivity

object NotificationUtils {
    /**
     * The counter starts at 0 and is shared by all calls. Successive notifications get ids 0, 1, 2
     * and so on, and the sequence resets when the process restarts.
     */
    private val mAtomicInteger: AtomicInteger = AtomicInteger()

    /**
     * The channel's id must equal the channelId that sendNotification passes to the builder,
     * because on API 26+ a notification posted to an unregistered channel is not shown.
     */
    private fun createNotificationChannel(context: Context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The same string resource serves as both the channel id and its user-visible name.
            val name = context.getString(R.string.notification_channel_id)
            val channel = NotificationChannel(name, name, NotificationManager.IMPORTANCE_HIGH).apply {
                enableLights(true)
                enableVibration(true)
                setShowBadge(true)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }

            // Register the channel with the system
            val notificationManager: NotificationManager? =
                context.getSystemService(NotificationManager::class.java)
            // Registering a channel whose id already exists does not create a duplicate, so this
            // can safely run before every notification.
            notificationManager?.createNotificationChannel(channel)
        }
    }


    /**
     * The intent depends on the app status. In the background the existing task is brought forward
     * without the notification data. In any other status the splash screen is started with the
     * notification attached.
     */
    fun sendNotification(context: Context, appNotification: AppNotification) {
        var intent: Intent
        if (getAppStatus() == AppStatus.APP_BACKGROUND) {
            intent = MainActivity.getIntent(context)
            // Assigning the flags replaces any set earlier. REORDER_TO_FRONT brings an existing
            // MainActivity instance to the top instead of stacking a new one.
            intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
        } else {
            intent = SplashActivity.getIntent(context, appNotification)
            // CLEAR_TASK together with NEW_TASK finishes whatever activities the task holds, so
            // the splash screen starts as its only activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val currentId: Int = mAtomicInteger.getAndIncrement()
        // Set pending intent to let system know our activity launch as a result of notification action performed
        val pendingIntent = PendingIntent.getActivity(
            context,
            currentId, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val channelId = context.getString(R.string.notification_channel_id)
        val ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // On API 26+ the channel's importance decides how the notification alerts. PRIORITY_HIGH
        // only affects older versions, where no channel exists.
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_stat_notification_icon)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
                .setContentTitle(appNotification.messageTitle)
                .setContentText(appNotification.messageBody)
                .setTicker(appNotification.messageTitle + " : " + appNotification.messageBody)
                .setAutoCancel(true)
                .setSound(ringtoneUri)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColor(ResourcesCompat.getColor(context.resources, R.color.primary, null))
                .setChannelId(channelId)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .setBigContentTitle(appNotification.messageTitle)
                        .bigText(appNotification.messageBody)
                )
        // This must run before notify so that the channel exists when the notification is posted.
        createNotificationChannel(context)

        // Get an instance of NotificationManager //
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationToShow = builder.build()
        // OR-ing keeps the flags the builder already set and makes sure that tapping the
        // notification dismisses it.
        notificationToShow.flags = notificationToShow.flags or Notification.FLAG_AUTO_CANCEL

        // Build the notification and issues it with notification manager.
        notificationManager.notify(currentId, notificationToShow)


    }

}
