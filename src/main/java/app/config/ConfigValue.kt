/*
 * Immutable wrapper that holds a single integer configuration value.
 */
package app.config

class ConfigValue(val value: Int)
