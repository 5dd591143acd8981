/*
 * Shows one attachment answer as a labeled button. When tapped, it turns the answer's Base64
 * payload into a temp file in the cache directory and posts an EventBus navigation event to open
 * that file as a PDF or as an image. setQuestionObject must be called after construction to set
 * the label and wire up the click handling.
 */
package ps.mtit.hokomati.features.orderDetails.views

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonWithTextBinding
import app.ui.helpers.NavigationAction
import java.io.File
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.addOrder.QuestionObject
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class ShowAttachmentView : ConstraintLayout {
    private lateinit var viewBinding: ButtonWithTextBinding

    var file: File?= null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs,
        0
    ) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Inflates the layout into this view and keeps its binding; every constructor runs this, so
     * the label and button exist before setQuestionObject is called.
     */
    fun init() {
        val inflater = LayoutInflater.from(context)
        viewBinding =
            DataBindingUtil.inflate<ButtonWithTextBinding>(inflater, R.layout.view_show_attachment, this, true)
    }

    fun setQuestionObject(questionObject: QuestionObject) {
        viewBinding.label.text = questionObject.question.name
        // One listener serves both the inner button and the whole view, so a tap anywhere opens
        // the attachment.
        val clickListener = View.OnClickListener { openAttachment(questionObject, this, it) }
        viewBinding.button.setOnClickListener(clickListener)
        setOnClickListener(clickListener)
    }

    companion object {
        private fun openAttachment(
            questionObject: QuestionObject,
            showAttachmentView: ShowAttachmentView,
            view: View
        ) {
            val value = questionObject.questionAnswer.answerStr
            // The answer holds the file as Base64 after the first comma; it is written to a temp file
            val file = File.createTempFile("temp", "", showAttachmentView.context.cacheDir)
            // If the answer has no comma, indexOf gives -1 and start becomes 0, so the whole
            // string is decoded.
            val start = value.indexOf(",") + 1
            val fileAsBytes = Base64.decode(value.substring(start), Base64.NO_WRAP)
            file.writeBytes(fileAsBytes)
            if (value.isPDF()) {
                EventBus.getDefault().post(ActionEvent(NavigationAction.GO_TO_SHOW_PDF_FILE, file))
            } else {
                EventBus.getDefault().post(ActionEvent(NavigationAction.GO_TO_SHOW_IMAGE_FILE, file))
            }
        }
    }
}

/**
 * Checks, ignoring case, only the header before the first comma; for example, a header of
 * data:application/pdf;base64 gives true, while a string with no comma is checked in full.
 */
private fun String.isPDF() = substringBefore(",").contains("pdf", true)
