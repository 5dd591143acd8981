/*
 * Maps integer codes to question layouts; fromInt returns TYPE_UNKNOWN for any unmatched code,
 * such as 9 or -1.
 */
package ps.mtit.hokomati.features.addOrder

enum class QuestionType(val value: Int) {
    TYPE_UNKNOWN(0),
    TYPE_SIMPLE(1),
    TYPE_RANKING(2),
    TYPE_MATRIX(3),
    TYPE_RATING(4),
    TYPE_TABLE(5),
    TYPE_RUBRIC_MATRIX(6),
    TYPE_ATTACHMENT(7),
    TYPE_SUB_FORM(8);

    companion object {
        fun fromInt(id: Int): QuestionType = values().firstOrNull { it.value == id } ?: TYPE_UNKNOWN
    }
}
