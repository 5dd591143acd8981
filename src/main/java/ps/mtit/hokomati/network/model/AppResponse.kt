/*
 * Wraps a response's success flag, untyped result and AppError, and turns the result or error into
 * typed objects by writing it to JSON with Gson and parsing that text into the requested class.
 */
package ps.mtit.hokomati.network.model

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlin.reflect.KClass
import org.json.JSONArray

data class AppResponse(
    val success: Boolean = false,
    val unAuthorizedRequest: Boolean = false,
    val result: Any? = null,
    val error: AppError = AppError(),
) {
    fun <T : Any> getCustomErrorAsObject(type: KClass<T>): T {
        return Gson()
            .fromJson(
                customErrorAsString,
                type.java
            )
    }

    /**
     * Parses each element of the result's JSON array on its own; any failure is caught and logged,
     * so it returns the elements added so far, or an empty list when the result is not an array.
     */
    fun <T : Any> getCustomDataAsArray(type: KClass<T>): ArrayList<T> {
        val list = ArrayList<T>()
        try {
            val jsonArray = JSONArray(customDataAsString)
            for (i in 0 until jsonArray.length()) {
                val json = jsonArray[i].toString()
                list.add(Gson().fromJson(json, type.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    fun <T : Any> getCustomDataAsObject(type: KClass<T>): T {
        return Gson()
            .fromJson(
                customDataAsString,
                type.java
            )
    }

    /**
     * Unlike customDataAsString, this keeps null fields in the output.
     */
    fun getDataAsJSONStringWithNulls(): String {
        return GsonBuilder()
            .serializeNulls()
            .create()
            .toJson(result)
    }

    val displayedMessage: String get() = if (error.message.isNotEmpty()) error.message else "Something Wrong, Try again!"

    val customDataAsString: String
        get() {
            val json = Gson().toJson(result)
            // Maps a null result, which Gson writes as the text null, to an empty string.
            return if (json == null || json.isEmpty() || json == "null") "" else json
        }

    val customErrorAsString: String
        get() {
            val json = Gson().toJson(error)
            return if (json == null || json.isEmpty() || json == "null") "" else json
        }
    }
