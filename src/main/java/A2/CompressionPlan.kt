/*
 * Holds an ordered, mutable list of steps, each created with done set to false.
 */
package A2

class CompressionPlan {
    val steps = mutableListOf<CompressionStep>()
}

class CompressionStep {
    var done = false
}
