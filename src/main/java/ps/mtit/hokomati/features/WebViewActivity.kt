/*
 * Shows a web page inside a screen with a toolbar and pull-to-refresh. Callers build the launch
 * intent with getIntent, which stores a title resource id and a URL as extras. onCreate binds the
 * layout, configures the toolbar, refresh layout and WebView, then loads the URL. Pulling to
 * refresh reloads the same URL.
 */
package ps.mtit.hokomati.features

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.WebContentBinding
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.R

class WebViewActivity : BaseActivity(){

    /**
     * Assigned in onCreate; touching it before then throws.
     */
    private lateinit var viewDataBinding: WebContentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // web content layout resource
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)

        initViews()
        showProgressBar()

        // Called right after showProgressBar, so the screen ends with the refresh layout visible
        // and the progress bar gone.
        showWebView()


    }
    private fun initViews(){
        viewDataBinding.toolbarInclude.toolbar.let { setSupportActionBar(it) }
        // The title extra is read as a string resource id, matching the Int that getIntent stores.
        supportActionBar!!.setTitle(intent.getIntExtra("title",0))
        // refresh indicator color resource
        viewDataBinding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        viewDataBinding.refreshLayout.setOnRefreshListener {
            refreshWebView()
        }

        viewDataBinding.webView.settings.javaScriptEnabled = true

        viewDataBinding.webView.settings.defaultTextEncodingName = "utf-8"
    }

    private fun refreshWebView(){
        showWebView()
        viewDataBinding.refreshLayout.isRefreshing = false

    }

    private fun showWebView(){
        viewDataBinding.refreshLayout.visibility = View.VISIBLE
        viewDataBinding.progressBar.visibility = View.GONE
        // If the url extra is absent, an empty string is loaded instead.
        viewDataBinding.webView.loadUrl(intent.getStringExtra("url") ?: "")
        viewDataBinding.refreshLayout.isRefreshing = false
    }
    private fun showProgressBar(){
        viewDataBinding.refreshLayout.visibility = View.GONE
        viewDataBinding.progressBar.visibility = View.VISIBLE

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // The toolbar's home arrow is handled here, but the return value still comes from
            // super.
            android.R.id.home->onNewBackPressed()
        }
        return super.onOptionsItemSelected(item)

    }
    companion object {
        /**
         * The "title" and "url" keys must match the ones read in initViews and showWebView.
         */
        fun getIntent(mContext: Context, title: Int, url: String):Intent{
            val intent = Intent(mContext, WebViewActivity::class.java)
            intent.putExtra("title",title)
            intent.putExtra("url",url)
            return intent
        }
    }

}
