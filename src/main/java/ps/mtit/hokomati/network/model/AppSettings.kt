/*
 * Parcelable holder for password settings that passes its error text through from
 * PasswordSettings.
 */
package ps.mtit.hokomati.network.model

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppSettings(
    val setting: PasswordSettings = PasswordSettings(),
):Parcelable{
    fun getErrorMsg(context: Context): String{
        return setting.getErrorMsg(context)
    }
}
