/*
 * Pairs a question with its answer under an id and flattens all three into one Parcel.
 * writeToParcel writes the id, then the question, then the answer, and the secondary constructor
 * reads them back in that order, so both must change together.
 */
package ps.mtit.hokomati.features.addOrder

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class QuestionObject(
    val id: String = "",
    val question: QuestionItem = QuestionItem(),
    val questionAnswer: RequestFormData = RequestFormData()
): Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcelableCreator<QuestionItem>().createFromParcel(parcel),
        RequestFormData.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Calling writeToParcel directly writes no class name, which matches the direct
        // createFromParcel reads.
        question.writeToParcel(parcel, flags)
        questionAnswer.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionObject> {
        override fun createFromParcel(parcel: Parcel): QuestionObject {
            return QuestionObject(parcel)
        }

        override fun newArray(size: Int): Array<QuestionObject?> {
            return arrayOfNulls(size)
        }
    }
}
