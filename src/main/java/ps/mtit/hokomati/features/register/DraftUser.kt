/*
 * Holds the registration form's answers in one mutable object that is passed between screens as a
 * Parcelable and then turned into the JSON body for the sign-up request. Input screens set the
 * properties, and getJSONObject reads them, with getMobileNumber, to fill fixed server keys,
 * sending JSON null for blank or inapplicable values. writeToParcel and the CREATOR companion
 * handle the same properties in one fixed order, so both must change together whenever a property
 * is added, removed or reordered.
 */
package ps.mtit.hokomati.features.register

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.ui.helpers.DocumentType
import app.ui.helpers.VerificationMethod
import org.json.JSONObject
import ps.mtit.hokomati.features.register.step1.model.DocumentTypeData
import ps.mtit.hokomati.features.register.step1.model.GenderData
import ps.mtit.hokomati.features.register.step1.model.MOIOffice
import ps.mtit.hokomati.features.register.step2.SecretQuestion
import ps.mtit.hokomati.features.selectCountry.CountryInfo

/**
 * Every property has a default, so an empty draft exists before any step runs. bankId uses -1 to
 * mean no bank chosen, which getJSONObject sends as JSON null, and the nullable accountType gets a
 * presence flag in the parcel.
 */
data class DraftUser(
    var isShowDocumentNameField: Boolean = false,
    var isShowDocumentPlaceField: Boolean = false,
    var fakeId: String = "",
    var documentNumber: String = "",
    var documentName: String = "",
    var motherName: String = "",
    var birthDate: String = "",
    var documentDate: String = "",
    var gender: GenderData = GenderData(),
    var documentPlace: MOIOffice = MOIOffice(),
    var documentType: DocumentTypeData = DocumentTypeData(),
    var firstName: String = "",
    var secondName: String = "",
    var thirdName: String = "",
    var fourthName: String = "",
    var firstNameEn: String = "",
    var secondNameEn: String = "",
    var thirdNameEn: String = "",
    var fourthNameEn: String = "",
    var emailAddress: String = "",
    var phoneNumber: String = "",
    var countryInfo: CountryInfo = CountryInfo(),
    var secretQuestion: SecretQuestion = SecretQuestion(),
    var secretQuestionAnswer: String = "",
    var verificationMethod: VerificationMethod = VerificationMethod.EMAIL,
    var bankId: Int = -1,
    var accountNumber: String = "",
    var activateByESchoolAccount: Boolean = false,
    var accountType: Int? = null
) : Parcelable
{
    // Strips at most one leading zero: "0599123456" becomes "599123456", "00599" becomes "0599",
    // and an empty string comes back unchanged.
    private fun removeLeadingZero(phoneNumber: String): String {
        return if (phoneNumber.startsWith("0")) phoneNumber.substring(1)
        else phoneNumber
    }

    // Builds a new JSONObject on each call from the current properties plus the securityCode
    // passed in. Keys with no source in the draft are sent as JSONObject.NULL, so they are present
    // but empty rather than left out, and isExternalLogin, isDate and isEmailConfirmed are always
    // false.
    fun getJSONObject(securityCode: String): JSONObject {
        return JSONObject().apply {
            put("documentType", documentType.type.value)
            put("identityNo", documentNumber)
            put("documentName", JSONObject.NULL)
            put("birthDate", birthDate)
            put("idCardIssuance", documentDate)
            put("birthPlace", JSONObject.NULL)
            put("motherName", motherName)
            put("name", firstName)
            put("secondName", secondName)
            put("thirdName", thirdName)
            put("surname", fourthName)
            put("userName", JSONObject.NULL)
            put("emailAddress", emailAddress)
            put("phoneNumber", getMobileNumber())
            put("password", JSONObject.NULL)
            put("isExternalLogin", false)
            put("externalLoginAuthSchema", JSONObject.NULL)
            put("returnUrl", JSONObject.NULL)
            put("singleSignIn", JSONObject.NULL)
            put("firstNameEn", firstNameEn)
            put("secondNameEn", secondNameEn)
            put("thirdNameEn", thirdNameEn)
            put("fourthNameEn", fourthNameEn)
            put("governorate", JSONObject.NULL)
            put("city", JSONObject.NULL)
            put("district", JSONObject.NULL)
            put("street", JSONObject.NULL)
            put("street", JSONObject.NULL)
            put("building", JSONObject.NULL)
            // The issuing office id is sent only for the two Palestinian document types and every
            // other type sends null; docIssuePlace below uses the same test.
            if (documentType.type == DocumentType.PALESTINIAN_ID || documentType.type == DocumentType.PALESTINIAN_PASSPORT) {
                put("documentIssuancePlaceId", documentPlace.id)
            } else {
                put("documentIssuancePlaceId", JSONObject.NULL)
            }
            put("isDate", false)
            put("questionId", secretQuestion.id)
            put("questionAnswer", secretQuestionAnswer)
            put("motherNameEn", JSONObject.NULL)
            put("isEmailConfirmed", false)
            put("emailActivationLink", JSONObject.NULL)
            put("deathDate", "01/01/0001")
            put("regionName", JSONObject.NULL)
            put("regionNameEn", JSONObject.NULL)
            put("maritalStatus", JSONObject.NULL)
            put("maritalStatusEn", JSONObject.NULL)
            put("gender", gender.type.value)
            put("governorateId", JSONObject.NULL)
            put("countryId", JSONObject.NULL)
            put("dialCode", countryInfo.phone)
            put("verificationMethod", verificationMethod.value)
            put("securityCode", securityCode)
            if (documentType.type == DocumentType.PALESTINIAN_ID || documentType.type == DocumentType.PALESTINIAN_PASSPORT) {
                put("docIssuePlace", documentPlace.displayName)
            } else {
                put("docIssuePlace", JSONObject.NULL)
            }
            // fakeId is sent only for a Palestinian passport, so a value left from an earlier
            // choice of document type is not sent for other types.
            if (documentType.type == DocumentType.PALESTINIAN_PASSPORT) {
                put("fakeId", fakeId)
            } else {
                put("fakeId", JSONObject.NULL)
            }
            // -1 is the constructor default, so an untouched draft sends null, while any other
            // value, including 0, is sent as given.
            put("bankId", if (bankId == -1) JSONObject.NULL else bankId)
            // An empty account number is sent as null rather than as an empty string.
            if (accountNumber.isEmpty()) {
                put("bankAccountNo", JSONObject.NULL)
            } else {
                put("bankAccountNo", accountNumber)
            }
            put("activateByESchoolAccount", activateByESchoolAccount)
            put("id", JSONObject.NULL)
        }
    }

    // Joins "+", the country dial code and the local number with one leading zero removed; for
    // example, dial code 970 and phone 0599123456 give +970599123456.
    fun getMobileNumber(): String {
        // Drops a trunk zero left after the +970 dial code
        return "+" + countryInfo.phone + removeLeadingZero(
            phoneNumber
        ).replace("+9700", "+970")
    }

    // Writes properties in exactly the order createFromParcel reads them back. Booleans go as the
    // ints 1 or 0, and nested objects write their own fields inline so that their CREATORs can
    // read them in place.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isShowDocumentNameField) 1 else 0)
        dest.writeInt(if (isShowDocumentPlaceField) 1 else 0)
        dest.writeString(fakeId)
        dest.writeString(documentNumber)
        dest.writeString(documentName)
        dest.writeString(motherName)
        dest.writeString(birthDate)
        dest.writeString(documentDate)
        gender.writeToParcel(dest, flags)
        documentPlace.writeToParcel(dest, flags)
        documentType.writeToParcel(dest, flags)
        dest.writeString(firstName)
        dest.writeString(secondName)
        dest.writeString(thirdName)
        dest.writeString(fourthName)
        dest.writeString(firstNameEn)
        dest.writeString(secondNameEn)
        dest.writeString(thirdNameEn)
        dest.writeString(fourthNameEn)
        dest.writeString(emailAddress)
        dest.writeString(phoneNumber)
        countryInfo.writeToParcel(dest, flags)
        secretQuestion.writeToParcel(dest, flags)
        dest.writeString(secretQuestionAnswer)
        // The enum is stored by constant name and restored with valueOf, so renaming a
        // VerificationMethod constant makes parcels written earlier fail to read.
        dest.writeString(verificationMethod.name)
        dest.writeInt(bankId)
        dest.writeString(accountNumber)
        dest.writeInt(if (activateByESchoolAccount) 1 else 0)
        // A flag int comes before the value because writeInt cannot carry null, and the reader
        // checks this flag before it reads the value.
        if (accountType == null) {
            dest.writeInt(0) // Write 0 to denote null
        } else {
            dest.writeInt(1) // Write 1 to denote not null
            dest.writeInt(accountType!!) // Write the non-null value
        }
    }

    // Returns 0, so no special content such as file descriptors is reported.
    override fun describeContents(): Int {
        return 0
    }

    // Compares every constructor property by value. The data class still generates hashCode from
    // its constructor properties, so a new property must be added here as well, or two drafts that
    // are equal here could hash differently.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DraftUser) return false

        return isShowDocumentNameField == other.isShowDocumentNameField &&
                isShowDocumentPlaceField == other.isShowDocumentPlaceField &&
                fakeId == other.fakeId &&
                documentNumber == other.documentNumber &&
                documentName == other.documentName &&
                motherName == other.motherName &&
                birthDate == other.birthDate &&
                documentDate == other.documentDate &&
                gender == other.gender &&
                documentPlace == other.documentPlace &&
                documentType == other.documentType &&
                firstName == other.firstName &&
                secondName == other.secondName &&
                thirdName == other.thirdName &&
                fourthName == other.fourthName &&
                firstNameEn == other.firstNameEn &&
                secondNameEn == other.secondNameEn &&
                thirdNameEn == other.thirdNameEn &&
                fourthNameEn == other.fourthNameEn &&
                emailAddress == other.emailAddress &&
                phoneNumber == other.phoneNumber &&
                countryInfo == other.countryInfo &&
                secretQuestion == other.secretQuestion &&
                secretQuestionAnswer == other.secretQuestionAnswer &&
                verificationMethod == other.verificationMethod &&
                bankId == other.bankId &&
                accountNumber == other.accountNumber &&
                activateByESchoolAccount == other.activateByESchoolAccount &&
                accountType == other.accountType
    }

    // Named CREATOR so that the class exposes the static CREATOR field Android uses to rebuild a
    // DraftUser from a Parcel.
    companion object CREATOR : Parcelable.Creator<DraftUser> {
        /**
         * Arguments are positional and follow the constructor order, which is also the write
         * order. The !! on each readString holds because writeToParcel writes only non-null
         * strings, and a parcel out of step with writeToParcel would throw here or put values into
         * the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): DraftUser {
            return DraftUser(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                GenderData.CREATOR.createFromParcel(parcel),
                MOIOffice.CREATOR.createFromParcel(parcel),
                DocumentTypeData.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<CountryInfo>().createFromParcel(parcel),
                SecretQuestion.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                VerificationMethod.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<DraftUser?> {
            return arrayOfNulls(size)
        }
    }
}
