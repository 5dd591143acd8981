/*
 * Declares an interface with no members, so any class can implement it to be treated as this type.
 */
package app.factories

interface ComponentFactory
