/*
 * Marker interface with no members.
 */
package settings

interface SettingsProvider
