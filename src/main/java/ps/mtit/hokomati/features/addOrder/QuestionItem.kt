/*
 * Models one form question as a parcelable data class whose properties all have defaults, so
 * partly filled data still builds an object. Nested questions sit in fields and questionFields,
 * and choices sit in rows and options. The computed properties turn numeric ids into enums and
 * sort items by dataTypeId. They also pick Arabic or English text by reading sharedPreferences on
 * every access, so the text follows the current preference rather than the one in force when the
 * object was built.
 */
package ps.mtit.hokomati.features.addOrder

import android.os.Parcelable
import app.ui.helpers.isArabic
import app.ui.helpers.sharedPreferences
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor, so each constructor
 * property type, including the nested QuestionItem lists, must itself be parcelable.
 */
@Parcelize
data class QuestionItem (val id : Int = 0,
                         val matrixColumns : Int = 0,
                         val rows: ArrayList<Options> = arrayListOf(),
                         val fields: ArrayList<QuestionItem> = arrayListOf(),
                         val questionFields: ArrayList<ArrayList<QuestionItem>> = arrayListOf(),
                         val mainTypeId : Int = 0,
                         val dataTypeId : Int = 0,
                         val repeatColumns : Int = 0,
                         val textFormatId : Int = 0,
                         val textFormat: TextFormat = TextFormat(),
                         val code : String = "",
                         val nameAR : String = "",
                         val nameEN : String = "",
                         val placeHolderAR : String = "",
                         val placeHolderEN : String = "",
                         val requireTextAR : String = "",
                         val requireTextEN : String = "",
                         val hintEN : String = "",
                         val hintAR : String = "",
                         val minValue : String = "",
                         val maxValue : String = "",
                         val minLength : Int = 0,
                         val maxLength : Int = 0,
                         val sizeMB : Int = 0,
                         val allowedExtensions : String = "",
                         val parentQuestionId : Int = 0,
                         val groupId : Int = 0,
                         val displayFormId : Int = 0,
                         val maxRecords : Int = 0,
                         val numberStep : Int = 0,
                         val isRequired : Boolean = false,
                         val allowAddNewRow : Boolean = false,
                         val hasDependency : Boolean = false,
                         val dependencyFieldId : Int = 0,
                         val dependencyFieldValue : String = "",
                         val scoreTo: Int = 0,
                         val scoreFrom: Boolean = false,
                         val fieldDefaultValueId: Int = 0,
                         val fieldDefaultValue: FieldDefaultValue = FieldDefaultValue(),
                         val questionAnswerInfo: RequestFormData = RequestFormData(),
                         val options: ArrayList<Options> = arrayListOf(),
                         val isHeader: Boolean? = false,
                         val linkUrl: String? = "",
                         ) : Parcelable {

    // Neither getter caches its result; each access calls fromInt again on the current id.
    val questionDataType: QuestionDataType get() = QuestionDataType.fromInt(dataTypeId)
    val questionType: QuestionType get() = QuestionType.fromInt(mainTypeId)
    // Checks only that the length is above zero, so a value made only of spaces still counts as a
    // default.
    val isHasDefaultValue get() = fieldDefaultValue.fieldValue.length > 0
    // Items with dataTypeId 13 split into header and hint by isHeader, and only an explicit true
    // makes a header.
    val isHeaderItem: Boolean get() {
        return dataTypeId == 13 && isHeader == true
    }

    // A null isHeader is not true, so null lands here and the item counts as a hint.
    val isHintItem: Boolean get() {
        return dataTypeId == 13 && isHeader != true
    }

    // Both a null linkUrl and one made only of spaces fail isNullOrBlank, so the item is not a
    // link even when dataTypeId is 14.
    val isLinkItem: Boolean get() {
        return dataTypeId == 14 && !linkUrl.isNullOrBlank()
    }
    // A sizeMB of 0 gives 1, while 5 stays 5; values other than 0, negatives included, pass
    // through unchanged.
    val fileMinSize: Int get() {
        return if (sizeMB == 0) 1 else sizeMB
    }


    // This getter and the three below read the language preference on each call, so a saved object
    // switches language when the preference changes.
    val name: String get() {
        return if (sharedPreferences.isArabic()) nameAR else nameEN
    }

    val placeHolder: String get() {
        return if (sharedPreferences.isArabic()) placeHolderAR else placeHolderEN
    }

    val requireText: String get() {
        return if (sharedPreferences.isArabic()) requireTextAR else requireTextEN
    }

    val hint: String get() {
        return if (sharedPreferences.isArabic()) hintAR else hintEN
    }
}
