package app.core

import android.content.Context
import com.meldalio.oneapp.core.api.exception.RetrofitException

/** The texts of the business-calls time rules screen. */
class TimeRulesResources(private val context: Context) {

    fun noDaysError(): String = context.getString(R.string.service__self_care__time_rules__error_days)

    fun timesError(): String = context.getString(R.string.service__self_care__time_rules__error_times)

    /** The back end's message of a refused save, or the default text. */
    fun saveError(error: Throwable): String =
            RetrofitException.from(error).error?.message?.let {
                context.getString(R.string.service__self_care__time_rules__error_save, it)
            } ?: context.getString(R.string.service__self_care__time_rules__error_save_default)
}
