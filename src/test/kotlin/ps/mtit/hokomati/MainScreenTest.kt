/*
 * Robolectric tests drive the main screen against a stub backend, covering the home dashboard, the
 * My orders, Notifications and Settings tabs, a queued notification, the notification permission
 * prompt and the PIN lock. setUp calls backend() and then session() with a user whose id and
 * personId are 55, and tearDown calls close(). Most tests enter through main(), which launches
 * MainActivity and waits for the home load. They then switch tabs with tab(), which waits until
 * the backend has counted a new request on that tab's path. Activities started for a result are
 * read from the Robolectric shadow, launched by hand, and their result is handed back with
 * receiveResult.
 */
package ps.mtit.hokomati

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.orhanobut.hawk.Hawk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ps.mtit.hokomati.features.WebViewActivity
import ps.mtit.hokomati.features.addOrder.AddOrderActivity
import ps.mtit.hokomati.features.addOrder.views.UrgencyQuestionView
import ps.mtit.hokomati.features.filterOrders.FilterOrdersActivity
import ps.mtit.hokomati.features.main.MainActivity
import ps.mtit.hokomati.features.main.myOrders.Order
import ps.mtit.hokomati.features.orderDetails.OrderDetailsActivity
import ps.mtit.hokomati.features.pinCode.PinCodeActivity
import ps.mtit.hokomati.features.selectMinistry.SelectMinistryActivity
import ps.mtit.hokomati.features.shortcuts.ShortcutsActivity
import stubs.backend.Backend
import stubs.backend.Backend.obj
import stubs.backend.Home
import stubs.host.Web

