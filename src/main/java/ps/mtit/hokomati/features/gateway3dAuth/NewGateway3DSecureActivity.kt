/*
 * Shows the HTML from the launching intent with JavaScript and DOM storage enabled. The first
 * navigation to a gatewaysdk URL sets RESULT_OK with that URL's acsResult query value and closes
 * the screen.
 */
package ps.mtit.hokomati.features.gateway3dAuth

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.databinding.WebViewBinding
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity

// Shows the 3-D Secure HTML and returns the ACS result of the "gatewaysdk" redirect.
class NewGateway3DSecureActivity : BaseActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: WebViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_gateway3_dsecure)
        // Without the HTML extra the activity finishes at once. Since no result was set, the
        // caller receives RESULT_CANCELED.
        val html = intent.getStringExtra(EXTRA_HTML) ?: return finish()
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val uri = request.url
                    // The scheme check ignores case; any other URL loads normally in the WebView.
                    if (!"gatewaysdk".equals(uri.scheme, true)) return false
                    // The extra is null when the redirect has no acsResult parameter.
                    setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ACS_RESULT, uri.getQueryParameter("acsResult")))
                    finish()
                    return true
                }
            }
            // Base64 encoding lets characters such as # and % in the markup reach loadData
            // unchanged. NO_WRAP keeps the encoded text on one line.
            loadData(Base64.encodeToString(html.toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP), "text/html", "base64")
        }
    }

    companion object {
        /**
         * Private, so only getIntent below sets it.
         */
        private const val EXTRA_HTML = "com.mastercard.gateway.android.HTML"
        const val EXTRA_ACS_RESULT = "com.mastercard.gateway.android.ACS_RESULT"

        /**
         * Builds the launch intent; the result intent carries EXTRA_ACS_RESULT.
         */
        @JvmStatic
        fun getIntent(context: Context, html: String): Intent =
            Intent(context, NewGateway3DSecureActivity::class.java).putExtra(EXTRA_HTML, html)
    }
}
