/*
 * Consent screen presenter with no router or interactor, since both are passed as null; its only
 * own logic maps a RetrofitException's cause to error text: null, an empty string or the cause's
 * message.
 */
package app.core

import com.meldalio.oneapp.core.api.exception.RetrofitException

class ConsentPresenterImpl(view: ConsentContract.ConsentView) : BasePresenter<ConsentContract.ConsentView, Any, Any>(
    view, null, null),
    ConsentPresenter {


    override fun getErrorMessage(e: Throwable?): String? {
        return when (e) {
            is RetrofitException -> {
                when {
                    e.cause == null -> null
                    e.cause?.message.isNullOrEmpty() -> ""
                    else -> e.cause?.message
                }
            }
            else -> null
        }
    }


}
