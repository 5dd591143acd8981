/*
 * Holds a message, four name parts, their four optional English forms and an identity number. The
 * English fields default to null and the rest to empty strings.
 */
package ps.mtit.hokomati.features.register.step1.model

data class CitizenInfo(
    val message: String = "",
    val name: String = "",
    val secondName: String = "",
    val thirdName: String = "",
    val surname: String = "",
    val firstNameEn: String? = null,
    val secondNameEn: String? = null,
    val thirdNameEn: String? = null,
    val fourthNameEn: String? = null,
    val identityNo: String = ""
)
