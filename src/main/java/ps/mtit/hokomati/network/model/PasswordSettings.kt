/*
 * Holds password rules and builds a localized message with one line per enabled rule, under the
 * password hint, and is Parcelable so it can be passed between Android components.
 */
package ps.mtit.hokomati.network.model

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ps.mtit.hokomati.R

@Parcelize
data class PasswordSettings(
    val requireDigit: Boolean = true,
    val requireLowercase: Boolean = true,
    val requireNonAlphanumeric: Boolean = true,
    val requireUppercase: Boolean = true,
    val requiredLength: Int = 0,
    val requiredUniqueChars: Int = 0,
):Parcelable{
    fun getErrorMsg(context: Context): String{
        val builder = StringBuilder()
        builder.append(context.getString(R.string.hint_password)+" :\n")
        if(requireDigit)
            builder.append(context.getString(R.string.require_digit)+"\n")
        if(requireLowercase)
            builder.append(context.getString(R.string.require_lowercase)+"\n")
        if(requireUppercase)
            builder.append(context.getString(R.string.require_uppercase)+"\n")
        if(requiredLength!=0)
            // Replaces every asterisk in the length text with the number, e.g. 8; a length of 0
            // adds no line.
            builder.append(context.getString(R.string.required_length).replace("*",requiredLength.toString())+"\n")
        if(requireNonAlphanumeric)
            builder.append(context.getString(R.string.require_alphanumeric)+"\n")
        // Trim drops the newline left after the last rule.
        return builder.toString().trim()
    }
}
