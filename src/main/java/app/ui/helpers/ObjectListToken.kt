/*
 * A Gson TypeToken subclass that keeps the ArrayList<Any> type for deserialization.
 */
package app.ui.helpers

import com.google.gson.reflect.TypeToken as TypeAdapterCache

class ObjectListToken : TypeAdapterCache<ArrayList<Any>>()
