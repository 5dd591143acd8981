/*
 * An EventReceiver subtype that adds no members of its own.
 */
package core

import events.EventReceiver

interface OriginEventReceiver : EventReceiver
