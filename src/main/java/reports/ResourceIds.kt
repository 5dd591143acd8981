/*
 * Looks up a resource id by name and type in the app's own package; Android returns 0 when nothing
 * matches.
 */
package reports

import android.content.Context

object ResourceIds {
    @JvmStatic
    fun find(context: Context, name: String, type: String): Int = context.resources.getIdentifier(name, type, context.packageName)
}
