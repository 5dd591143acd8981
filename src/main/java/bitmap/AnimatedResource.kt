/*
 * Pairs an animated image drawable with an integer kind tag.
 */
package bitmap

import android.graphics.drawable.AnimatedImageDrawable

class AnimatedResource(@JvmField val drawable: AnimatedImageDrawable, @JvmField val kind: Int)
