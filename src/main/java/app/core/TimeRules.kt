/*
 * Helpers for time rules given as "HH:mm" strings and lists of day names. parseTime turns a string
 * into an (hour, minute) pair, which isFullDay then checks. isDayIncluded and getDayName match
 * days through TimeRuleDay.str.
 */
package app.core

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

object TimeRules {

    /**
     * Parses both times with Joda, which throws on text that is not in "HH:mm" form.
     */
    fun isEndAfterStart(start: String, end: String) : Boolean {
        val format = DateTimeFormat.forPattern("HH:mm")
        val startTime = DateTime.parse(start, format)
        val endTime = DateTime.parse(end, format)
        // The check is strict: "09:00" to "09:00" gives false, and a range that crosses midnight,
        // such as "22:00" to "02:00", also gives false.
        return endTime.millis - startTime.millis > 0
    }

    fun parseTime(time: String?) : Pair<Int, Int> {
        // Null, or text with no colon such as "8", gives (0, 0). "08:30" gives (8, 30), and any
        // part after a second colon is ignored. A part that is not a number throws
        // NumberFormatException.
        if (time == null) return Pair(0,0)
        val components = time.split(":")
        if (components.size > 1) {
            return Pair(components[0].toInt(), components[1].toInt())
        } else {
            return Pair(0,0)
        }
    }

    // 00:00 to 23:59 counts as the whole day
    fun isFullDay(start: Pair<Int, Int>, end: Pair<Int, Int>): Boolean {
        return  start.first == 0 &&
                start.second == 0 &&
                end.first == 23 &&
                end.second == 59
    }

    fun isDayIncluded(day: TimeRuleDay, days: List<String>?) : Boolean {
        // A null list means the rule has no day limit, so every day counts as included.
        if (days == null) return true
        // The match is exact and case-sensitive against str, so "MONDAY" matches MON but "Monday"
        // does not.
        return days.contains(day.str)
    }

    fun getDayName(day: String, languageService: LanguageService): CharSequence {
        var weekday : TimeRuleDay? = null
        // Finds the constant whose str equals the given text. An unknown text leaves weekday null,
        // which the overload below turns into an empty name.
        for (potentialMatch in TimeRuleDay.values()) {
            if (potentialMatch.str == day) {
                weekday = potentialMatch
                break
            }
        }
        return getDayName(weekday, languageService)
    }

    fun getDayName(day: TimeRuleDay?, languageService: LanguageService): CharSequence {
        // A null day gives an empty string, not an error.
        return when (day) {
            TimeRuleDay.MON -> languageService.getString(ServiceScreenResourceIds.StringIds.TIME_RULES_DAY_MONDAY)
            TimeRuleDay.TUE -> languageService.getString(ServiceScreenResourceIds.StringIds.TIME_RULES_DAY_TUESDAY)
            TimeRuleDay.WED -> languageService.getString(ServiceScreenResourceIds.StringIds.TIME_RULES_DAY_WEDNESDAY)
            TimeRuleDay.THU -> languageService.getString(ServiceScreenResourceIds.StringIds.TIME_RULES_DAY_THURSDAY)
            TimeRuleDay.FRI -> languageService.getString(ServiceScreenResourceIds.StringIds.TIME_RULES_DAY_FRIDAY)
            TimeRuleDay.SAT -> languageService.getString(ServiceScreenResourceIds.StringIds.TIME_RULES_DAY_SATURDAY)
            TimeRuleDay.SUN -> languageService.getString(ServiceScreenResourceIds.StringIds.TIME_RULES_DAY_SUNDAY)
            else -> ""
        }
    }

}
