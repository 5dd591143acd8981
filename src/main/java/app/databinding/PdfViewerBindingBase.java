/*
 * Abstract binding holding an included ToolbarBinding and a PDFView as final public fields; the 1
 * passed to ViewDataBinding reserves one observed slot, which PdfViewerBindingImpl2 uses for
 * toolbar changes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class PdfViewerBindingBase extends ViewDataBinding {

  public PdfViewerBindingBase(DataBindingComponent bindingComponent, View root,
      ToolbarBinding toolbar, PDFView pdfView) {
    super((Object) bindingComponent, root, 1);
    this.toolbar = toolbar;
    this.pdfView = pdfView;
  }

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final PDFView pdfView;
}
