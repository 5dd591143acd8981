/*
 * Routes activity and permission results through AndroidX result launchers, and adds shared
 * navigation, toast, sign-out and image-picker permission helpers. A subclass opts in to each
 * launcher by overriding the matching should-register method, which onCreate reads once. The
 * launch helpers store a request code in a field. The companion handlers then pass that code to
 * the open hooks and reset it to -1. requestAppPermission, the permission launcher,
 * onNewRequestPermissionsResult and responseAppPermission form one chain that ends in
 * openImagePicker once storage and camera are granted.
 */
package app.models

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ReturnMode
import com.orhanobut.hawk.Hawk


import app.ui.helpers.DialogUtils
import app.ui.helpers.AppPreferences
import com.esafirm.imagepicker.features.ImagePicker as ImagePickerBuilder

import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.sso.SSOActivity
import ps.mtit.hokomati.utils.sso.AppAuthUtil

open class BaseResultFragment : Fragment() {
    /**
     * Stays null unless shouldRegisterForActivityResult returned true during onCreate. Only
     * startNewActivityForResult launches through it.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Code of the single pending launch, handed to onNewActivityResult. -1 means none. A second
     * launch before the first result arrives overwrites it.
     */
    private var requestCode = -1
    private var activityResultCallback: ActivityResultCallback<ActivityResult> =
        ActivityResultCallback { result -> handleActivityResult(this, result) };

    private var requestPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Follows the same scheme for permission requests: requestNewPermissions sets it, and
     * handlePermissionResult reads and resets it.
     */
    private var requestPermissionCode = -1
    private var requestPermissionCallback: ActivityResultCallback<Map<String, Boolean>> =
        ActivityResultCallback { result -> handlePermissionResult(this, result) };

    /**
     * Only onCreate reads this, so what it returns afterwards has no effect. Returning false turns
     * startNewActivityForResult into a no-op.
     */
    open fun shouldRegisterForActivityResult(): Boolean = false

    open fun shouldRegisterForRequestPermission(): Boolean = false


    open fun onNewActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {

    }

    /**
     * Only 1001 is handled, which is the code requestAppPermission passes when it asks the system.
     * It re-runs the grant checks in responseAppPermission. An override that does not call super
     * drops that step.
     */
    open fun onNewRequestPermissionsResult(requestPermissionCode: Int) {
        when (requestPermissionCode) {
            1001 -> responseAppPermission()
            else -> {}
        }
    }


