/*
 * Response body whose result array holds wrapped slides, empty by default.
 */
package ps.mtit.hokomati.features.main.home

import com.google.gson.annotations.SerializedName as JsonName

data class SlideList(@JsonName("result") val result: List<SlideWrapper> = listOf())
