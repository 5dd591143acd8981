/*
 * Marker interface that extends the events package's EventReceiver and adds no members.
 */
package analytics

import events.EventReceiver

interface DefaultEventReceiver : EventReceiver
