/*
 * Wraps a single Slide under the JSON key slide.
 */
package ps.mtit.hokomati.features.main.home

import com.google.gson.annotations.SerializedName as JsonName

data class SlideWrapper(@JsonName("slide") val slide: Slide)
