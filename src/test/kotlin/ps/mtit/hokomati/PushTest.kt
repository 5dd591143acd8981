/*
 * Exercises the push-message path under Robolectric. push() builds a request-status data message
 * and hands it straight to AppFireBaseMessagingService, and each test checks the outcome against
 * the app state it set up first. With MainActivity resumed, the message appears as an in-app
 * balloon whose click opens OrderDetailsActivity. With it stopped, a system notification is posted
 * and the payload is kept under APP_NOTIFICATION. With IS_NOTIFICATION_ON false, nothing happens.
 * A separate test sends a new token and reads it back from the stub's Push.FCM_TOKENS, keyed by
 * person id.
 */
package ps.mtit.hokomati

import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ps.mtit.hokomati.fcm.AppFireBaseMessagingService
import ps.mtit.hokomati.features.main.MainActivity
import ps.mtit.hokomati.features.main.myOrders.Order
import ps.mtit.hokomati.features.orderDetails.OrderDetailsActivity
import stubs.backend.Backend
import stubs.backend.Backend.obj
import stubs.backend.Push

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @Before
    fun setUp() {
        // screens other tests left undestroyed stay on the default EventBus: start from a fresh one
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // The stub backend starts only after the bus reset, so nothing created during startup can
        // reach a bus left over from an earlier test.
        Backend.start()
    }

    @After
    fun tearDown() = close() // MainActivity leaves the EventBus only when destroyed

    /**
     * Returns MainActivity's controller after setup(), which leaves the activity resumed; the
     * background tests pause and stop this same controller.
     */
    private fun main() = build(MainActivity::class.java).setup()

    /**
     * The session object holds only the id, which is enough for the push and token tests.
     */
    private fun signIn(personId: Int) = session(obj("id", personId))

    /** Delivers a request-status push to the service as Firebase does. */
    private fun push() {
        val data = Bundle().apply {
            putString("title", "Order 77"); putString("body", "Status changed")
            // requestId "77" is the value the balloon click and the stored APP_NOTIFICATION are
            // checked against; all values are strings, as in a data message.
            putString("notificationType", "1"); putString("requestId", "77"); putString("requestStatus", "3")
        }
        // A new service instance is created for each push, and onMessageReceived runs directly on
        // the test thread.
        Robolectric.buildService(AppFireBaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(data))
        idle()
    }

    /**
     * Walks the tree depth-first and joins every TextView's text with newlines; other leaves add
     * an empty string. For example, a group holding "Order 77" and "Status changed" yields "Order
     * 77\nStatus changed", which is what the balloon check looks for.
     */
    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).joinToString("\n") { texts(v.getChildAt(it)) }
        else -> ""
    }

    /**
     * Lists every notification posted so far through the shadowed NotificationManager.
     */
    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun pushInFrontShowsBalloonThatOpensTheOrder() {
        signIn(5)
        main()
        push()
        // The balloon is shown as a PopupWindow, so the latest popup of the application shadow is
        // the one to inspect.
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing && texts(popup.contentView!!).contains("Order 77\nStatus changed"))
        // In the foreground case nothing is stored and no system notification is posted.
        assertNull(prefs.getString("APP_NOTIFICATION", null))
        assertTrue(notifications().isEmpty())
        // The click goes to the balloon's wrapper view, found by the balloon library's own id.
        popup.contentView!!.findViewById<View>(com.skydoves.balloon.R.id.balloon_wrapper)!!.performClick()
        idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, next.component?.className)
        // The started intent carries an Order parcelable whose request id is the pushed requestId.
        assertEquals("77", next.getParcelableExtra<Order>("order")?.request?.id)
    }

    @Test
    fun pushInBackgroundPostsSystemNotification() {
        signIn(5)
        // Pausing and stopping the controller means no screen is in front when the push arrives.
        main().pause().stop()
        push()
        val n = notifications().single()
        assertEquals("Order 77", n.extras.getString("android.title"))
        assertEquals(str(R.string.notification_channel_id), n.channelId)
        // The notification's content intent targets MainActivity, not the order screen.
        assertEquals(MainActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component?.className)
        // The stored payload is JSON that includes the pushed requestId.
        assertTrue(prefs.getString("APP_NOTIFICATION", null)!!.contains("\"requestId\":\"77\""))
    }

    @Test
    fun pushWhileNotificationsOffDoesNothing() {
        // commit() writes synchronously, so the switch is off before the service runs; no session
        // is set up in this test.
        prefs.edit().putBoolean("IS_NOTIFICATION_ON", false).commit()
        main().pause().stop()
        push()
        assertTrue(notifications().isEmpty())
        assertNull(prefs.getString("APP_NOTIFICATION", null))
    }

    @Test
    fun newTokenIsSentForThePerson() {
        signIn(42)
        val service = Robolectric.buildService(AppFireBaseMessagingService::class.java).create().get()
        // onNewToken runs on its own thread, and join() waits for that thread to end.
        Thread { service.onNewToken("fcm-token-1") }.apply { start(); join() }
        // The token may reach the stub after the thread ends, so the map is polled until it has an
        // entry.
        settle { Push.FCM_TOKENS.isNotEmpty() }
        // The stub keys tokens by person id as Long: a session with id 42 gives 42L to
        // "fcm-token-1".
        assertEquals(mapOf(42L to "fcm-token-1"), Push.FCM_TOKENS)
    }
}
