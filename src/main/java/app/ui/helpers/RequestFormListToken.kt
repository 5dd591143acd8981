package app.ui.helpers

import types.TypeAdapterCache

import ps.mtit.hokomati.features.addOrder.RequestFormData

class RequestFormListToken : TypeAdapterCache<ArrayList<RequestFormData>>()
