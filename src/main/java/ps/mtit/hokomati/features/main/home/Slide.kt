/*
 * Holds one home-screen slide with Gson field names and declared defaults. Its deep-link
 * parameters are read out of linkUrl on demand rather than stored.
 */
package ps.mtit.hokomati.features.main.home

import android.net.Uri
import com.google.gson.annotations.SerializedName as JsonName

data class Slide(
    @JsonName("linkUrl") val actionUrl: String = "",
    @JsonName("isActive") val isActive: Boolean = false,
    @JsonName("title") val title: String = "",
    @JsonName("buttonText") val buttonText: String = "",
    @JsonName("linkTarget") val linkTarget: String = "",
    @JsonName("caption") val description: String = "",
    @JsonName("imageBase64") val imageBase64: String = ""
) {
    // رابط البيانات بعد تحليله، أو null إذا كان الرابط فارغاً
    private val parsedUri: Uri?
        get() = if (actionUrl.isNotEmpty()) Uri.parse(actionUrl) else null

    // دالة مساعدة داخلية لسحب قيمة متغير من الرابط
    private fun getQueryParameter(paramName: String): String? {
        // The URI is parsed again on every property read and nothing is cached. An empty actionUrl
        // makes every parameter null.
        return parsedUri?.getQueryParameter(paramName)
    }

    // قيم متغيرات الرابط

    val formId: String?
        get() = getQueryParameter("formId")

    val organizationId: String?
        get() = getQueryParameter("organizationId")

    /**
     * Parameter lookup is case-sensitive, so "OrganizationName" and "ServiceType" must arrive
     * capitalized as written here, unlike the other keys.
     */
    val organizationName: String?
        get() = getQueryParameter("OrganizationName")

    val serviceId: String?
        get() = getQueryParameter("serviceId")

    val serviceName: String?
        get() = getQueryParameter("serviceName")

    val serviceType: String?
        get() = getQueryParameter("ServiceType")

}
