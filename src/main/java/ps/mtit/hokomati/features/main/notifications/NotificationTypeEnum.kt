/*
 * Maps integer notification type codes to constants and falls back to TYPE_NOTIFICATION_UNKNOWN
 * for any code without a match.
 */
package ps.mtit.hokomati.features.main.notifications

enum class NotificationTypeEnum(val value: Int) {
    TYPE_NOTIFICATION_UNKNOWN(value = 0),
    TYPE_NOTIFICATION_REQUEST(value = 1),
    TYPE_NOTIFICATION_INCIDENT(value = 2),


    ;

    companion object {
        /**
         * Checks every constant, so fromValue(2) gives TYPE_NOTIFICATION_INCIDENT and fromValue(7)
         * gives TYPE_NOTIFICATION_UNKNOWN.
         */
        fun fromValue(type: Int): NotificationTypeEnum {
            var notificationTypeEnum: NotificationTypeEnum? = null

            NotificationTypeEnum.values().forEach {
                if (it.value == type) {
                    notificationTypeEnum = it
                }
            }

            if (notificationTypeEnum == null) {
                notificationTypeEnum = TYPE_NOTIFICATION_UNKNOWN
            }
            // Cannot be null here, because a missing match was replaced just above.
            return notificationTypeEnum!!
        }
    }
}
