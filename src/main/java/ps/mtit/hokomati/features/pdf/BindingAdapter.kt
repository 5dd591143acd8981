/*
 * Data-binding adapters that load a PDF file into a PDFView and move the view to a given start
 * page.
 */
package ps.mtit.hokomati.features.pdf

import com.github.barteksc.pdfviewer.listener.OnRenderListener
import androidx.databinding.BindingAdapter

import com.github.barteksc.pdfviewer.PDFView

import java.io.File

/**
 * Both attributes use the default requireAll setting, so the adapter runs only when the layout
 * binds both of them.
 */
@BindingAdapter(value = ["loadPDFFile", "onRenderListener"])
fun loadImage(view: PDFView, file: File?, onRenderListener: OnRenderListener) {
    // A null file leaves the view unchanged, which covers the time before the view model has a
    // file.
    if (file == null) return
    view.fromFile(file)
        .onPageChange { _, _ ->
        }
        .onRender(onRenderListener)
        .onLoad {
        }
        .load()
}

@BindingAdapter(value = ["defaultPage"])
fun setDefaultPage(view: PDFView, defaultPage: Int) {
    // The zoom is only recalculated once the document has pages. For example, a 1080 px view and a
    // 540 px page give a zoom of 2, which fits the page to the width.
    if (view.pageCount > 0) {
        // recalculate zoom
        view.zoomTo(view.width / view.getPageSize(defaultPage).width)
        view.jumpTo(defaultPage)
    }
    view.jumpTo(defaultPage)
}
