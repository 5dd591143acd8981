/*
 * Pairs a DocumentType with a title read from string resources and carries both through a Parcel;
 * toString yields the title, so list widgets show it.
 */
package ps.mtit.hokomati.features.register.step1.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.ui.helpers.DocumentType

data class DocumentTypeData(val type: DocumentType = DocumentType.PALESTINIAN_ID,
                            var title: String = "")
    : Parcelable {

    /**
     * Overwrites title from the type's text resource and returns this same instance, so it chains
     * after construction.
     */
    fun setTitleStr(context: Context): DocumentTypeData {
        title = context.getString(type.text)
        return this
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum name is written so createFromParcel can rebuild it with valueOf.
        dest.writeString(type.name)
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<DocumentTypeData> {
        override fun createFromParcel(parcel: Parcel) = DocumentTypeData(
                DocumentType.valueOf(parcel.readString()!!),
                parcel.readString()!!)
        override fun newArray(size: Int): Array<DocumentTypeData?> = arrayOfNulls(size)
    }

    override fun toString() = title
}
