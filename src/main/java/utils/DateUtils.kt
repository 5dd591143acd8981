/*
 * Parses date strings against three patterns in order, all read in UTC with the English locale,
 * and reformats them as day/month/year. A fresh SimpleDateFormat is built on each call, so no
 * instance is shared between callers.
 */
package utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    private val patterns = arrayOf("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", "yyyy-MM-dd")

    private fun format(pattern: String) =
        SimpleDateFormat(pattern, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private fun parse(date: String): Date? =
        patterns.firstNotNullOfOrNull { runCatching { format(it).parse(date) }.getOrNull() }

    /**
     * When no pattern matches, the Calendar keeps the current time.
     */
    fun parseDate(date: String): Calendar = Calendar.getInstance().apply { parse(date)?.let { time = it } }

    /**
     * Unparseable input is returned unchanged. Parsing and output both use UTC, so the day does
     * not shift with the device's time zone.
     */
    fun formatDate(date: String): String = parse(date)?.let { format("dd/MM/yyyy").format(it) } ?: date
}

fun String.formatDate() = DateUtils.formatDate(this)
