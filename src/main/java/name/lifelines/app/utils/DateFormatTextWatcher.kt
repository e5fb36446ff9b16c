/*
 * Keeps an EditText in day.month.year form as the user types. Each change is stripped to digits,
 * then either padded with placeholder letters or, once eight digits exist, clamped to a real
 * calendar date. The result is written back with the cursor moved past any inserted dots.
 * currentText holds the last text written, so the watcher's own setText does not trigger a second
 * reformat.
 */
package name.lifelines.app.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.Calendar

class DateFormatTextWatcher(private val editText: EditText) : TextWatcher {

    companion object {
        private const val EXAMPLE = "DDMMYYYY"
        private const val SLASH = "."
        private const val LAST_INDEX_DATE = 8
    }

    private val calendar: Calendar = Calendar.getInstance()
    private var currentText = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.toString() != currentText) {
            // Removes every non-digit, dots included. Digits after the eighth are ignored later,
            // because only substrings up to index 8 are read.
            val dig = s.toString().replace("[^\\d.]|\\.".toRegex(), "")
            val digPrev = currentText.replace("[^\\d.]|\\.".toRegex(), "")
            var sel = dig.length
            val cnt = dig.length
            var i = 2
            // Adds one cursor step for each completed two-digit group before the year. For "1203",
            // sel is 4+2=6, which lands just after "12.03.".
            while (i <= cnt && i < 6) {
                sel++
                i += 2
            }
            // Unchanged digits mean only a dot was deleted, so the cursor steps back over it.
            if (dig == digPrev) sel--

            var cleanC: String = if (dig.length < LAST_INDEX_DATE) {
                // Pads with the tail of the pattern: "12" becomes "12MMYYYY", which is shown as
                // "12.MM.YYYY".
                dig + EXAMPLE.substring(dig.length)
            } else {
                var day: Int = dig.substring(0, 2).toInt()
                var mon: Int = dig.substring(2, 4).toInt()
                var year: Int = dig.substring(4, LAST_INDEX_DATE).toInt()
                when {
                    mon < 1 -> {
                        mon = 1
                    }
                    mon > 12 -> {
                        mon = 12
                    }
                }
                // The day is set to 1 first so that changing the month cannot roll the date over,
                // for example a current day of 31 moving into February.
                calendar[Calendar.DAY_OF_MONTH] = 1
                calendar[Calendar.MONTH] = mon - 1
                when {
                    year in 1900..2100 -> {
                        year = year
                    }
                    year < 1900 -> {
                        year = 1900
                    }
                    year > 2100 -> {
                        year = 2100
                    }
                }
                calendar[Calendar.YEAR] = year
                // ^ first set year for the line below to work correctly
                // with leap years - otherwise, date e.g. 29/02/2012
                // would be automatically corrected to 28/02/2012
                day = if (day > calendar.getActualMaximum(Calendar.DATE))
                    // For example, "31022021" clamps the day to 28 and gives "28.02.2021".
                    calendar.getActualMaximum(Calendar.DATE) else day
                String.format("%02d%02d%04d", day, mon, year)
            }
            cleanC = String.format("%s.%s.%s", cleanC.substring(0, 2),
                cleanC.substring(2, 4),
                cleanC.substring(4, 8))

            sel = if (sel < 0) 0 else sel
            currentText = cleanC
            editText.setText(currentText)
            editText.setSelection(if (sel < currentText.length) sel else currentText.length)
        }
    }

    override fun afterTextChanged(s: Editable) {
    }
}
