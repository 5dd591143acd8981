/*
 * Callback delivering a picked file with its display name and extension.
 */
package ps.mtit.hokomati.features.addOrder.interfaces

import java.io.File

interface OnSelectFileListener {
    fun onSelectFile(showName: String, fileExtension: String, file: File)
}
