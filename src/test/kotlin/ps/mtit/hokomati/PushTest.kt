package ps.mtit.hokomati

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import ps.mtit.hokomati.fcm.AppFireBaseMessagingService
import ps.mtit.hokomati.features.main.MainActivity
import ps.mtit.hokomati.features.main.myOrders.Order
import ps.mtit.hokomati.features.orderDetails.OrderDetailsActivity
import ps.mtit.hokomati.utils.sso.AppAuthUtil
import stubs.backend.Backend
import stubs.backend.Push

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // screens other tests left undestroyed stay on the default EventBus: start from a fresh one
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        Backend.start()
    }

    private val screens = ArrayList<ActivityController<MainActivity>>()

    @After
    fun tearDown() {
        screens.forEach { it.destroy() } // MainActivity leaves the EventBus only when destroyed
        stopKoin()
    }

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).also { screens.add(it) }.setup()

    private fun signIn(personId: Int) {
        val config = AuthorizationServiceConfiguration(android.net.Uri.parse("https://sso.portal.example/a"), android.net.Uri.parse("https://sso.portal.example/connect/token"))
        val req = TokenRequest.Builder(config, "app").setGrantType("refresh_token").setRefreshToken("r").build()
        val token = Backend.login(JsonObject().apply { addProperty("id", personId) })
        AppAuthUtil.saveAuthState(AuthState().apply { update(TokenResponse.Builder(req).setAccessToken(token).setTokenType("Bearer").build(), null) })
        prefs.edit().putInt("PERSON_ID", personId).commit()
    }

    /** Delivers a request-status push to the service as Firebase does. */
    private fun push() {
        val data = Bundle().apply {
            putString("title", "Order 77"); putString("body", "Status changed")
            putString("notificationType", "1"); putString("requestId", "77"); putString("requestStatus", "3")
        }
        Robolectric.buildService(AppFireBaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(data))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).joinToString("\n") { texts(v.getChildAt(it)) }
        else -> ""
    }

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun pushInFrontShowsBalloonThatOpensTheOrder() {
        signIn(5)
        main()
        push()
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing && texts(popup.contentView!!).contains("Order 77\nStatus changed"))
        assertNull(prefs.getString("APP_NOTIFICATION", null))
        assertTrue(notifications().isEmpty())
        popup.contentView!!.findViewById<View>(com.skydoves.balloon.R.id.balloon_wrapper)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, next.component?.className)
        assertEquals("77", next.getParcelableExtra<Order>("order")?.request?.id)
    }

    @Test
    fun pushInBackgroundPostsSystemNotification() {
        signIn(5)
        main().pause().stop()
        push()
        val n = notifications().single()
        assertEquals("Order 77", n.extras.getString("android.title"))
        assertEquals(app.getString(R.string.notification_channel_id), n.channelId)
        assertEquals(MainActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component?.className)
        assertTrue(prefs.getString("APP_NOTIFICATION", null)!!.contains("\"requestId\":\"77\""))
    }

    @Test
    fun pushWhileNotificationsOffDoesNothing() {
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
        Thread { service.onNewToken("fcm-token-1") }.apply { start(); join() }
        for (i in 0 until 100) { if (Push.FCM_TOKENS.isNotEmpty() && Backend.busy() == 0) break; Thread.sleep(50) }
        assertEquals(mapOf(42L to "fcm-token-1"), Push.FCM_TOKENS)
    }
}
