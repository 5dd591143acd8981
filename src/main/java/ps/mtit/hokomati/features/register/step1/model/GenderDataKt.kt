/*
 * Returns a fresh list of the male and female options, in that order, with titles resolved through
 * the context.
 */
@file:JvmName("GenderDataKt")

package ps.mtit.hokomati.features.register.step1.model

import android.content.Context
import app.ui.helpers.Gender

fun getListOfGenders(context: Context): ArrayList<GenderData> {
    val list = ArrayList<GenderData>()
    list.add(GenderData(Gender.MALE).setTitleStr(context))
    list.add(GenderData(Gender.FEMALE).setTitleStr(context))
    return list
}
