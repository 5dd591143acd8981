/*
 * Holds one answer to a form question, including the nested field answers of a data table, and
 * moves it between Android components as a Parcel or into JSON. writeToParcel and
 * CREATOR.createFromParcel are a pair that must handle the fields in the same order. Nested fields
 * go through that same pair recursively, each list preceded by its size. toJSONObject turns
 * default values into JSON null and builds nested entries through getDataTableFieldsJson. The two
 * computed strings choose display text by the app's current language.
 */
package ps.mtit.hokomati.features.addOrder

import android.os.Parcel
import android.os.Parcelable

import app.ui.helpers.AppPreferences

import org.json.JSONArray
import org.json.JSONObject

data class RequestFormData(
    var answer: String = "",
    var answerDescription: String = "",
    var answerDescriptionAr: String = "",
    var answerDescriptionEn: String = "",
    var instanceId: String = "",
    var repeatedIndex: Int = -1,
    var questionId: Int = 0,
    var eFormId: Int = 0,
    var id: Int = 0,
    var parentQuestionId: Int = 0,
    var isDataTable: Boolean = false,
    val dataTableFields: ArrayList<RequestFormData> = ArrayList()
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Nested fields are written after their count so the reader knows how many recursive records
     * to consume; any write added or moved here needs the same change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(answer)
        writeString(answerDescription)
        writeString(answerDescriptionAr)
        writeString(answerDescriptionEn)
        writeString(instanceId)
        writeInt(repeatedIndex)
        writeInt(questionId)
        writeInt(eFormId)
        writeInt(id)
        writeInt(parentQuestionId)
        // The boolean is stored as an int and read back as true for any non-zero value.
        writeInt(if (isDataTable) 1 else 0)

        writeInt(dataTableFields.size)
        dataTableFields.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<RequestFormData> {
        override fun createFromParcel(parcel: Parcel): RequestFormData {
            return parcel.run {
                // Arguments are positional, so their order must match both the constructor and the
                // write order. A trailing count of 2 builds a list with capacity 2 and reads two
                // nested records from the same parcel.
                RequestFormData(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt() != 0,
                    readInt().let { count ->
                        ArrayList<RequestFormData>(count).apply { repeat(count) { add(createFromParcel(parcel)) } }
                    },
                )
            }
        }

        override fun newArray(size: Int): Array<RequestFormData?> = arrayOfNulls(size)
    }

    // A data table without fields is sent as [null].
    private fun getDataTableFieldsJson() =
        if (dataTableFields.isEmpty() && isDataTable) JSONArray().put(JSONObject.NULL)
        else JSONArray().apply { dataTableFields.forEach { put(it.toJSONObject()) } }

    /**
     * Reads the language setting on each access, so the result can change while the object stays
     * the same.
     */
    val answerDescriptionStr: String get() {
        return if (AppPreferences.isArabic()) answerDescriptionAr else answerDescriptionEn
    }

    /**
     * With answer "5" and an empty localized description this gives "5"; with a description "Five"
     * it gives "Five".
     */
    val answerStr: String get() =
        if (answerDescriptionStr.isEmpty()) answer else answerDescriptionStr

    fun toJSONObject(): JSONObject {
        return JSONObject().apply {
            put("answer", answer)
            put("answerDescriptionEn", answerDescriptionEn)
            put("answerDescriptionAr", answerDescriptionAr)
            put("answerDescription", answerDescription)
            put("instanceId", instanceId)
            // -1 is the default meaning no repeat index, so it is sent as null rather than -1.
            if (repeatedIndex != -1)
                put("repeatedIndex", repeatedIndex)
            else
                put("repeatedIndex", JSONObject.NULL)
            put("questionId", questionId)
            put("eFormId", eFormId)
            put("isDataTable", isDataTable)
            // 0 is the default meaning no parent question, so it is sent as null.
            if (parentQuestionId != 0)
                put("parentQuestionId", parentQuestionId)
            else
                put("parentQuestionId", JSONObject.NULL)
            put("dataTableFields", getDataTableFieldsJson())
            // The id is sent as null whatever value the field holds.
            put("id", JSONObject.NULL)
        }
    }
}
