/*
 * Hosts the main screen: it binds a bottom navigation bar to a NavController, asks for the
 * notification permission, and turns a stored push notification or EventBus events into
 * navigation. A notification saved under "APP_NOTIFICATION" is read once in onStart and cleared,
 * then either opens order details or is shown as a balloon that can open them. The permission flow
 * runs request, then result, then (when the user was sent to settings) activity result, and every
 * step uses request code 1217 so the result handlers can find their way back. The activity is
 * registered on EventBus between onCreate and onDestroy, and the view model's LiveData drive
 * toasts and navigation.
 */
package ps.mtit.hokomati.features.main

import android.Manifest
import android.annotation.TargetApi
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.IconGravity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.databinding.MainActivityBinding
import app.ui.helpers.DialogUtils
import app.ui.helpers.NavigationAction
import app.ui.helpers.putObject
import app.ui.helpers.appNotification
import app.ui.helpers.resetKeepLanguageAndOnBoarding
import app.ui.helpers.sharedPreferences
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.fcm.AppNotification
import ps.mtit.hokomati.features.main.notifications.NotificationTypeEnum
import ps.mtit.hokomati.features.orderDetails.OrderDetailsActivity
import ps.mtit.hokomati.features.selectMinistry.SelectMinistryActivity
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent
import ps.mtit.hokomati.utils.eventBusModel.NetworkEvent
import ps.mtit.hokomati.utils.eventBusModel.UnAuthEvent
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin

internal class MainActivity : BaseActivity() {

