/*
 * Shows a PDF file passed in its launch intent, with the layout bound to PDFViewerViewModel.
 * getIntent stores the File under a private key. onCreate reads it back and hands it to the view
 * model, together with the page saved before recreation, or 0 on a first launch.
 * onSaveInstanceState records the PDF view's current page so that the view model can restore it.
 */
package ps.mtit.hokomati.features.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import java.io.File

import app.databinding.PdfViewerBinding

import org.koin.android.ext.android.inject

import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity

class PDFViewerActivity : BaseActivity() {

    private lateinit var viewDataBinding: PdfViewerBinding
    private val viewModel: PDFViewerViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_viewer)
        viewDataBinding.viewModel = viewModel
        // The lifecycle owner lets LiveData changes in the view model reach the bound layout.
        viewDataBinding.lifecycleOwner = this

        // A missing extra gives a null file, which the loadPDFFile adapter ignores.
        viewModel.onStart(
            intent.getSerializableExtra(FILE) as File?,
            savedInstanceState?.getInt("currentPage") ?: 0
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("currentPage", viewDataBinding.pdfView.currentPage)
    }

    companion object {
        private const val FILE = "file"
        /**
         * Pair with onCreate, which reads the same key.
         */
        fun getIntent(mContext: Context, file: File?): Intent? {
            val intent = Intent(mContext, PDFViewerActivity::class.java)
            intent.putExtra(FILE, file)
            return intent
        }
    }
}
