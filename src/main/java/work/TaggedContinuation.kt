/*
 * Holds an integer kind with a nullable source and argument of any type.
 */
package work

class TaggedContinuation(@JvmField val kind: Int, @JvmField val source: Any?, @JvmField val argument: Any?)
