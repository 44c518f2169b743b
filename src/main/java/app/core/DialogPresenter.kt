/*
 * Presenter for the dialog page: a dismiss request from the page goes straight to the router,
 * which closes the hosting screen.
 */
package app.core

import com.meldalio.oneapp.core.api.exception.RetrofitException

class DialogPresenter(
    view: DialogContract.View,
    router: DialogContract.DialogContractRouter
) : BasePresenter<DialogContract.View, DialogContract.DialogContractRouter, BaseInteractor<DialogContract.DialogContractView>>(view, router),
    DialogContract.Presenter {
    override fun onDismissRequested() {
        mRouter.dismiss()
    }

    /**
     * A RetrofitException yields its cause's message, an empty string when that message is
     * missing, or null when there is no cause; other errors yield null.
     */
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
