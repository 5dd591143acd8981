/*
 * Holds the PDF view, progress bar and root view for a PDF viewer layout, along with a
 * PDFViewerViewModel variable. The subclass implements setViewModel and pushes model state into
 * these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import ps.mtit.hokomati.features.pdf.PDFViewerViewModel;

public abstract class PdfViewerBinding extends ViewDataBinding {
  @NonNull public final PDFView pdfView;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final View rootView;
  public PDFViewerViewModel viewModel;

  public PdfViewerBinding(DataBindingComponent _bindingComponent, View _root,
      PDFView pdfView, ProgressBar progressBar, View rootView) {
    // The 3 tells the base class how many local field ids, and therefore observed sources, the
    // implementation may register.
    super((Object) _bindingComponent, _root, 3);
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.rootView = rootView;
  }

  public abstract void setViewModel(@Nullable PDFViewerViewModel viewModel);
}
