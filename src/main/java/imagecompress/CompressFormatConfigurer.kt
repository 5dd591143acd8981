/*
 * A plan configurer that appends one fresh CompressionStep to the plan's steps, which
 * ImageCompressor then processes once.
 */
package imagecompress

import A2.CompressionPlan
import A2.CompressionStep

/**
 * Adds the default compression step to the plan.
 */
class CompressFormatConfigurer :
    (CompressionPlan) -> Unit {
    companion object {
        val defaultInstance = CompressFormatConfigurer()
    }

    override fun invoke(plan: CompressionPlan) {
        CompressionStep().also {
            plan.steps.add(it)
        }
    }
}
