package ps.mtit.hokomati.features.addOrder.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.helpers.AppPreferences
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.addOrder.QuestionObject
import ps.mtit.hokomati.features.addOrder.RequestFormData
import ps.mtit.hokomati.features.addOrder.interfaces.OnQuestionViewListener

/**
 * All views extend this class
 * This views should inflate programmatically
 */
abstract class BaseQuestionView : ConstraintLayout {

    var isNotValidByExpression = false

    var errorMsg: String = "" // will represent the error msg at the attachFileView

    var isRequired = false

    var hasAnswer = false

    var questionObject: QuestionObject = QuestionObject()

    var onQuestionViewListener: OnQuestionViewListener? = null

    open var questionValueSetListener: QuestionValueSetListener? = null

    constructor(context: Context) : super(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    abstract fun init()

    /**
     * Show all data in this view
     */
    abstract fun showData()

    /**
     * Show error in this view
     */
    abstract fun showError(isShow: Boolean = true, error: String = "")

    /**
     * @return true is this view is valid otherwise false
     */
    abstract fun isValid(): Boolean

    fun setQuestionObjectData(questionObject: QuestionObject) {
        this.questionObject = questionObject
        this.isRequired = questionObject.question.isRequired
    }

    /** Get the answer value that should send it to the server as **String**
     * if value should send as any other type such as **Object** or **JsonArray**
     * we will add it in **MultiSelectItemsView**
    **/
    open fun getRequestFormData(): RequestFormData {
        val requestFormData = RequestFormData()
        requestFormData.instanceId = questionObject.questionAnswer.instanceId
        requestFormData.questionId = questionObject.question.id
        requestFormData.eFormId = AppPreferences.getMinistryService().service.formId
        return requestFormData
    }

    /**
     * After unsuccessfully validation this method will be called
     * this will return the errMsg for this view
     */
    open fun getErrorStr(isShow: Boolean = true, error: String = ""): String {
        return if (!isShow) {
            ""
        } else {
            val textFormatObject = questionObject.question.textFormat
            val requireText = questionObject.question.requireText
            if (isNotValidByExpression && textFormatObject.id != 0) {
                textFormatObject.error
            } else if (errorMsg.isNotEmpty()) {
                errorMsg
            } else if (requireText.isNotEmpty()) {
                requireText
            } else if (error.isEmpty()) {
                context.getString(R.string.shouldButton)
            } else {
                error
            }
        }
    }
}
