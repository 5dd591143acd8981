/*
 * Carries a user's profile between Android components as a Parcelable and adds helpers that read
 * shared preferences. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back by position in that same order, so the two lists must
 * always change together. The helper methods pick the display name by language, look up the
 * country that matches the dial code, and strip the dial-code prefix from the phone number.
 */
package ps.mtit.hokomati.features.main

import android.os.Parcel
import android.os.Parcelable
import app.ui.helpers.getCountries
import app.ui.helpers.isArabic
import app.ui.helpers.sharedPreferences
import ps.mtit.hokomati.features.selectCountry.CountryInfo

data class UserInfo(
    val id: Int = 0,
    val gender: Int = 0,
    val documentType: Int = 0,
    val documentIssuancePlaceId: Int = 0,
    val profilePictureId: String = "",
    val dialCode: String = "",
    val roles: ArrayList<String> = arrayListOf(),
    val secondNameEn: String = "",
    val thirdName: String = "",
    val identityNo: String = "",
    val emailAddress: String = "",
    val documentIssuancePlace: String = "",
    val surname: String = "",
    val secondName: String = "",
    val fourthNameEn: String = "",
    val motherName: String = "",
    val fullNameEn: String = "",
    val fullNameAr: String = "",
    val userName: String = "",
    val birthDate: String = "",
    val firstNameEn: String = "",
    val phoneNumber: String = "",
    val name: String = "",
    val thirdNameEn: String = "",
    val idCardIssuance: String = "",
    val creationTime: String = "",
    val isActive: Boolean = false,
    val isPhoneNumberConfirmed: Boolean = false,
    val isEmailConfirmed: Boolean = false) : Parcelable {

    /**
     * Booleans are written as 1 or 0 and read back as "not zero". Every string field is non-null,
     * so each one written here comes back non-null, and the !! reads rely on that.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(gender)
        dest.writeInt(documentType)
        dest.writeInt(documentIssuancePlaceId)
        dest.writeString(profilePictureId)
        dest.writeString(dialCode)
        dest.writeStringList(roles)
        dest.writeString(secondNameEn)
        dest.writeString(thirdName)
        dest.writeString(identityNo)
        dest.writeString(emailAddress)
        dest.writeString(documentIssuancePlace)
        dest.writeString(surname)
        dest.writeString(secondName)
        dest.writeString(fourthNameEn)
        dest.writeString(motherName)
        dest.writeString(fullNameEn)
        dest.writeString(fullNameAr)
        dest.writeString(userName)
        dest.writeString(birthDate)
        dest.writeString(firstNameEn)
        dest.writeString(phoneNumber)
        dest.writeString(name)
        dest.writeString(thirdNameEn)
        dest.writeString(idCardIssuance)
        dest.writeString(creationTime)
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeInt(if (isPhoneNumberConfirmed) 1 else 0)
        dest.writeInt(if (isEmailConfirmed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // The arguments are positional: they follow both the constructor's parameter order and
            // the write order. Adding or moving a field in only one place shifts every later read
            // onto the wrong value.
            return UserInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList() as ArrayList<String>,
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
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0)
        }

        /**
         * The array starts out filled with nulls, which is why its element type is nullable.
         */
        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }

    /**
     * Compares each stored country's phone value with dialCode. When nothing matches, a default
     * CountryInfo is returned instead of null.
     */
    fun getCountryCode(): CountryInfo {
         val countries = sharedPreferences.getCountries()
        return countries.find { i ->  i.phone == dialCode } ?: CountryInfo()
    }

    fun getFullName(): String {
        // Returns the Arabic full name when the stored language setting is Arabic, and the English
        // one otherwise.
        return if (sharedPreferences.isArabic()) fullNameAr else fullNameEn
    }

    fun getPhoneNumberWithoutCode(): String {
        // With dialCode "970" and phoneNumber "+970591234567", the result is "591234567". Every
        // occurrence of "+970" is removed, and a number without that prefix is returned unchanged.
        return phoneNumber.replace("+$dialCode", "")
    }
}
