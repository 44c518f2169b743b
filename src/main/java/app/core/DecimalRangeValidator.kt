/*
 * Accepts null, empty or numeric text within minValue..maxValue inclusive, defaulting to the Int
 * range; unparsable text fails.
 */
package app.core

import java.text.DecimalFormatSymbols

class DecimalRangeValidator : TextValidator() {

    var maxValue: Double = Integer.MAX_VALUE.toDouble()
    var minValue: Double = Integer.MIN_VALUE.toDouble()

    var formatSymbols: DecimalFormatSymbols? = null

    override fun validate(value: String?): Boolean {
        if (value.isNullOrEmpty()) return true
        return try {
            // normalize the locale's decimal separator to '.' before parsing
            val point: Double = (formatSymbols?.decimalSeparator
                ?.let { value.replace(it.toString(), ".") } ?: value)
                .toDouble()
            point >= minValue && point <= maxValue
        } catch (exception: NumberFormatException) {
            false
        }
    }
}
