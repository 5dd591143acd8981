/*
 * Extension property that hands the RequestParams to AppUtils.paramsToJson on each read.
 */
package utils

import app.util.AppUtils
import com.loopj.android.http.RequestParams

val RequestParams.paramsToJson get() = AppUtils.paramsToJson(this)
