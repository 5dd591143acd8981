/*
 * Holds the request body for creating or editing an address. Gson maps it through the field-name
 * annotations, and toJson builds an org.json JSONObject with the same keys.
 */
package ps.mtit.hokomati.features.myAddresses.models

import org.json.JSONObject
import com.google.gson.annotations.SerializedName as FieldName

data class AddAddressBody(
    @FieldName("addressDescription") val addressDescription: String,
    @FieldName("addressTitle") val addressTitle: String,
    @FieldName("governorateId") val governorateId: Int,
    @FieldName("id") val id: Int? = null,
    @FieldName("localityId") val localityId: Int,
    @FieldName("personId") val personId: Int,
    @FieldName("postalCode") val postalCode: String
) {
    companion object {
        /**
         * Always writes the six non-null fields. Because it is declared in the companion, callers
         * need the companion in scope to use it as an extension.
         */
        fun AddAddressBody.toJson(): JSONObject {
            val jsonObject = JSONObject()
            jsonObject.put("addressTitle", addressTitle)
            jsonObject.put("governorateId", governorateId)
            jsonObject.put("localityId", localityId)
            jsonObject.put("personId", personId)
            jsonObject.put("addressDescription", addressDescription)
            jsonObject.put("postalCode", postalCode)

            // A null id leaves the key out, so a new-address body has no id and an edit body
            // includes it.
            if (id != null) jsonObject.put("id", id)
            return jsonObject
        }

    }
}
