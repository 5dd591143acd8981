package ps.mtit.hokomati.features.main.home

import serialization.JsonName

data class SlideList(@JsonName("result") val result: List<SlideWrapper> = listOf())
