/*
 * A Gson TypeToken subclass that keeps the ArrayList<CountryInfo> element type for
 * deserialization.
 */
package app.ui.helpers

import com.google.gson.reflect.TypeToken as TypeAdapterCache

import ps.mtit.hokomati.features.selectCountry.CountryInfo

class CountryListToken : TypeAdapterCache<ArrayList<CountryInfo>>()
