/*
 * Builds a new list of the three document-type choices on every call, titled from resources, in
 * fixed order: Palestinian ID, Palestinian passport, Jerusalem ID.
 */
@file:JvmName("DocumentTypeDataKt")

package ps.mtit.hokomati.features.register.step1.model

import android.content.Context
import app.ui.helpers.DocumentType

fun getListOfDocumentTypes(context: Context): ArrayList<DocumentTypeData> {
    val list = ArrayList<DocumentTypeData>()
    list.add(DocumentTypeData(DocumentType.PALESTINIAN_ID).setTitleStr(context))
    list.add(DocumentTypeData(DocumentType.PALESTINIAN_PASSPORT).setTitleStr(context))
    list.add(DocumentTypeData(DocumentType.JERUSALEM_ID).setTitleStr(context))
    return list
}
