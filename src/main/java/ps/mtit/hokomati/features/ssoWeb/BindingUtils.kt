/*
 * Binding adapter that builds an AppAuthWebView around the bound WebView with the given data and
 * listener, then calls load on it.
 */
package ps.mtit.hokomati.features.ssoWeb

import android.webkit.WebView
import androidx.databinding.BindingAdapter
import ps.mtit.hokomati.utils.sso.AppAuthWebView
import ps.mtit.hokomati.utils.sso.AppAuthWebViewData
import ps.mtit.hokomati.utils.sso.IAppAuthWebViewListener

@BindingAdapter("appAuthWebViewData", "appAuthWebViewListener")
fun setAppAuthWebView(
    view: WebView,
    appAuthWebViewData: AppAuthWebViewData?,
    appAuthWebViewListener: IAppAuthWebViewListener
){
     // Null data, as before any value has been set, skips building, so nothing loads.
     if (appAuthWebViewData == null) return
     AppAuthWebView.Builder().apply {
         setWebView(view)
         setAppAuthWebViewData(appAuthWebViewData)
         setListener(appAuthWebViewListener)
     }.build().load()
}
