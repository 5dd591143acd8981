/*
 * Shows a PDF whose base64 text another screen left in shared preferences under "BASE_64_CONTENT".
 * onCreate binds the layout, then initViews reads that text, strips its prefix and decodes it into
 * the PDF view. onDestroy overwrites the stored entry, so the content does not stay behind after
 * the screen closes.
 */
package ps.mtit.hokomati.features.enquiryResult.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.databinding.PdfViewerBindingBase
import app.ui.helpers.gson
import app.ui.helpers.putObject
import app.ui.helpers.sharedPreferences
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity

class EnquiryPdfActivity : BaseActivity() {
    private lateinit var binding: PdfViewerBindingBase
    private fun encodedPDF(): String {
        // A missing entry, or text that gson cannot parse as a JSON string, falls back to an empty
        // string, so callers never get null.
        return sharedPreferences.getString("BASE_64_CONTENT", null)?.let {
            try {
                gson.fromJson(it, String::class.java)
            } catch (e: Exception) {
                null
            }
        } ?: ""
    }

    private fun initViews() {
        setSupportActionBar(binding.toolbar.toolbar)

        try {
            // Only the exact PDF data-URI prefix is removed, and any other prefix reaches
            // Base64.decode unchanged; a decode or load failure is caught and printed instead of
            // ending the screen.
            val base64 = encodedPDF().replace("data:application/pdf;base64,", "")
            binding.pdfView.fromBytes(Base64.decode(base64, Base64.DEFAULT)).load()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enquiry_pdf)
        initViews()
    }

    override fun onDestroy() {
        // Runs before super.onDestroy; the key matches the one read in encodedPDF and the one
        // written by EnquiryResultItemView before it starts this screen.
        sharedPreferences.putObject("", "BASE_64_CONTENT")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen, and the event is still passed on to the base
        // class.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_PDF_VALUE = "_EXTRA_PDF_VALUE"
        fun newIntent(context: Context) =
            Intent(context, EnquiryPdfActivity::class.java)
    }
}
