/*
 * Declares a source that opens a PdfDocument through a given PdfiumCore.
 */
package app.pdf

import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore

interface PdfSource {
    fun openDocument(core: PdfiumCore): PdfDocument
}
