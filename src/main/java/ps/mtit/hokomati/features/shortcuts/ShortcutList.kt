/*
 * Wraps a list of shortcuts together with a total count and makes the pair Parcelable.
 * createFromParcel reads the list size first, then each Shortcut in order, then totalCount, so the
 * write side must follow the same sequence.
 */
package ps.mtit.hokomati.features.shortcuts

import android.os.Parcel
import android.os.Parcelable

data class ShortcutList(val items: ArrayList<Shortcut> = arrayListOf(), val totalCount: Int = 0) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            val size = items.size.also { writeInt(it) }
            // Loops over the count written above and writes each Shortcut with its own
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
                list.add(Shortcut.CREATOR.createFromParcel(parcel))
                i++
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