    private lateinit var viewDataBinding: MainActivityBinding
    /**
     * Resolved from Koin on first access with no qualifier or parameters; the synchronized lazy
     * means only one instance is created even if two threads touch it first.
     */
    private val viewModel: MainViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(MainViewModel::class, null, null)
    }
    /**
     * True only inside the exit window that starts with the first back press on the Home tab.
     */
    private var isFirstCLick: Boolean = false
    private val mHandler = Handler(Looper.getMainLooper())
    private val mRunnable = MainActivityRunnable(this, 2)

    companion object {
        fun getIntent(mContext: Context): Intent {
            return Intent(mContext, MainActivity::class.java)
        }

        // Calling setOnItemSelectedListener after setupWithNavController replaces the listener
        // that call installed, so each menu item id must also be a destination id in the nav
        // graph. The Basket item is disabled and cannot be picked.
        @JvmStatic fun setupBottomNavigation(activity: MainActivity) = with(activity) {
            val navHostFragment =
                Navigation.findNavController(viewDataBinding.fragmentContainerView)
            viewDataBinding.bottomNavigationView.setupWithNavController(navHostFragment)
            val menu: MenuItem? =
                viewDataBinding.bottomNavigationView.menu
                    .findItem(R.id.Basket)
            menu?.isEnabled = false
            viewDataBinding.bottomNavigationView.setOnItemSelectedListener { item ->
                navHostFragment.navigate(item.itemId)
                true
            }
        }

        // Actions other than the two handled here are ignored.
        @JvmStatic fun handleNavigationAction(activity: MainActivity, action: NavigationAction): Any = with(activity) {
            when (action) {
                NavigationAction.GO_TO_SELECT_MINISTRY -> {
                    startNewActivity(SelectMinistryActivity.getIntent(this))
                }
                NavigationAction.GO_TO_MY_ORDERS -> {
                    viewDataBinding.bottomNavigationView.selectedItemId = R.id.History
                    val navHostFragment =
                        Navigation.findNavController(viewDataBinding.fragmentContainerView)
                    navHostFragment.navigate(R.id.History)
                }
                else -> {
                }
            }
        }

        @JvmStatic fun showToastResource(activity: MainActivity, messageRes: Int): Any = with(activity) {
            showToast(messageRes)
        }

        @JvmStatic fun showToastMessage(activity: MainActivity, message: String?): Any = with(activity) {
            showToast(message)
        }

        // Both settings entry points pass code 1217, so returning from system settings reaches
        // onNewActivityResult and re-runs the permission check.
        @JvmStatic fun openAppSettingsFromRationale(activity: MainActivity, dialog: DialogInterface, which: Int) = with(activity) {
            goToAppSettings(1217)
        }

        @JvmStatic fun openAppSettingsFromDialog(activity: MainActivity, dialog: DialogInterface, which: Int) = with(activity) {
            goToAppSettings(1217)
        }

        @JvmStatic fun clearFirstClick(activity: MainActivity) = with(activity) { isFirstCLick = false }

        // Passes true, so a pending stored notification is shown as a balloon instead of opening
        // order details directly.
        @JvmStatic fun dispatchActionEvent(activity: MainActivity) = with(activity) {
            handleRequestUpdated(true)
        }

        @JvmStatic fun onBalloonClicked(balloon: Balloon, activity: MainActivity, appNotification: AppNotification, view: View): Any = with(activity) {
            balloon.dismiss()
            handleNotificationType(appNotification)
        }
    }

    override fun shouldRegisterForRequestPermission(): Boolean {
        return true
    }

    override fun shouldRegisterForActivityResult(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        viewDataBinding.setViewModel(viewModel)
        viewDataBinding.lifecycleOwner = this
        // Clearing the tint list lets the menu icons keep their own colors.
        viewDataBinding.bottomNavigationView.itemIconTintList = null

        viewDataBinding.bottomNavigationView.post(MainActivityRunnable(this, 0))

        requestNotificationsPermission()

        EventBus.getDefault().register(this)
        // Called once per activity creation. Its doAction value is set before the observer below
        // is added, but LiveData hands the latest value to a newly active observer, so it is still
        // delivered.
        viewModel.onStart()

        viewModel.doAction.observe(this, MainActivityFunction(this, 1)::invoke)

        viewModel.showErrorMessageRes.observe(this, MainActivityFunction(this, 2)::invoke)
        viewModel.showErrorMessage.observe(this, MainActivityFunction(this, 0)::invoke)

    }

    override fun onStart() {
        super.onStart()
        handleRequestUpdated()
    }

    /**
     * The stored notification is cleared before it is used, so each one is handled only once; with
     * isShowBalloon false, for example from onStart, it opens order details straight away.
     */
    private fun handleRequestUpdated(
        isShowBalloon: Boolean = false
    ) {
        val order = sharedPreferences.appNotification
        sharedPreferences.putObject(null, "APP_NOTIFICATION")
        order?.let {
            if (isShowBalloon) {
                showBalloon(it)
            } else {
                handleNotificationType(it)
            }
        }
    }

    /**
     * Request notifications open details for the order and incident notifications open details for
     * the incident; any other type does nothing.
     */
    private fun handleNotificationType(appNotification: AppNotification) {
        if (appNotification.getNotificationTypeEnum() == NotificationTypeEnum.TYPE_NOTIFICATION_REQUEST) {
            startActivity(OrderDetailsActivity.getIntent(this, appNotification.getOrder()))
        } else if (appNotification.getNotificationTypeEnum() == NotificationTypeEnum.TYPE_NOTIFICATION_INCIDENT) {
            startActivity(OrderDetailsActivity.getIntent(this, appNotification.getIncident()))
        }
    }

    /**
     * Uses request code 1217, shared with the result handlers below. When a rationale is due, the
     * request is sent only after the user confirms the dialog.
     */
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    private fun requestNotificationsPermission() {

        // 1. Declare the permission
        val permissionArray: Array<String> = arrayOf(Manifest.permission.POST_NOTIFICATIONS)

        // 2. Return if permission is already granted
        if (ContextCompat.checkSelfPermission(
                this,
                permissionArray[0]
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // 3. Check if a rationale should be shown
        if (shouldShowRequestPermissionRationale(permissionArray[0])) {
            DialogUtils.showConfirmDialog(
                this,
                R.string.permission,
                R.string.permission_notification,
                DialogInterface.OnClickListener { _, _ ->
                    requestNewPermissions(permissionArray, 1217)
                }
            )
        } else {
            // 4. Request permission
            requestNewPermissions(permissionArray, 1217)
        }
    }

    override fun onNewRequestPermissionsResult(requestPermissionCode: Int) {
        super.onNewRequestPermissionsResult(requestPermissionCode)
        // Only results for the notification permission request are handled here.
        if (requestPermissionCode == 1217) {
            responseNotificationsPermission()
        }
    }

    override fun onNewActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onNewActivityResult(data, requestCode, resultCode)
        // Coming back from app settings re-checks the permission; if it is now granted,
        // requestNotificationsPermission returns early.
        if (requestCode == 1217) {
            requestNotificationsPermission()
        }
    }

    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    private fun responseNotificationsPermission() {

        // 1. Declare the permission
        val permissionArray: Array<String> =
                arrayOf(Manifest.permission.POST_NOTIFICATIONS)

        // 2. Check if a rationale should be shown
        if (shouldShowRequestPermissionRationale(permissionArray[0])) {
            // Reached after a denial in which the system still allows asking again.
            DialogUtils.showConfirmDialog(
                this,
                R.string.permission,
                R.string.permission_notification,
                MainActivityClickListener(this, 1)
            )
        } else {

            // 3. Return if permission is already granted
            if (ContextCompat.checkSelfPermission(
                    this,
                    permissionArray[0]
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            // 4. go to settings
            DialogUtils.showConfirmDialog(
                this,
                R.string.permission,
                R.string.permission_notification,
                MainActivityClickListener(this, 0)

            )
        }
    }

    /**
     * Back on a tab other than Home switches to Home. On Home, the first press shows a toast and
     * arms a 1500 ms delayed runnable. A second press while isFirstCLick is still true cancels
     * that runnable and lets the base class handle back.
     */
    override fun onNewBackPressed() {
        if (viewDataBinding.bottomNavigationView.selectedItemId != R.id.Home) {
            viewDataBinding.bottomNavigationView.selectedItemId = R.id.Home
        } else {
            if (!isFirstCLick) {
                isFirstCLick = true
                showToast(R.string.click_to_exit)
                mHandler.removeCallbacks(mRunnable)
                mHandler.postDelayed(mRunnable, 1500L)
            } else {
                mHandler.removeCallbacks(mRunnable)
                super.onNewBackPressed()
            }
        }
    }

    /**
     * Without a threadMode, EventBus calls these subscribers on the thread that posted the event.
     */
    @Subscribe
    fun onNetworkEvent(networkEvent: NetworkEvent) {
        viewModel.onNetworkEvent(networkEvent.isAvailable)
    }

    @Subscribe
    fun onActionEvent(actionEvent: ActionEvent) {
        if (actionEvent.action == NavigationAction.GO_TO_SHOW_NOTIFICATIONS) {
            // The notifications action is handed to the main looper instead of being run on the
            // posting thread.
            Handler(Looper.getMainLooper()).post(
                MainActivityRunnable(this, 1))
        } else if (actionEvent.action == NavigationAction.GO_TO_MY_ORDERS) {
            viewDataBinding.bottomNavigationView.selectedItemId = R.id.History
            val navHostFragment =
                Navigation.findNavController(viewDataBinding.fragmentContainerView)
            navHostFragment.navigate(R.id.History)
        }
    }

    private fun showBalloon(appNotification: AppNotification) {

        val font: Typeface? = ResourcesCompat.getFont(this, R.font.cairo_regular)
        val hint = getString(R.string.open_notification)
        val builder = Balloon.Builder(this)
        builder.setWidthRatio(1.0f)
        // Wrap-content height
        builder.setHeight(Int.MIN_VALUE)
        // The balloon shows three lines: title, body and a fixed hint telling the user they can
        // open it.
        builder.setText(
            appNotification.messageTitle + "\n"
                    + appNotification.messageBody + "\n"
                    + hint
        )
        builder.setTextColorResource(R.color.white)
        builder.setTextSize(18.0f)
        builder.setElevation(8)
        builder.setTextGravity(Gravity.START)
        font?.let {
            builder.setTextTypeface(it)
        }
        builder.setIconGravity(IconGravity.START)
        builder.setIconDrawableResource(R.drawable.ic_stat_notification_icon)
        builder.setIconColor(Color.WHITE)
        builder.setIsVisibleArrow(false)
        builder.setPaddingHorizontal(12)
        builder.setPaddingVertical(8)
        builder.setCornerRadius(6.0f)
        // The balloon closes after 3 seconds, on a click, or when the activity pauses.
        builder.setAutoDismissDuration(3000L)
        builder.setDismissWhenClicked(true)
        builder.setDismissWhenLifecycleOnPause(true)
        setFinishOnTouchOutside(false)
        builder.setBackgroundColorResource(R.color.colorPrimary)
        builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT)
        builder.setLifecycleOwner(this)
        builder.build()
        val balloon = builder.build()

        balloon.setOnBalloonClickListener(MainBalloonFunction(balloon, this, appNotification, 0)::invoke)
        val decorView: View = this.window.decorView
        // The balloon is anchored to the window's decor view with zero offsets, so it is laid out
        // along the top of the whole screen.
        balloon.showAlignTop(decorView, 0, 0)
    }

    @Subscribe
    fun onUnAuthEvent(event: UnAuthEvent) {
        // A false flag is ignored. A true one resets stored preferences through
        // resetKeepLanguageAndOnBoarding and then leaves for the SSO screen.
        if (event.isUnAuth) {
            sharedPreferences.resetKeepLanguageAndOnBoarding()
            goToSSOActivity()
        }
    }

    override fun onDestroy() {
        // Unregistering matches the registration in onCreate, so no events are delivered after the
        // activity is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