/**
 * Only the tests that need orders, shortcuts or notifications call Home.seed(55); the others run
 * on an unseeded person and so see the empty panels.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Before
    fun setUp() {
        backend()
        // The name, identity number, phone and email given here are the strings the settings test
        // expects on the profile, and name plus surname joined by a space is the greeting checked
        // on home.
        session(obj("id", 55, "personId", 55, "name", "سارة", "surname", "خالد", "identityNo", "901234567", "phoneNumber", "0599000111", "emailAddress", "sara@mail.example"))
    }

    @After
    fun tearDown() = close()

    /**
     * True when text() finds a view with exactly this text anywhere in the activity.
     */
    private fun shown(a: Activity, s: String) = text(a, s) != null
    /**
     * Each tab keeps its own RecyclerView in the hierarchy, so taking the first one that is shown
     * picks the current tab's list; it throws if none is visible.
     */
    private fun list(a: Activity) = views(a.root).filterIsInstance<RecyclerView>().first { it.isShown }

    private fun main(): MainActivity {
        val main = launch(MainActivity::class.java)
        val frame = main.v<View>(R.id.fragmentContainer_MainActivity)
        // Home is ready only when the single PreferredServices/GetAll call has been made and no
        // ProgressBar inside the fragment container is still visible, so the panel counts asserted
        // afterwards are final.
        await("home") { count("PreferredServices/GetAll") == 1 && views(frame).none { it is android.widget.ProgressBar && it.isShown } }
        return main
    }

    /**
     * Switches to a bottom tab and waits until that tab has made its own request.
     */
    private fun tab(main: MainActivity, id: Int, path: String) {
        // The count is taken before the click so that a request made earlier on the same path, for
        // example GetAllRequests from home, cannot satisfy the wait.
        val n = count(path)
        main.v<View>(id).performClick()
        await(path) { count(path) > n }
    }

    @Test
    fun homeShowsTheDashboardAndItsTapsOpenTheirScreens() {
        Home.seed(55)
        val main = main()
        assertTrue(shown(main, "سارة خالد"))
        // These are the home launch requests, named by the last path segment, in the order they
        // reached the backend; adding, dropping or reordering a home request fails this line.
        assertEquals("[GetCurrentUserInfo, GetActiveSlides, GetAllRequestsByStatus, GetAllRequests, GetAll]",
            Backend.LOG.map { it.req().path.substringAfterLast('/') }.toString())
        assertEquals(2, main.v<RecyclerView>(R.id.homeSlides).adapter!!.itemCount) // the inactive slide is left out
        // The counts on this and the next two lines come from the data that Home.seed(55) puts in
        // place.
        assertEquals(7, main.v<RecyclerView>(R.id.homePendingOrders).adapter!!.itemCount)
        assertEquals(2, main.v<RecyclerView>(R.id.homeOrders).adapter!!.itemCount)
        assertEquals(2, main.v<RecyclerView>(R.id.homeShortcuts).adapter!!.itemCount)
        // After the home load the current user is kept in prefs under APP_USER.
        assertNotNull(prefs.getString("APP_USER", null))

        main.v<RecyclerView>(R.id.homeSlides).getChildAt(0).performClick()
        // nextStartedActivity removes the intent it returns, so each later read gets the next
        // start and not this one.
        val slideOrder = shadowOf(main).nextStartedActivity
        assertEquals(AddOrderActivity::class.java.name, slideOrder.component!!.className)
        val add = launch(AddOrderActivity::class.java, slideOrder) // the slide's service type comes along: no urgency question
        // The form counts as built once any EditText in it is visible.
        await("form") { views(add.root).any { it is EditText && it.isShown } }
        assertTrue(views(add.root).none { it is UrgencyQuestionView })
        main.v<RecyclerView>(R.id.homeOrders).getChildAt(0).performClick()
        assertEquals(OrderDetailsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Only the copy of the new-order label that has a click listener is taken, because the
        // same text can appear on a view without one.
        views(main.root).first { it is TextView && it.text == str(R.string.nav_new_order) && it.hasOnClickListeners() }.performClick()
        assertEquals(SelectMinistryActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.v<View>(R.id.editShortCutBtn).performClick()
        // The shortcuts editor is started for a result, so it is read with
        // nextStartedActivityForResult.
        assertEquals(ShortcutsActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)

        // a status chip opens My orders filtered by that status
        main.v<RecyclerView>(R.id.homePendingOrders).getChildAt(2).performClick()
        // This is the second GetAllRequests, after the one from home, and the chip at position 2
        // narrows the list to 3 orders.
        await("filtered orders") { count("Requests/GetAllRequests") == 2 && list(main).adapter?.itemCount == 3 }
        assertEquals(R.id.History, main.v<BottomNavigationView>(R.id.bottom_navigation_MainActivity).selectedItemId)
        // The chip at position 2 sends requestStatusFilter 3, and the bottom navigation has moved
        // to History.
        assertEquals("3", Backend.last("Requests/GetAllRequests").req().query["requestStatusFilter"]!![0])
    }

    @Test
    fun homeWithoutOrdersOrShortcutsShowsTheirEmptyPanels() {
        val main = main()
        assertEquals(0, count("Requests/GetAllRequests")) // no status has orders, so the list is not asked for
        assertTrue(shown(main, str(R.string.lbl_no_orders_2)))
        assertTrue(shown(main, str(R.string.lbl_no_shortcuts_2)))
    }

    @Test
    fun pendingNotificationOpensTheOrder() {
        // The queued notification is written before launch; MainActivity reads it on start and
        // opens the order named by requestId without any tap.
        prefs.edit().putString("APP_NOTIFICATION", "{\"messageTitle\":\"R1\",\"notificationType\":1,\"requestId\":\"1234\"}").commit()
        val main = launch(MainActivity::class.java)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, started.component!!.className)
        assertEquals("1234", started.getParcelableExtra<Order>("order")!!.request.id)
        // After handling, the key is either gone or holds the literal text "null"; the check
        // accepts both.
        assertNull(prefs.getString("APP_NOTIFICATION", null)?.takeIf { it != "null" })
    }

    @Test
    fun myOrdersPagesRefreshesAndFilters() {
        Home.seed(55)
        val main = main()
        tab(main, R.id.History, "Requests/GetAllRequests")
        val rv = list(main)
        // The first page holds 20 orders.
        await("page 1") { rv.adapter?.itemCount == 20 }
        rv.scrollToPosition(19)
        // Scrolling far past the last row loads the next page, which starts at skipCount 20 and
        // brings the total to 23.
        rv.scrollBy(0, 100000)
        await("page 2") { rv.adapter?.itemCount == 23 }
        assertEquals("20", Backend.last("Requests/GetAllRequests").req().query["skipCount"]!![0])
        // The refresh listener has no public trigger, so reflection reads the private mListener
        // field of SwipeRefreshLayout and calls onRefresh directly.
        views(main.root).filterIsInstance<SwipeRefreshLayout>().first().let { s ->
            val f = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (f.get(s) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        }
        // A refresh starts over at skipCount 0 and replaces the list with the first 20 again.
        await("refreshed") { rv.adapter?.itemCount == 20 && Backend.last("Requests/GetAllRequests").req().query["skipCount"]!![0] == "0" }

        // filter by ministry and a code that no order has: the empty panel offers a new order
        views(main.root).first { it is TextView && it.text == str(R.string.menu_title_filter) }.performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(FilterOrdersActivity::class.java.name, started.intent.component!!.className)
        val filter = launch(FilterOrdersActivity::class.java, started.intent)
        // The second AutoCompleteTextView is the ministry picker, and the wait is for its 3
        // entries.
        await("ministries") { views(filter.root).filterIsInstance<AutoCompleteTextView>()[1].adapter?.count == 3 }
        // The item click listener is called directly because setting the text alone does not fire
        // a selection.
        views(filter.root).filterIsInstance<AutoCompleteTextView>()[1].let { it.onItemClickListener.onItemClick(null, it, 0, 0) }
        // The first EditText that is not a dropdown is the code field, filled with a value no
        // order has.
        views(filter.root).first { it is EditText && it !is AutoCompleteTextView }.let { (it as EditText).setText("nothing") }
        views(filter.root).first { it is TextView && it.text == str(R.string.lbl_apply_1) }.performClick()
        assertTrue(filter.isFinishing)
        // Apply has finished the filter screen, and its result code is handed to main with no data
        // intent.
        shadowOf(main).receiveResult(started.intent, shadowOf(filter).resultCode, null)
        // The wait needs a request that carries codeFilter and a list that has emptied, so an
        // earlier unfiltered response cannot pass it.
        await("filtered") { Backend.last("Requests/GetAllRequests").req().query["codeFilter"] != null && rv.adapter?.itemCount == 0 }
        // Picking the first ministry sends organizationId 1.
        assertEquals("1", Backend.last("Requests/GetAllRequests").req().query["organizationId"]!![0])
        assertTrue(shown(main, str(R.string.lbl_no_orders_2)))
        views(main.root).first { it is TextView && it.text == str(R.string.lbl_add_order_2) && it.isShown }.performClick()
        assertEquals(SelectMinistryActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun notificationsOpenTheirOrderAreMarkedReadAndDeleted() {
        Home.seed(55)
        val main = main()
        // The Notifications tab is ready once it has made a new GetAllRequestNotification request.
        tab(main, R.id.Notifications, "GetAllRequestNotification")
        val rv = list(main)
        await("list") { rv.adapter?.itemCount == 3 }
        // The Home.NOTES objects are what the backend changes, so reading isRead from them later
        // shows whether the server marked the note as read.
        val unread = Home.NOTES.first { !it.get("isRead").asBoolean }
        // The row is found by its note's title, so the test does not depend on the order of the
        // list.
        val row = (0 until 3).map { rv.getChildAt(it) }.first { r -> views(r).any { it is TextView && it.text == unread.get("title").asString } }
        row.performClick()
        assertEquals(OrderDetailsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        await("read") { unread.get("isRead").asBoolean }
        // an already read one opens without asking the server again
        val read = Home.NOTES.first { it != unread && it.get("isRead").asBoolean }
        (0 until 3).map { rv.getChildAt(it) }.first { r -> views(r).any { it is TextView && it.text == read.get("title").asString } }.performClick()
        idle()
        // Only the tap on the unread note reached the server, so exactly one mark-read call was
        // made.
        assertEquals(1, count("SetRequestNotificationAsRead"))
        // The MaterialButton inside a row is its delete button.
        views(row).first { it is com.google.android.material.button.MaterialButton }.performClick()
        await("deleted") { rv.adapter?.itemCount == 2 }
        // The backend now holds two notes for person 55.
        assertEquals(2, Home.NOTES.count { it.get("personId").asLong == 55L })
        assertEquals(str(R.string.message_delete_order_success), ShadowToast.getTextOfLatestToast())
        // the row that sat below the deleted one now deletes itself, at its new position
        idle()
        views(rv.getChildAt(1)).first { it is com.google.android.material.button.MaterialButton }.performClick()
        await("deleted below") { rv.adapter?.itemCount == 1 }
        // The single row left shows the title of the only note person 55 still has in the backend.
        assertNotNull(text(rv.getChildAt(0), Home.NOTES.first { it.get("personId").asLong == 55L }.get("title").asString))
    }

    @Test
    fun settingsShowProfileChangeLanguageAndTurnNotificationsOff() {
        val main = main()
        // The Settings tab is ready once it has asked for the profile picture.
        tab(main, R.id.Settings, "Profile/GetProfilePicture")
        for (s in listOf("سارة خالد", "901234567", "0599000111", "sara@mail.example", "V1.1.6/49")) assertTrue(s, shown(main, s))
        val sw = main.v<CompoundButton>(R.id.isNotificationOnSwitch)
        assertTrue(sw.isChecked)
        tap(sw)
        // Turning the switch off stores false under IS_NOTIFICATION_ON and shows the
        // notification_off toast.
        assertFalse(prefs.getBoolean("IS_NOTIFICATION_ON", true))
        assertEquals(str(R.string.notification_off), ShadowToast.getTextOfLatestToast())

        // Whichever of the label or its parent row holds the click listener is the one clicked.
        views(main.root).first { it is TextView && it.text == str(R.string.title_change_language) && it.isShown }.let {
            (if (it.hasOnClickListeners()) it else it.parent as View).performClick()
        }
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The item at position 1 of the language dialog is English, which sends languageName "en",
        // stores 1 under LANGUAGE and updates the user's language in the backend.
        dialog.listView.performItemClick(null, 1, 1)
        await("language") { count("Profile/ChangeLanguage") == 1 }
        assertEquals("en", Backend.last("Profile/ChangeLanguage").req().param("languageName"))
        assertEquals(1, prefs.getInt("LANGUAGE", 0))
        assertEquals("en", Backend.USERS[55L]!!.get("language").asString)
    }

    @Test
    fun deniedNotificationPermissionBringsUpThePermissionDialog() {
        val main = main()
        val ask = shadowOf(main).nextStartedActivityForResult // the phone's permission prompt
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.intent.action)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true) // as after a denial
        // The denial is handed back through the permission result extras while the rationale flag
        // is set, and that leads the app to its own explanation dialog.
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(PackageManager.PERMISSION_DENIED)))
        idle()
        assertNotNull(text(dialogRoot(), str(R.string.permission_notification)))
        // Pressing OK in that dialog opens the app details page in system settings.
        tap(text(dialogRoot(), str(android.R.string.ok)))
        idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun termsPageShowsInChosenLanguage() {
        // LANGUAGE 1 is the value that choosing English stores, set here before launch so the
        // terms page loads in English.
        prefs.edit().putInt("LANGUAGE", 1).commit()
        val main = main()
        tab(main, R.id.Settings, "Profile/GetProfilePicture")
        tap(text(main, str(R.string.title_terms)))
        val web = launch(WebViewActivity::class.java, shadowOf(main).nextStartedActivity)
        // The web view content is polled until one of its lines is the English heading.
        assertTrue(settle { Web.poll(web.root); Web.lines(Web.views(web.root)[0]).contains("web-text \"Terms of use\"") })
    }

    @Test
    fun pinCodeSwitchTurnsTheLockOnAndOff() {
        val main = main()
        tab(main, R.id.Settings, "Profile/GetProfilePicture")
        val sw = main.v<CompoundButton>(R.id.pinCodeSwitch)
        assertFalse(sw.isChecked)
        // Each step gives a PIN and the expected lock state; null means the PIN screen must stay
        // open and nothing is stored.
        for ((pin, on) in listOf("12" to null, "1234" to true, "9999" to null, "1234" to false)) {
            // The switch is tapped for the first step, to turn the lock on, and to turn it off
            // while it is still checked; any other step types into a plainly built PIN screen.
            if (pin == "12" || pin == "1234" && on == true || pin == "1234" && on == false && sw.isChecked) tap(sw)
            val started = shadowOf(main).nextStartedActivityForResult ?: null
            // When the switch started nothing, a plain PinCodeActivity intent is built so the step
            // can still enter its PIN.
            val intent = started?.intent ?: PinCodeActivity.getIntent(main)
            val pinScreen = launch(PinCodeActivity::class.java, intent)
            views(pinScreen.root).first { it is EditText }.let { (it as EditText).setText(pin) }
            views(pinScreen.root).first { it is TextView && it.text == str(R.string.lbl_confirm_1) }.performClick()
            idle()
            if (on == null) { assertFalse(pinScreen.isFinishing); continue }
            assertTrue(pinScreen.isFinishing)
            // The result is handed back for the same intent that launched the screen, and then the
            // stored KEY_PIN_CODE and the switch must both match the expected state.
            shadowOf(main).receiveResult(intent, shadowOf(pinScreen).resultCode, null)
            idle()
            assertEquals(on, Hawk.contains("KEY_PIN_CODE"))
            assertEquals(on, sw.isChecked)
        }
    }
}
