/*
 * Gson maps the JSON keys code, id and name; code is nullable and untyped.
 */
package ps.mtit.hokomati.features.register.step3

import com.google.gson.annotations.SerializedName

data class Bank(
    @SerializedName("code")
    val code: Any?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
