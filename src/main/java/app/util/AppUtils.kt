/*
 * Collects static helpers for activities: density and screen math, a connectivity check, coroutine
 * and UI-thread launches, and copying a picked content URI into a cache file recorded on an
 * Intent. It also turns request params into JSON and runs small JSON, argument and rounding
 * checks. All helpers sit in the companion and need no instance; subclasses supply only the label
 * and intent. copyUriToTempFile is the one helper that calls another, passing formatSize each file
 * length it writes.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.util.DisplayMetrics
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.TextView
import app.ui.helpers.AdvertisingIdLambda
import app.ui.helpers.getUuid
import com.loopj.android.http.RequestParams
import imagecompress.CompressFormatConfigurer
import imagecompress.ImageCompressor
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.module.Module
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.pinCode.PinCodeActivity

abstract class AppUtils {


    abstract fun getLabel(): String

    abstract fun createIntent(): Intent

    companion object {

        @JvmStatic
        fun getScreenWidth(context: Context): Int {

            return context.resources.displayMetrics.widthPixels
        }

        /**
         * A null activity gives false. On Android 10 and later, true needs a cellular, Wi-Fi or
         * Ethernet transport, so a network offering none of these reports false. Earlier versions
         * rely on activeNetworkInfo being connected, and any exception there also gives false.
         */
        @JvmStatic
        fun isNetworkAvailable(activity: BaseActivity?): Boolean {
            if (activity != null) {
                val connectivityManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    if (networkCapabilities == null || (!networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ) && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && !networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_ETHERNET
                        ))
                    ) {
                        return false
                    }
                } else {
                    try {
                        val activeNetwork =
                            connectivityManager.activeNetworkInfo ?: return false
                        if (!activeNetwork.isConnected) return false
                    } catch (e: Exception) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        /**
         * Scales by densityDpi over the 160 dpi baseline and truncates, so 16 dp at 480 dpi gives
         * 16 × 3 = 48 px.
         */
        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int {
            val density = context.resources.displayMetrics.densityDpi.toFloat()
            return (dp * (density / DisplayMetrics.DENSITY_DEFAULT)).toInt()
        }

        /**
         * The callback is cast to take a nullable String and handed to AdvertisingIdLambda, which
         * runs as the coroutine body on a scope made for this call.
         */
        @JvmStatic
        fun launchInBackground(context: BaseActivity, callback: Function1<*, *>) {
            // Starts the task in a new scope on the I/O dispatcher
            CoroutineScope(Dispatchers.IO).launch(block = AdvertisingIdLambda(context, callback as (String?) -> Unit))
        }

        /**
         * Uses the stored UUID, or a fresh random one when that is empty, and calls back on the UI
         * thread.
         */
        @JvmStatic
        fun launchWithCallback(activity: BaseActivity, callback: (String) -> Unit) {
            val uuid = getUuid().ifEmpty { UUID.randomUUID().toString() }
            activity.runOnUiThread { callback(uuid) }
        }

        @JvmStatic
        fun formatSize(size: Long) {

            // The early return keeps log10 away from zero and negative sizes.
            if (size <= 0) return
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            // Finds the power of 1024 to scale by: 1536 bytes gives log1024 ≈ 1.06, so group 1,
            // 1536 / 1024 = 1.5 and unit KB.
            val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
            // The formatted value and its unit are computed but not used
            DecimalFormat("#,##0.#").format(
                size / Math.pow(
                    1024.0,
                    digitGroups.toDouble()
                )
            )
            units[digitGroups]
        }

        /**
         * Copies the content at attachmentUri into a new cache file and records it in data. The
         * copy runs on the caller's dispatcher, and only compression moves to Dispatchers.IO.
         */
        @JvmStatic
        suspend fun copyUriToTempFile(activity: Activity, data: Intent, attachmentUri: Uri): Intent {
            // The !! turns a null cursor from the provider into a NullPointerException.
            val returnCursor =
                activity.contentResolver
                    .query(attachmentUri, null, null, null, null)!!

            /*
         * Get the column indexes of the data in the Cursor,
         * move to the first row in the Cursor and get the data.
         */
            val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // use closes the cursor once the name is read; a missing name column or an empty
            // cursor leaves fileName null.
            val fileName = returnCursor.use { cursor ->
                if (nameIndex >= 0 && cursor.moveToFirst()) cursor.getString(nameIndex) else null
            }

            // Null when the resolver reports no MIME type or the map knows no extension for it.
            val extension: String? =
                MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.contentResolver.getType(attachmentUri))
            val tempFile = File.createTempFile(
                "temp", "", activity.cacheDir
            )

            // open a stream from the URI

            FileOutputStream(tempFile).use { outputStream ->
                val inputStream =
                    activity.contentResolver.openInputStream(attachmentUri)
                // If the resolver returns no stream, the temp file stays empty.
                inputStream?.use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            //Convert bytes to adequate value
            formatSize(tempFile.length())
            // Only extensions containing pdf are attached unchanged; everything else, including a
            // null extension, goes through the image compressor.
            if (extension != null && extension.contains("pdf")) data.putExtra(
                "tempFile",
                tempFile
            ) else {
                val processedFile = withContext(Dispatchers.IO) {
                    ImageCompressor(CompressFormatConfigurer.defaultInstance, activity, tempFile).compress()
                }
                formatSize(processedFile.length())
                data.putExtra(
                    "tempFile", processedFile
                )
            }
            data.putExtra("fileExtension", extension)
            // Falls back to the temp file's generated name when the provider gave no usable name.
            data.putExtra(
                "fileName", if (fileName.isNullOrEmpty()) tempFile.name else fileName
            )

            return data

        }

        @JvmStatic
        fun paramsToJson(params: RequestParams): JSONObject {
            val jsonObject = JSONObject()

            val split = params.toString().split("&");

            if (split.isNotEmpty()) {
                for (param in split) {
                    val splitVal = param.split("=", limit = 2);

                    if (splitVal.isNotEmpty()) {
                        if (splitVal.size > 1) {
                            jsonObject.put(splitVal[0], splitVal[1])

                        }
                    }
                }
            }
            return jsonObject
        }

        @JvmStatic
        fun hideKeyboard(context: PinCodeActivity, button: TextView) {
            button.clearFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(button.windowToken, 0);
        }


        /**
         * Non-empty objects and arrays give true, {} and [] give false, and any other text counts
         * as non-empty unless it is the empty string, so abc gives true.
         */
        @JvmStatic
        fun isNotEmptyJson(json: String): Boolean {
            try {
                val obj = JSONObject(json);
                return obj.length() != 0
            } catch (ex: Exception) {
                try {
                    val obj = JSONArray(json)
                    if (obj.length() != 0) {
                        return true
                    } else {
                        return false
                    }
                } catch (ex: java.lang.Exception) {
                    if (json.length > 0) {
                        return true
                    } else {
                        return false
                    }
                }
            }
        }

        /**
         * Inline, so the build lambda configures the new module in place before it is returned.
         */
        @JvmStatic
        inline fun createModule(build: Module.() -> Unit): Module {
            return Module(false, false).also(build)
        }


        @JvmStatic
        fun checkArgument(condition: Boolean, message: String) {
            if (!condition) {
                throw IllegalStateException(message)
            }
        }

        @JvmStatic
        fun roundFloat(value: Float): Int {
            return (value + (1 shl 14).toDouble() + 0.5).toInt() - (1 shl 14)
        }
    }


}
