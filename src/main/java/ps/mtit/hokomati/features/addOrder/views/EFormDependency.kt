/*
 * Holds a dependency id and its target value; equality compares both fields.
 */
package ps.mtit.hokomati.features.addOrder.views

data class EFormDependency(
    val dependencyId: Int,
    val dependencyTargetValue: String
)
