/*
 * Describes a form section that carries Arabic and English names and descriptions plus a list of
 * containers, and lets it travel in a Parcel. writeToParcel writes the scalar fields, then a
 * container count, then each container. createFromParcel reads them back in the same order and
 * rebuilds the containers through the Container creator from kotlinx.parcelize. name and
 * description return the Arabic or English text according to the current language setting.
 */
package ps.mtit.hokomati.features.addOrder

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import app.ui.helpers.AppPreferences

data class Section(
    val id: Int = 0,
    val nameAR: String = "",
    val nameEN: String = "",
    val descriptionAR: String = "",
    val descriptionEN: String = "",
    val containers: ArrayList<Container> = ArrayList()
) : Parcelable {
    override fun describeContents() = 0
    /**
     * createFromParcel depends on this order and on the count being written before the containers.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(nameAR)
        writeString(nameEN)
        writeString(descriptionAR)
        writeString(descriptionEN)

        writeInt(containers.size)
        containers.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            return parcel.run {
                Section(
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt().let { count ->
                        ArrayList<Container>(count).apply {
                            // Each container is read from the current parcel position, so
                            // Container's writeToParcel and its creator must consume exactly the
                            // same data.
                            repeat(count) { add(parcelableCreator<Container>().createFromParcel(parcel)) }
                        }
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<Section?> = arrayOfNulls(size)
    }

    /**
     * Evaluated on each access, so it follows changes to the language setting.
     */
    val name: String
        get() {
            return if (AppPreferences.isArabic()) nameAR else nameEN
        }

    val description: String
        get() {
            return if (AppPreferences.isArabic()) descriptionAR else descriptionEN
        }
}
