/*
 * Maps consent sources to single-character codes and back.
 */
package app.measurement

enum class ConsentSource(val code: Char) {
    UNSET('0'), MANIFEST('3'), INITIALIZATION('4'), API('5'), TCF('7');

    companion object {
        @JvmStatic
        fun toCode(source: ConsentSource): Char = source.code

        @JvmStatic
        fun fromCode(c: Char): ConsentSource = values().firstOrNull { it.code == c } ?: UNSET
    }
}
