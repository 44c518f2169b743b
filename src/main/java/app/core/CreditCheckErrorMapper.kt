/*
 * Error resumer for loadProductDetailWithPrice that always yields a failed Single, so it only
 * changes which error reaches the subscriber and never recovers.
 */
package app.core

import com.meldalio.oneapp.cmdinterface.exception.ValidationException
import com.meldalio.oneapp.core.api.exception.RetrofitException
import io.reactivex.Single

// Turns credit check failures (HTTP 422) into a ValidationException; other errors pass through
internal object CreditCheckErrorMapper : Function<Throwable, Single<Nothing>> {

    @Throws(Exception::class)
    override fun apply(error: Throwable): Single<Nothing> {
        if (error is RetrofitException) {
            val retrofitException = error as RetrofitException?
            if (retrofitException!!.rawResponse.statusCode == 422) {
                if (retrofitException.response != null && retrofitException.response.getCode() != null) {
                    val status: String = retrofitException.response.getCode()
                    // Only a body code listed in CODE_EXCEPTION_CREDIT_CHECK is rewrapped, parsed
                    // to an Int as the exception code; a 422 with an unlisted code, or with no
                    // body or body code, keeps the original error.
                    return if (ValidationException.Companion.CODE_EXCEPTION_CREDIT_CHECK.contains(status)) Single.error(ValidationException(Integer.parseInt(status), retrofitException.response.getMessage())) else Single.error(error)
                }
            }
        }
        return Single.error(error)
    }
}
