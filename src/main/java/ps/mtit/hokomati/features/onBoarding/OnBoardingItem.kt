/*
 * Describes one onboarding page as four resource ids (a colour, an image, a title and details) and
 * makes it Parcelable so it can travel in fragment arguments.
 */
package ps.mtit.hokomati.features.onBoarding

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ps.mtit.hokomati.R

data class OnBoardingItem(
        @ColorRes var color: Int = R.color.brandGoldenAppBar,

        @DrawableRes var imageRes: Int = R.drawable.onboarding_01,

        @StringRes var title: Int = R.string.app_name,

        @StringRes var details: Int = R.string.app_name
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Write order is color, imageRes, title, details and must match the read order in
            // createFromParcel, because the values are read back by position.
            writeInt(color)
            writeInt(imageRes)
            writeInt(title)
            writeInt(details)
        }
    }

    companion object CREATOR : Parcelable.Creator<OnBoardingItem> {
        override fun createFromParcel(parcel: Parcel): OnBoardingItem {
            return OnBoardingItem(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        /**
         * Fills an array of the requested size with nulls for the Parcelable framework.
         */
        override fun newArray(size: Int): Array<OnBoardingItem?> {
            return arrayOfNulls(size)
        }
    }
}
