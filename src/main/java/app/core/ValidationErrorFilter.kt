package app.core

import com.meldalio.oneapp.cmdinterface.exception.ValidationException
import com.meldalio.oneapp.core.api.exception.RetrofitException

object ValidationErrorFilter : ErrorMatcher {
    /**
     * Only Retrofit failures whose error code is in the blacklist-failed set match; anything else
     * returns false.
     */
    override fun matches(throwable: Throwable): Boolean {
        if (throwable is RetrofitException) {
            return ValidationException.CODE_EXCEPTION_BLACKLIST_FAILED.contains(
                throwable.errorResponse?.code ?: return false
            )
        }
        return false
    }
}
