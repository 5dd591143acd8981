/*
 * Holds a single nullable value of any type in a public JVM field.
 */
package app.tasks

class ValueHolder(@JvmField val value: Any?)
