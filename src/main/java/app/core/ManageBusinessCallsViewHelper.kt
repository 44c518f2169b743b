package app.core

import android.content.Context
import com.meldalio.oneapp.core.api.exception.RetrofitException

/** The texts of the business calls screen that come from its context or the back end. */
class ManageBusinessCallsViewHelper(private val context: Context) {

    /** The back end's message of a failure, or null (the screen then shows its default text). */
    fun errorMessage(error: Throwable): String? = RetrofitException.from(error).error?.message

    fun noConnection(): String = context.getString(R.string.service__self_care__manage_business_calls__no_connection)
}
