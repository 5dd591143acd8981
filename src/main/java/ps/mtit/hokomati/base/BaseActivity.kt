/*
 * Base activity that gives subclasses opt-in activity-result and permission launchers, navigation
 * helpers with fade or slide transitions, and file, image and content pickers. A launch records
 * its request code in a field, because the launcher callbacks carry none. The callback passes that
 * code on and then resets it to DEFAULT_CODE. Unless a launch is flagged as coming from the
 * activity, its result is sent to every BaseResultFragment inside a top-level NavHostFragment.
 * Each instance also marks its window secure and keeps a network callback registered from onCreate
 * to onDestroy. The storage and camera permission flow uses code 1001 and ends in openImagePicker
 * or the app settings screen.
 */
package ps.mtit.hokomati.base

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ReturnMode
import com.orhanobut.hawk.Hawk
import app.ui.helpers.DialogUtils
import app.ui.helpers.savePinCode
import app.ui.helpers.setFingerPrintOn
import app.ui.helpers.setPinCodeOn
import app.ui.helpers.sharedPreferences
import models.BackPressCallback
import app.models.BaseResultFragment
import app.models.NetworkStateCallback
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.sso.SSOActivity
import ps.mtit.hokomati.utils.sso.AppAuthUtil

open class BaseActivity : AppCompatActivity() {

    /**
     * Stays null unless shouldRegisterForActivityResult returns true; the launch helpers then do
     * nothing.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    private var requestPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Set by startNewActivityForResult and cleared by onNewActivityResult, which then returns
     * without forwarding the result to fragments.
     */
    private var isRequestCodeFromActivity = false
    /**
     * Holds the code of the single pending launch; a second launch before the first result arrives
     * overwrites it.
     */
    private var requestCode: Int = DEFAULT_CODE
    private var activityResultCallback: ActivityResultCallback<ActivityResult> = ActivityResultCallback { result ->
        val resultCode = result.resultCode
        onNewActivityResult(result.data, requestCode, resultCode)
        requestCode = DEFAULT_CODE
    }

    private var isRequestPermissionFromActivity = false
    private var requestPermissionCode: Int = DEFAULT_CODE
    /**
     * The granted/denied map is ignored and only the stored code is forwarded, so receivers must
     * check permission state themselves.
     */
    private var requestPermissionCallback: ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>> = ActivityResultCallback {
        onNewRequestPermissionsResult(requestPermissionCode)
        requestPermissionCode = DEFAULT_CODE
    }

    /**
     * Matches networks that use cellular or Wi-Fi transport.
     */
    private val networkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()
    /**
     * Built once per activity, because onDestroy must unregister the same callback instance that
     * onCreate registered.
     */
    private val networkCallback = fun() : NetworkStateCallback {
        return NetworkStateCallback()
    }()

    /**
     * Read in onCreate, the only point where the launcher is registered; returning true later has
     * no effect.
     */
    open fun shouldRegisterForActivityResult() : Boolean {
        return false
    }

    open fun shouldRegisterForRequestPermission() : Boolean {
        return false
    }

    open fun onNewActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        if (isRequestCodeFromActivity) {
            isRequestCodeFromActivity = false
            return
        }

        // Only the first fragment of the activity's manager is checked; if it is a
        // NavHostFragment, every BaseResultFragment among its children gets the result, not just
        // the visible one.
        val fragment = if (supportFragmentManager.fragments.isEmpty().not()) {
            val topFragment = supportFragmentManager.fragments.first()
            when (topFragment) {
                is NavHostFragment -> topFragment
                else -> null
            }
        } else { null }

