/*
 * Validates document numbers and passwords. Passports need only letters or digits, every other
 * DocumentType needs nine digits that pass a weighted checksum, and passwords must meet the rules
 * from getAppSettings(). DocumentValidator forwards to these extensions and reads a
 * MobileNumberView's text.
 */
package validation

import app.ui.helpers.DocumentType
import app.ui.helpers.getAppSettings
import ps.mtit.hokomati.utils.custom.views.MobileNumberView

object DocumentValidator {
    fun isValid(type: DocumentType, number: String) = type.isValidNumber(number)

    fun isValidPassword(password: String) = password.isValidPassword()

    fun textOf(view: MobileNumberView) = view.getMobileNumber()
}

fun DocumentType.isValidNumber(number: String): Boolean {
    if (this == DocumentType.PALESTINIAN_PASSPORT) return number.isNotEmpty() && number.all { it.isLetterOrDigit() }
    if (number.length != 9 || !number.all { it.isDigit() }) return false
    // Weights alternate 1, 2, starting from the first digit, and two-digit products add their
    // digits; the total must end in 0. For 000000018 the 1 becomes 2 and the 8 stays 8, giving
    // 2+8=10, so the number is valid.
    return number.mapIndexed { i, c -> (c - '0') * (i % 2 + 1) }.sumOf { it / 10 + it % 10 } % 10 == 0
}

/**
 * Each character-class rule applies only when its flag is set. Distinct characters are counted
 * through toSet, so a password with many repeats can fall short of requiredUniqueChars.
 */
fun String.isValidPassword(): Boolean = getAppSettings().setting.run {
    length >= requiredLength && toSet().size >= requiredUniqueChars &&
        (!requireDigit || any { it.isDigit() }) && (!requireLowercase || any { it.isLowerCase() }) &&
        (!requireUppercase || any { it.isUpperCase() }) && (!requireNonAlphanumeric || any { !it.isLetterOrDigit() })
}
