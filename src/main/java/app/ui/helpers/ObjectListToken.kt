package app.ui.helpers

import types.TypeAdapterCache

class ObjectListToken : TypeAdapterCache<ArrayList<Any>>()
