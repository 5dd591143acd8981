/*
 * Holds a values list that is always empty and prints as DefinitionParameters[].
 */
package app.di.params

class ParameterHolder {

    val values: List<out Any?> = listOf()

    override fun toString(): String = "DefinitionParameters${values.toList()}"
}
