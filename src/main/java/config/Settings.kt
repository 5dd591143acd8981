/*
 * Marker interface with no members.
 */
package config

interface Settings
