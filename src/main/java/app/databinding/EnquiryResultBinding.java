/*
 * Holds the views of the enquiry result layout (included back toolbar, enquiry button, result
 * view, progress bar) and the current view model. EnquiryResultBindingImpl supplies setViewModel
 * and all update logic. The 3 passed to the base constructor is the number of observable local
 * fields that the subclass tracks.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ps.mtit.hokomati.features.enquiryResult.EnquiryResultViewModel;
import ps.mtit.hokomati.features.enquiryResult.views.EnquiryResultView;

public abstract class EnquiryResultBinding extends ViewDataBinding {
  public final ToolbarBackBinding toolbarBack;

  public final MaterialButton enquiryButton;

  public final EnquiryResultView resultView;

  public final ProgressBar progressBar;

  /**
   * Set only through setViewModel and null until then; the subclass then shows no data and ignores
   * button clicks.
   */
  public EnquiryResultViewModel mViewModel;

  public EnquiryResultBinding(DataBindingComponent _bindingComponent, View _root,
      ToolbarBackBinding toolbarBack, MaterialButton enquiryButton, EnquiryResultView resultView,
      ProgressBar progressBar) {
    super((Object) _bindingComponent, _root, 3);
    this.toolbarBack = toolbarBack;
    this.enquiryButton = enquiryButton;
    this.resultView = resultView;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(EnquiryResultViewModel viewModel);
}
