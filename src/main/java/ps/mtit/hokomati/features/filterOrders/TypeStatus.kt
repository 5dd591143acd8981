/*
 * TypeStatus pairs a display name with a RequestTypeStatus value and can be passed through a
 * Parcel. toString returns only the name. equals and hashCode compare both fields, so two entries
 * are equal only when the name and the status both match.
 */
package ps.mtit.hokomati.features.filterOrders

import android.os.Parcel
import android.os.Parcelable
import ps.mtit.hokomati.features.main.home.RequestTypeStatus

data class TypeStatus(var name: String = "", var status: RequestTypeStatus = RequestTypeStatus.TYPE_UNKNOWN) : Parcelable {

    override fun toString(): String {
        return name
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeStatus) return false

        if (name != other.name) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The status is written as its enum constant name, right after the name string, and
        // CREATOR reads them back in that same order.
        dest.writeString(status.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypeStatus> = object : Parcelable.Creator<TypeStatus> {
            override fun createFromParcel(parcel: Parcel): TypeStatus {
                // valueOf throws if the stored name matches no RequestTypeStatus constant, and a
                // null string fails at the !! check.
                return TypeStatus(parcel.readString()!!, RequestTypeStatus.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<TypeStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
