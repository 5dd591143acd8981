package ps.mtit.hokomati.features.main.home

import serialization.JsonName

data class SlideWrapper(@JsonName("slide") val slide: Slide)
