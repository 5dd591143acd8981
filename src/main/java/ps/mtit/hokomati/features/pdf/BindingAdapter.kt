package ps.mtit.hokomati.features.pdf

import listener.PdfRenderListener

import androidx.databinding.BindingAdapter

import com.github.barteksc.pdfviewer.PDFView

import java.io.File

@BindingAdapter(value = ["loadPDFFile", "onRenderListener"])
fun loadImage(view: PDFView, file: File?, onRenderListener: PdfRenderListener) {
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
    if (view.v == PDFView.b_2.SHOWN) {
        // recalculate zoom
        view.t = view.width / view.p.f(defaultPage).a
        view.k(defaultPage)
    }
    view.k(defaultPage)
}
