package app.ui.helpers

import types.TypeAdapterCache

import ps.mtit.hokomati.features.selectCountry.CountryInfo

class CountryListToken : TypeAdapterCache<ArrayList<CountryInfo>>()
