/*
 * Turns feed timestamps and dates into Russian display text. feedCellFormat picks a relative
 * phrase by how far the time lies behind the clock, taking noun endings from minutesFormat and
 * hoursFormat, and otherwise falls back to a full weekday and date pattern. The date formatters
 * swap in Сегодня or Вчера through isToday and isYesterday, which read LocalDate.now() on each
 * call.
 */
package name.lifelines.app.extensions

import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

fun LocalDateTime.feedCellFormat(): String {
    // All thresholds are measured back from this one clock reading, so a time later than now also
    // passes the one-minute test.
    val now = LocalDateTime.now()
    val secondAgo = now.minusMinutes(1)
    val hourAgo = now.minusHours(1)
    val dayAgo = now.minusDays(1)
    val timeSpan = Duration.between(this, now)
    val hoursDifference = timeSpan.seconds / 3600
    val minutesDifference = timeSpan.seconds % 3600 / 60
    // This is the seconds within the hour, not the total; it is negative when the time lies in the
    // future, because the remainder keeps the dividend's sign.
    val secondsAgo = timeSpan.seconds % 3600
    val fullHoursDifference = timeSpan.seconds / 3600
    // Example: 90 minutes ago fails the minute and hour tests but passes the day test; 5400
    // seconds gives 1 hour, so the text is 1, then hoursFormat's " час", then назад. From 11 hours
    // on, the text is Сегодня, Вчера or the full date.
    return if (secondAgo < this) if (secondsAgo < 0) "только что" else "$secondsAgo секунд назад" else if (hourAgo < this) "$minutesDifference${this.minutesFormat(
        minutesDifference
    )} назад" else if (dayAgo < this) if (fullHoursDifference < 11) "$hoursDifference${this.hoursFormat(
        hoursDifference
    )} назад" else if (this.toLocalDate().isToday) {
        "Сегодня"
    } else if (this.toLocalDate().isYesterday) {
        "Вчера"
    } else this.format(DateTimeFormatter.ofPattern("E, dd MMMM yyyy", Locale("ru", "RU"))) else this.format(
        DateTimeFormatter.ofPattern("E, dd MMMM yyyy", Locale("ru", "RU"))
    )
}

fun LocalDateTime.minutesFormat(minutesDifference: Long): String {
    // Only the last digit decides the ending: 23 leaves 3, which gives " минуты", and 5 gives "
    // минут".
    val ending = when (minutesDifference.rem(10)) {
        1L -> " минуту"
        2L-> " минуты"
        3L-> " минуты"
        4L -> " минуты"
        0L-> " минут"
        5L -> " минут"
        6L-> " минут"
        7L -> " минут"
        8L -> " минут"
        9L -> " минут"
        else -> " минут"
    }
    return ending
}

fun LocalDateTime.hoursFormat(hoursDifference: Long): String {
    // Whole values up to 24 are matched; any other value, including 0, gets an empty ending.
    val ending = when (hoursDifference) {
        1L, 21L -> " час"
        in 2L..4L, in 22L..24L -> " часa"
        in 5L..20L -> " часов"
        else -> ""
    }
    return ending
}

fun LocalDate.feedHeaderFormat(): String {
    val date = this.format(DateTimeFormatter.ofPattern("E, dd MMMM yyyy", Locale("ru", "RU")))
    // Two spaces separate the Сегодня or Вчера prefix from the capitalized date.
    val prettyDate: String = if (this.isToday) {
        "Сегодня  ${date.capitalize(Locale("ru", "RU"))}"
    } else if (this.isYesterday) {
        "Вчера  ${date.capitalize(Locale("ru", "RU"))}"
    } else date.capitalize(Locale("ru", "RU"))
    return prettyDate
}

fun LocalDate.stickyHeaderFormat(): String {
    val date = this.format(DateTimeFormatter.ofPattern("E, dd MMMM yyyy", Locale("ru", "RU")))
    return date.capitalize(Locale("ru", "RU"))
}

fun LocalDate.feedDetailsFormat(): String {
    var prettyDate = this.format(DateTimeFormatter.ofPattern("E, dd MMMM yyyy", Locale("ru", "RU")))
    if (this.isToday) prettyDate = "Сегодня"
    else if (this.isYesterday) prettyDate = "Вчера"
    return prettyDate
}

fun LocalDate.savesFormat(): String {
    // No locale is given here, so weekday and month names follow the device default, unlike the
    // Russian-fixed patterns above.
    val date = this.format(DateTimeFormatter.ofPattern("EE, dd MMMM yyyy"))
    return date
}

fun LocalDate.formatPhenomena(formatter: DateTimeFormatter): String {
    var prettyDate = this.format(formatter)
    if (this.isToday) {
        prettyDate = "Сегодня"
    } else if (this.isYesterday) {
        prettyDate = "Вчера"
    }
    return prettyDate
}

val LocalDate.isToday: Boolean
    get() {
        val now = LocalDate.now()
        // The comparison is with today's date from the system clock in the default time zone.
        return this.year == now.year && this.month == now.month && this.dayOfYear == now.dayOfYear
    }

val LocalDate.isYesterday: Boolean
    get() {
        val now = LocalDate.now()
        return this == now.minusDays(1)
    }
