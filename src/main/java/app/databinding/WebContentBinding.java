/*
 * Declares the views of a web content screen: an included toolbar's binding, a progress bar, a
 * swipe-to-refresh container and the WebView. The constructor only stores them.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class WebContentBinding extends ViewDataBinding {
  public final ToolbarBinding toolbarInclude;

  public final ProgressBar progressBar;

  public final SwipeRefreshLayout refreshLayout;

  public final WebView webView;

  public WebContentBinding(DataBindingComponent _bindingComponent, View _root,
      ToolbarBinding toolbarInclude, ProgressBar progressBar, SwipeRefreshLayout refreshLayout,
      WebView webView) {
    // One local field slot, which WebContentBindingImpl's onFieldChange uses as slot 0 for the
    // included toolbar binding.
    super((Object) _bindingComponent, _root, 1);
    this.toolbarInclude = toolbarInclude;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
  }
}
