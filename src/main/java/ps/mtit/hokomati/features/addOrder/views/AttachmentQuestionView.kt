/*
 * Shows one form question whose answer is an attached image or PDF, keeping the chosen file and
 * its extension as state. The host sets the question data and calls showData, which binds the
 * click handlers and rebuilds a cached file from any saved base64 data-URI answer. The upload
 * label toggles: with no file it asks onQuestionViewListener to pick one, and the picker callback
 * stores the file and turns the label into delete; with a file, the same click clears it. isValid
 * checks presence and the size limit, and getRequestFormData encodes the file back into a data
 * URI.
 */
package ps.mtit.hokomati.features.addOrder.views

import android.content.Context
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import app.databinding.TextQuadBaseBinding
import app.ui.helpers.NavigationAction
import java.io.File
import org.greenrobot.eventbus.EventBus
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.addOrder.RequestFormData
import ps.mtit.hokomati.features.addOrder.interfaces.OnSelectFileListener
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

/**
 * View to attach file (image or PDF)
 */
class AttachmentQuestionView : BaseQuestionView {

    // used to know the type of attached file (if its image or PDF)
    var fileExtension: String = ""

    private lateinit var viewBinding: TextQuadBaseBinding

    /**
     * Original upload label text, captured in init so onUploadClick can restore it after the label
     * was switched to the delete text.
     */
    private lateinit var uploadLabel: CharSequence

    var file: File? = null

    /*
     * Listeners
     */

    // Listener that receives the selected file data
    private val mOnSelectFileListener: OnSelectFileListener = object : OnSelectFileListener {
        // Called back by the picker started in onUploadClick; because file is then set, the next
        // click on the label removes it.
        override fun onSelectFile(showName: String, fileExtension: String, file: File) {
            this@AttachmentQuestionView.fileExtension = fileExtension
            this@AttachmentQuestionView.file = file
            viewBinding.fourthTextView.text = showName
            viewBinding.thirdTextView.visibility = View.VISIBLE
            viewBinding.firstTextView.setText(R.string.delete)
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    override fun init() {
        viewBinding = TextQuadBaseBinding.inflate(LayoutInflater.from(context), this, true)
        uploadLabel = viewBinding.firstTextView.text
    }

    override fun showData() {
        showError(false, "")
        viewBinding.fourthTextView.text = questionObject.question.name
        val hint = questionObject.question.hint
        viewBinding.thirdTextView.visibility = if (hint.isEmpty()) GONE else VISIBLE
        viewBinding.thirdTextView.text = hint
        // On TextView click go to show the file
        viewBinding.fourthTextView.setOnClickListener(AttachmentQuestionClickListener(this, 0))
        viewBinding.thirdTextView.setOnClickListener(AttachmentQuestionClickListener(this, 0))
        // On UploadView click go to add the file
        viewBinding.firstTextView.setOnClickListener(AttachmentQuestionClickListener(this, 1))
        val answerStr = questionObject.questionAnswer.answerStr
        if (answerStr.isNotEmpty()) {
            // Restores a saved answer: everything after the first comma is base64-decoded into a
            // new file in the cache directory.
            val tempFile = File.createTempFile("temp", "", context.cacheDir)
            val base64 = answerStr.substring(answerStr.indexOf(",") + 1)
            val bytes = Base64.decode(base64, Base64.NO_WRAP)
            tempFile.writeBytes(bytes)
            // The type comes from the header up to the comma, so "data:application/pdf;base64,..."
            // gives pdf, and anything else, including a string with no comma, gives jpg.
            fileExtension = if (answerStr.substring(0, answerStr.indexOf(",") + 1).contains("pdf")) "pdf" else "jpg"
            file = tempFile
            viewBinding.fourthTextView.text = tempFile.name
            viewBinding.thirdTextView.visibility = VISIBLE
            viewBinding.firstTextView.setText(R.string.delete)
        }
    }

    override fun showError(isShow: Boolean, error: String) {
        viewBinding.secondTextView.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        viewBinding.secondTextView.text = getErrorStr(isShow, error)
    }

    override fun isValid(): Boolean {
        // hasAnswer is refreshed on every check; only an optional question with no file skips the
        // outer block and passes as valid.
        hasAnswer = file != null
        if (isRequired || (!isRequired && file != null)) {
            if (file == null) {
                return false
            } else if (isFileExceedSizeMB()) {
                // getErrorStr shows errorMsg ahead of the question's require text.
                val maxSize = questionObject.question.fileMinSize
                errorMsg = context.getString(R.string.file_exceed_maxSize_MB).replace("*", maxSize.toString())
                return false
            }
        }
        return true
    }

    override fun getRequestFormData(): RequestFormData {
        val requestFormData = super.getRequestFormData()
        // file must be set here or the !! throws; the prefix matches what showData parses, e.g.
        // jpg gives data:image/jpg;base64,.
        val fileByte = file!!.readBytes()
        val fileBase64Str = if (fileExtension == "pdf") "data:application/pdf;base64," else "data:image/$fileExtension;base64,"
        requestFormData.answer = fileBase64Str + Base64.encodeToString(fileByte, Base64.NO_WRAP)
        return requestFormData
    }

    /**
     * @return true if the selected file exceed the max MB that can be uploaded otherwise false
     */
    private fun isFileExceedSizeMB(): Boolean {
        val maxSizeMG = questionObject.question.fileMinSize
        val fileSize = file!!.length()
        // fileMinSize is read as megabytes: a value of 5 allows up to 5 × 1024 × 1024 = 5,242,880
        // bytes, and one byte more fails.
        return fileSize > maxSizeMG * 1024L * 1024L
    }

    // Handle the clicks in this widget
    class AttachmentQuestionClickListener(private var ocdAttachFileWidget: AttachmentQuestionView, private val position: Int) : OnClickListener {

        override fun onClick(view: View) {
            // Position 0 opens the file, 1 uploads or deletes; any other value does nothing.
            when (position) {
                0 -> ocdAttachFileWidget.onShowFileClick()
                1 -> ocdAttachFileWidget.onUploadClick()
            }
        }
    }

    companion object {
        @JvmStatic fun onShowFileClick(questionView: AttachmentQuestionView, view: View) = questionView.onShowFileClick()
        @JvmStatic fun onUploadClick(questionView: AttachmentQuestionView, view: View) = questionView.onUploadClick()
    }

    /*
    * Listeners
    */

    private fun onUploadClick() {
        showError(false)
        // Once a file is set, this branch clears it and restores the question name, hint
        // visibility and upload label instead of opening the picker.
        if (file != null) {
            file = null
            fileExtension = ""
            viewBinding.fourthTextView.text = questionObject.question.name
            viewBinding.thirdTextView.visibility = if (questionObject.question.hint.isEmpty()) GONE else VISIBLE
            viewBinding.firstTextView.text = uploadLabel
            return
        }
        // With no listener attached, the click has no effect.
        onQuestionViewListener?.onClickUploadFile(mOnSelectFileListener, questionObject.question.allowedExtensions)
    }

    private fun onShowFileClick() {
        // Opening goes through isValid, so a file over the size limit is not shown; pdf is matched
        // ignoring case and any other extension opens as an image.
        if (isValid()){
            if (fileExtension.equals("pdf", ignoreCase = true)) {
                EventBus.getDefault().post(ActionEvent(NavigationAction.GO_TO_SHOW_PDF_FILE, file))
            } else {
                EventBus.getDefault().post(ActionEvent(NavigationAction.GO_TO_SHOW_IMAGE_FILE, file))
            }
        }
    }
}
