/*
 * Parses a profile-picture response with Gson, reads the "profilePicture" string from its custom
 * data, and stores that string in shared preferences under key. It then passes the string to
 * Checks.loadBase64Image with the placeholder. On failure, an empty string is passed instead and
 * nothing is stored.
 */
package app.dorneza

import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import net.ixleza.ResponseCallback
import N0.Checks
import org.json.JSONObject
import ps.mtit.hokomati.network.model.AppResponse
import app.ui.helpers.sharedPreferences

class ProfilePictureCallback(
    val placeholderRes: Int,
    val imageView: ShapeableImageView,
    val key: String
) : ResponseCallback {
    override fun onSuccess(response: String) {
        // If Gson yields null, for example on an empty body, an empty AppResponse is used so the
        // next line still runs.
        val appResponse = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
        val imagePath = JSONObject(appResponse.customDataAsString).optString(
            "profilePicture",
            ""
        )
        sharedPreferences.apply {
            edit().putString(key, imagePath).apply()
        }
        Checks.loadBase64Image(placeholderRes, imageView, imagePath)
    }

    override fun onFailure(response: String) {
        Checks.loadBase64Image(placeholderRes, imageView, "")
    }
}
