/*
 * Maps integer codes to question input kinds.
 */
package ps.mtit.hokomati.features.addOrder

enum class QuestionDataType(val value: Int) {
    DATA_TYPE_UNKNOWN(0),
    DATA_TYPE_MULTIPLE_CHOICE_RADIO(1),
    DATA_TYPE_DROP_DOWN(2),
    DATA_TYPE_CHECK_BOX(3),
    DATA_TYPE_STAR_RATING(4),
    DATA_TYPE_NET_PROMOTER_SCORE(5),
    DATA_TYPE_SLIDER_SCALE(6),
    DATA_TYPE_SINGLE_LINE(7),
    DATA_TYPE_MULTIPLE_LINES(8),
    DATA_TYPE_INT_NUM(9),
    DATA_TYPE_DECIMAL_NUM(10),
    DATA_TYPE_DATE(11);

    companion object {
        /**
         * This searches values() linearly and returns DATA_TYPE_UNKNOWN for any unmatched code;
         * for example, fromInt(12) gives DATA_TYPE_UNKNOWN.
         */
        fun fromInt(id: Int): QuestionDataType = values().firstOrNull { it.value == id } ?: DATA_TYPE_UNKNOWN
    }
}