    internal fun showToast(msg: String?) {
        if (msg.isNullOrEmpty()) {
            return
        }
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Zero is treated like null, as no string resource, so nothing is shown.
     */
    internal fun showToast(msg: Int?) {
        if (msg == null || msg == 0) return
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * CLEAR_TASK only takes effect together with NEW_TASK, so the target becomes the root of a
     * fresh task. The host is then finished, so Back cannot return to it.
     */
    fun openActivity(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        // The transition override must follow startActivity to apply to this switch.
        requireActivity().overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        requireActivity().finish()
    }

    fun startNewActivity(intent: Intent) {
        startActivity(intent)
        requireActivity().overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    fun startNewActivityForResult(intent: Intent, requestCode: Int) {
        // Returns silently when no launcher was registered, leaving requestCode unchanged.
        activityResultLauncher ?: return
        // Stored before launching so handleActivityResult can report it with the result.
        this.requestCode = requestCode
        activityResultLauncher?.launch(intent)
        requireActivity().overridePendingTransition(
            android.R.anim.slide_in_left,
            android.R.anim.slide_out_right
        )
    }

    fun openImagePicker() {
        // Unlike the other launches, this uses the host activity's startActivityForResult with
        // code 553. The result therefore arrives in that activity's onActivityResult, not in
        // onNewActivityResult.
        val builder = ImagePickerBuilder.create(requireActivity())
        val title = getString(R.string.select_image)
        val config = builder.config as ImagePickerConfig
        config.imageDirectory = title
        config.mode = 1
        config.folderMode = true
        config.returnMode = ReturnMode.ALL
        config.showCamera = true
        config.includeVideo = false
        config.theme = R.style.ImagePickerTheme
        val hostActivity = builder.activity as Activity
        hostActivity.startActivityForResult(builder.getIntent(hostActivity), 553)
    }

    /**
     * Opens the system details screen for this app's package. Because it goes through
     * startNewActivityForResult, it does nothing in a fragment that registered no result launcher.
     */
    fun openAppSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", requireActivity().packageName, null)
        )
        startNewActivityForResult(intent, 1002) // go to [onNewActivityResult] after pop up screen
    }

    /**
     * Signs out locally by clearing the auth state, the stored request, and the fingerprint and
     * PIN settings and keys. Only then does openActivity replace the task with the SSO screen.
     */
    fun goToSSOActivity() {
        AppAuthUtil.saveAuthState(null)
        Hawk.put("AUTH_REQUEST", null)
        AppAuthUtil.updateAuthState(null, null)

        AppPreferences.setFingerPrintOn(false)
        if (Hawk.contains("KEY_FINGER_PRINT")) {
            Hawk.delete("KEY_FINGER_PRINT")
        }

        AppPreferences.savePinCode("")
        AppPreferences.setPinCodeOn(false)
        if (Hawk.contains("KEY_PIN_CODE")) {
            Hawk.delete("KEY_PIN_CODE")
        }


        openActivity(
            SSOActivity.getIntent(requireContext())
        )
    }

    /**
     * Runs when the permission request from requestAppPermission returns with code 1001. If every
     * permission wants a rationale, it shows a confirm dialog with mode 0. Otherwise it opens the
     * picker when both are granted, or shows a confirm dialog with mode 1 when any is still
     * denied.
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun responseAppPermission() {
        val permissionArr = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        // Ends true only if each permission wants a rationale, and one false keeps it false. For
        // example, storage true and camera false gives false.
        var allShouldShowRationale = true
        for (permission in permissionArr) {
            if (allShouldShowRationale && shouldShowRequestPermissionRationale(permission)) {
                allShouldShowRationale = true
            } else {
                allShouldShowRationale = false
            }
        }
        if (allShouldShowRationale) {
            DialogUtils.showConfirmDialog(
                requireActivity(),
                R.string.permission_title,
                R.string.required_permission_file,
                PermissionDialogListener(this, 0)
            )
        } else {
            // Same all-must-hold rule: a single denied permission leaves this false.
            var allGranted = true
            for (permission in permissionArr) {
                val isGranted =
                    ContextCompat.checkSelfPermission(requireActivity(), permission) ==
                            PackageManager.PERMISSION_GRANTED
                if (allGranted && isGranted) {
                    allGranted = true
                } else {
                    allGranted = false
                }
            }
            if (allGranted) { // check permission if granted
                openImagePicker()
            } else {
                DialogUtils.showConfirmDialog(
                    requireActivity(),
                    R.string.permission_title,
                    R.string.required_permission_file,
                    PermissionDialogListener(this, 1)
                )
            }
        }
    }

    /**
     * Starts the picker flow and opens the picker at once when both permissions are already
     * granted. Otherwise it shows a confirm dialog if every permission wants a rationale. If not,
     * it launches the system request with code 1001, whose result comes back through
     * onNewRequestPermissionsResult.
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun requestAppPermission() {
        val permissionArr = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        var allGranted = true
        for (permission in permissionArr) {
            val isGranted =
                ContextCompat.checkSelfPermission(requireActivity(), permission) ==
                        PackageManager.PERMISSION_GRANTED
            if (allGranted && isGranted) {
                allGranted = true
            } else {
                allGranted = false
            }
        }
        if (allGranted) {
            openImagePicker()
        } else {
            // Uses the same all-must-agree rule as responseAppPermission.
            var shouldShowRationale = true
            for (permission in
            permissionArr) {
                if (shouldShowRationale && shouldShowRequestPermissionRationale(permission)) {
                    shouldShowRationale = true
                } else {
                    shouldShowRationale = false
                }
            }
            if (shouldShowRationale) {
                DialogUtils.showConfirmDialog(
                    requireActivity(),
                    R.string.permission_title,
                    R.string.required_permission_file,
                    AddressDialogListener(1, this, permissionArr)
                )
            } else {
                requestNewPermissions(permissionArr, 1001)
            }
        }
    }

    /**
     * Like startNewActivityForResult, it neither stores the code nor launches when no permission
     * launcher was registered.
     */
    fun requestNewPermissions(permissions: Array<String>, requestCode: Int) {
        requestPermissionLauncher ?: return
        this.requestPermissionCode = requestCode
        requestPermissionLauncher?.launch(permissions)
    }

    companion object {
        /**
         * Passes the stored code along with the result code and data, then resets it to -1. A
         * later result that arrives without a new launch is therefore not tagged with a stale
         * code.
         */
        @JvmStatic
        fun handleActivityResult(fragment: BaseResultFragment, result: ActivityResult) {
            val resultCode = result.resultCode
            fragment.onNewActivityResult(result.data, fragment.requestCode, resultCode)
            fragment.requestCode = -1
        }

        /**
         * The per-permission grant map is not forwarded. Subclasses receive only the stored code
         * and must query grants themselves, as responseAppPermission does.
         */
        @JvmStatic
        fun handlePermissionResult(fragment: BaseResultFragment, result: Map<String, Boolean>) {
            fragment.onNewRequestPermissionsResult(fragment.requestPermissionCode)
            fragment.requestPermissionCode = -1
        }
    }


    /**
     * Launchers have to be registered before the fragment is started, which is why registration
     * happens here. The launch helpers return early for any launcher not created at this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldRegisterForActivityResult()) {
            activityResultLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                    activityResultCallback)
        }
        if (shouldRegisterForRequestPermission()) {
            requestPermissionLauncher =
                registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
                    requestPermissionCallback)
        }
    }
}