        fragment?.let { topFragment ->
            topFragment.childFragmentManager.fragments.forEach { fragment ->
                when (fragment) {
                    is BaseResultFragment -> fragment.onNewActivityResult(data, requestCode, resultCode)
                }
            }
        }
    }

    open fun onNewRequestPermissionsResult(requestCode: Int) {
        if (isRequestPermissionFromActivity) {
            isRequestPermissionFromActivity = false

            // 1001 is the storage and camera request that requestAppPermission makes.
            if (requestCode == 1001) {
                responseAppPermission()
            }
            return
        }

        val topFragment = supportFragmentManager.fragments.first()
        val fragment = when (topFragment) {
            is NavHostFragment -> topFragment
            else -> null
        }

        fragment?.let { topFragment ->
            topFragment.childFragmentManager.fragments.forEach { fragment ->
                when (fragment) {
                    is BaseResultFragment -> fragment.onNewRequestPermissionsResult(requestCode)
                }
            }
        }
    }

    /**
     * Default back handling: finish with a fade transition.
     */
    open fun onNewBackPressed() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (shouldRegisterForActivityResult()) {
            activityResultLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                activityResultCallback
            )
        }

        if (shouldRegisterForRequestPermission()) {
            requestPermissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                requestPermissionCallback
            )
        }

        // FLAG_SECURE blocks screenshots and hides this window's content in recent-app previews
        // and on non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE);

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
        // The callback is tied to this activity's lifecycle, so it stops receiving back presses
        // once the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
    }

    override fun onDestroy() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    //region Methods
    fun startNewActivityForResult(intent: Intent, requestCode: Int) {
        // Does nothing unless the subclass opted in to the result launcher.
        if (activityResultLauncher == null) return

        isRequestCodeFromActivity = true
        this.requestCode = requestCode
        activityResultLauncher?.launch(intent)
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    fun startNewActivity(intent: Intent) {
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun requestNewPermissions(permissions: Array<String>, requestCode: Int) {
        // Does nothing unless the subclass opted in to the permission launcher.
        if (requestPermissionLauncher == null) return

        isRequestPermissionFromActivity = true

        this.requestPermissionCode = requestCode
        requestPermissionLauncher?.launch(permissions)
    }

    /**
     * CLEAR_TASK together with NEW_TASK makes the target the root of a fresh task, and this
     * activity finishes as well.
     */
    fun openActivity(intent: Intent) {
        intent.apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    /**
     * A null or empty title leaves the current title unchanged.
     */
    internal fun setToolbarTitle(actionBar: ActionBar?, toolbarTitle: String?) {
        toolbarTitle?.also {
            if (toolbarTitle.isEmpty().not()) {
                actionBar?.title = it
            }
        }
    }

    /**
     * A null ID or 0 (DEFAULT_FLAG) leaves the title unchanged.
     */
    internal fun setToolbarTitle(actionBar: ActionBar?, toolbarTitle: Int?) {
        toolbarTitle?.also {
            if (toolbarTitle != DEFAULT_FLAG) {
                actionBar?.setTitle(it)
            }
        }
    }

    internal fun showToast(text: String?) {
        text?.also { if (it.isEmpty().not()) Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
    }

    internal fun showToast(textId: Int?) {
        textId?.also { if (it != DEFAULT_FLAG) Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
    }

    /**
     * The settings screen opens through the result launcher with code 1002 by default, so nothing
     * opens in activities that did not opt in.
     */
    fun goToAppSettings(requestCode: Int = 1002) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
        startNewActivityForResult(intent, requestCode)
    }

    /**
     * Clears the saved auth state, the pending auth request and the auth response. It turns off
     * fingerprint and PIN login, blanks the PIN and deletes their Hawk keys. It then makes the SSO
     * screen the root of a new task.
     */
    fun goToSSOActivity() {
        AppAuthUtil.apply {
            saveAuthState(null)
        }
        Hawk.put("AUTH_REQUEST", null)
        AppAuthUtil.saveAuthResponse(null, null)
        sharedPreferences.apply {
            setFingerPrintOn(false)
            if(Hawk.contains("KEY_FINGER_PRINT")) {
                Hawk.delete("KEY_FINGER_PRINT")
            }

            savePinCode("")
            setPinCodeOn(false)
            if(Hawk.contains("KEY_PIN_CODE")) {
                Hawk.delete("KEY_PIN_CODE")
            }
        }
        openActivity(SSOActivity.getIntent(this))
    }

    fun openContentPicker() {
        val mimeTypes = arrayOf<String>("image/*", "application/pdf")
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

        startNewActivityForResult(intent, 1214)
    }

    fun openFilePicker(allowedExtensions: Array<String>) {
        try {
            // Entries that contain "/" are kept as MIME types. Others are trimmed, lowercased and
            // mapped from extension, e.g. " PDF " becomes "application/pdf". Unknown extensions
            // are dropped.
            val mimeTypes = allowedExtensions.mapNotNull { if (it.contains("/")) it else MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.trim().lowercase()) }
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
            // Falls back to the image/PDF picker when no app handles the intent or building it
            // throws.
            if (intent.resolveActivity(this.packageManager) != null) {
                startNewActivityForResult(intent, 1214)
            } else {
                openContentPicker()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            openContentPicker()
        }
    }

    fun openImagePicker() {
        val title = getString(R.string.select_picture)
        // Picks a single image with the camera shown and video excluded; the result arrives with
        // code 553.
        val intent = ImagePicker.create(this).toolbarFolderTitle(title).single().showCamera(true)
            .returnMode(ReturnMode.ALL).folderMode(true).includeVideo(false)
            .theme(R.style.ImagePickerTheme).getIntent(this)
        startNewActivityForResult(intent!!, 553)
    }
    //endregion

    //region Permission
    @TargetApi(Build.VERSION_CODES.M)
    fun requestAppPermission() {
        val permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
        // True if either permission is still denied; when both are granted the picker opens at
        // once.
        val requestPermission =
            permissions.any { ContextCompat.checkSelfPermission(this, it) == PERMISSION_DENIED }
        if (requestPermission.not()) {
            openImagePicker()
            return
        }

        // The rationale flag is true for a permission that was denied without "don't ask again".
        // The explaining dialog appears only when both permissions have it.
        if (permissions.all { shouldShowRequestPermissionRationale(it) }) {
            // Show permission denied dialog
            DialogUtils.showConfirmDialog(
                this,
                R.string.permission_dialog_title,
                R.string.permission_dialog_description,
                { _, _ -> requestPermissions(permissions, 1001) }
            )
            return
        }

        // Uses the framework request, not the launcher, so the answer arrives in
        // onRequestPermissionsResult with code 1001.
        requestPermissions(permissions, 1001)
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun responseAppPermission() {
        val permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
        // Check for permission denied
        if (permissions.all { shouldShowRequestPermissionRationale(it) }) {
            // Show permission denied dialog
            DialogUtils.showConfirmDialog(
                this,
                R.string.permission_dialog_title,
                R.string.permission_dialog_description,
                { _, _ ->
                    requestPermissions(
                        arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"),
                        1001
                    )
                }
            )
            return
        }

        // Check for permission granted
        val isGranted = permissions.all {
            ContextCompat.checkSelfPermission(
                this,
                it
            ) == PERMISSION_GRANTED
        }
        if (isGranted) {
            openImagePicker()
            return
        }

        // Reached when at least one permission is missing and cannot be asked for again through
        // the rationale path, e.g. after "don't ask again".
        DialogUtils.showConfirmDialog(
            this,
            R.string.permission_dialog_title,
            R.string.permission_dialog_description,
            { _, _ -> goToAppSettings() }
        )
    }
    //endregion

    //region Events
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only 1001 is handled here; other codes stop at the superclass.
        when (requestCode) {
            1001 -> responseAppPermission()
        }
    }
    //endregion

    companion object {
        /**
         * -1 means no launch or permission request is pending.
         */
        private const val DEFAULT_CODE = -1
        /**
         * 0 means no string resource, since Android resource IDs are never 0.
         */
        private const val DEFAULT_FLAG = 0
    }
}
