/*
 * A Gson TypeToken subclass that keeps the ArrayList<RequestFormData> element type for
 * deserialization.
 */
package app.ui.helpers

import com.google.gson.reflect.TypeToken as TypeAdapterCache

import ps.mtit.hokomati.features.addOrder.RequestFormData

class RequestFormListToken : TypeAdapterCache<ArrayList<RequestFormData>>()
