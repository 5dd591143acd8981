/*
 * Holds the PDF file and the page to open at. The page given to onStart is published to
 * defaultPage only when the render listener fires, so the defaultPage adapter runs after the
 * document has rendered.
 */
package ps.mtit.hokomati.features.pdf

import com.github.barteksc.pdfviewer.listener.OnRenderListener

import androidx.lifecycle.MutableLiveData

import java.io.File

import app.models.MainViewModel2

class PDFViewerViewModel : MainViewModel2() {

    private var page = 0
    val pdfFile = MutableLiveData<File?>()

    val defaultPage =MutableLiveData<Int>().apply {
        value = 0
    }

    fun onStart(file: File?, defaultPage: Int) {
        page = defaultPage
        pdfFile.value = file
    }


    val onRenderListener = OnRenderListener {
        // A saved page of 3 publishes 3, and the view then jumps to it.
        defaultPage.value = if (page==0) 0 else page
    }

}
