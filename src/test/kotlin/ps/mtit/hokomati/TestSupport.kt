package ps.mtit.hokomati

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import java.time.Duration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import ps.mtit.hokomati.utils.sso.AppAuthUtil
import stubs.backend.Backend

// What the test classes share: the app, the backend stand-in, screens, waits and finding views.
val app: Application get() = RuntimeEnvironment.getApplication()
val prefs: SharedPreferences get() = app.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
private val opened = mutableListOf<ActivityController<*>>()

fun str(id: Int): String = app.getString(id)
fun idle() = shadowOf(Looper.getMainLooper()).idle()
fun backend() { Backend.start(); Backend.reset() }

/** Signs [user] in on the backend stand-in and keeps the session as the app does; returns the access token. */
fun session(user: JsonObject, person: Int? = user["id"].asInt): String {
    val token = Backend.login(user)
    val cfg = AuthorizationServiceConfiguration(Uri.parse("https://sso.example/a"), Uri.parse("https://sso.example/t"))
    val req = TokenRequest.Builder(cfg, "app").setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("r").build()
    AppAuthUtil.saveAuthState(AuthState().apply { update(TokenResponse.Builder(req).setAccessToken(token).build(), null) })
    person?.let { prefs.edit().putInt("PERSON_ID", it).commit() }
    return token
}

/** A screen destroyed by [close] (screens leave the app-wide event bus only when destroyed). */
fun <A : Activity> build(c: Class<A>, i: Intent? = null): ActivityController<A> = Robolectric.buildActivity(c, i).also { opened += it }
fun <A : Activity> launch(c: Class<A>, i: Intent? = null): A = build(c, i).setup().get()
fun close() {
    opened.forEach { runCatching { it.close() } }
    opened.clear()
    stopKoin()
}

/** Runs the looper (network answers arrive on loopj threads) until the backend is idle and done() holds; false after 10 s. */
fun settle(done: () -> Boolean = { true }): Boolean {
    val end = System.currentTimeMillis() + 10000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (Backend.busy() == 0 && done()) return true
        Thread.sleep(20)
    }
    return false
}

fun await(what: String, done: () -> Boolean) {
    if (!settle(done)) throw AssertionError("timed out: $what; toast=${ShadowToast.getTextOfLatestToast()} log=${Backend.LOG.takeLast(3).map { "${it.req()} ${it.status()} ${it.body().take(300)}" }}")
}

fun count(path: String) = synchronized(Backend.LOG) { Backend.LOG.count { it.req()?.path?.endsWith(path) == true } }
/** The answer an order keeps for question q. */
fun answer(o: JsonObject, q: Int) = o.getAsJsonObject("request").getAsJsonArray("requestFormData").map { it.asJsonObject }
    .first { it.get("questionId").asInt == q }.get("answer").asString
fun started(): String? = shadowOf(app).nextStartedActivity?.component?.className

fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: listOf())
val Activity.root: View get() = window.decorView
fun dialogRoot() = ShadowDialog.getLatestDialog().window!!.decorView
fun text(v: View, s: String) = views(v).firstOrNull { it is TextView && it.text.toString() == s && it.isShown }
fun text(a: Activity, s: String) = text(a.root, s)
fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
fun Activity.layout(res: Int) = views(root).filterIsInstance<TextInputLayout>().first { it.hint == getString(res) && it.isShown }
fun Activity.field(res: Int): EditText = layout(res).editText!!
fun Activity.type(res: Int, s: String) = field(res).setText(s)
fun Activity.button(res: Int) = views(root).first { it is TextView && it.text.toString() == getString(res) && it.isShown && it.isClickable }
fun Activity.click(res: Int) { button(res).performClick(); idle() }

/** A tap as a finger gives it: on the first clickable view up from v, pressed while clicked. */
fun tap(v: View?) {
    var t = v!!
    while (!t.isClickable) t = t.parent as View
    t.isPressed = true; t.performClick(); t.isPressed = false
}

/** Opens a dropdown field's list and taps its row i. */
fun pick(f: AutoCompleteTextView, i: Int) {
    f.showDropDown()
    settle()
    val list = ReflectionHelpers.getField<ListPopupWindow>(f, "mPopup").listView!!
    list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i))
    settle()
}
