/*
 * Immutable pair of Class objects exposed to Java as plain fields.
 */
package registry

class Entry(@JvmField val source: Class<*>, @JvmField val target: Class<*>)
