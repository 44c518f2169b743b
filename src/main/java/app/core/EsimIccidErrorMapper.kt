/*
 * Turns server validation failures from the eSIM switch call into EsimIccidException errors for
 * EsimSwitchInteractor's error handling. Every path returns a failed Single, so only the error is
 * replaced and the stream is never recovered.
 */
package app.core

import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.core.api.model.ErrorResponse
import com.meldalio.oneapp.service.components.manageservice.components.esimswitch.exception.EsimIccidException
import io.reactivex.Single
import io.reactivex.functions.Function

object EsimIccidErrorMapper : Function<Throwable, Single<*>> {


    override fun apply(throwable: Throwable): Single<*> {
        if (throwable is RetrofitException
                && throwable.httpResponse.code() == 422
                && throwable.response != null
                && throwable.response.severity != null) {
            // A 422 with severity INFO becomes code 1 and ERROR becomes code 2, both keeping the
            // server message; any other severity, status or error type passes through unchanged.
            return when (throwable.response.severity) {
                ErrorResponse.Severity.ERROR -> {
                    Single.error(EsimIccidException(2, throwable.response.message))
                }
                ErrorResponse.Severity.INFO -> {
                    Single.error(EsimIccidException(1, throwable.response.message))
                }
                else -> Single.error(throwable)
            }
        }
        return Single.error(throwable)
    }
}
