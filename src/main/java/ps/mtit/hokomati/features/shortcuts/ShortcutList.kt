/*
 * Wraps a list of shortcuts together with a total count and makes the pair Parcelable.
 * createFromParcel reads the list size first, then each Shortcut in order, then totalCount, so the
 * write side must follow the same sequence.
 */
package ps.mtit.hokomati.features.shortcuts

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.internal.measurement.d2_2

data class ShortcutList(val items: ArrayList<Shortcut> = arrayListOf(), val totalCount: Int = 0) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            val size = d2_2.f(items, parcel)
            // Loops over the count returned by d2_2.f and writes each Shortcut with its own
            // writeToParcel, so the entries sit back to back.
            for (i in 0 until size) {
                items[i].writeToParcel(parcel, flags)
            }
            writeInt(totalCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShortcutList> {
        override fun createFromParcel(parcel: Parcel): ShortcutList {
            val size = parcel.readInt()
            val list = ArrayList<Shortcut>(size)
            // reads one shortcut per step until the stored size is reached
            var i = 0
            while (i != size) {
                i = d2_2.d(Shortcut.CREATOR, parcel, list, i, 1)
            }
            // totalCount is read only after every item, matching the write order. For example, two
            // items with a total of 10 read back as size 2, two Shortcut blocks, then 10.
            return ShortcutList(list, parcel.readInt())
        }

        override fun newArray(size: Int): Array<ShortcutList?> {
            return arrayOfNulls(size)
        }
    }

}
