package app.core

import android.content.Context

/**
 * Dialog router; its context comes through BaseContextPresenter.
 */
class DialogRouterImpl(context: Context) : BaseContextPresenter(context), DialogContract.DialogContractRouter {
    override fun dismiss() {
        TODO("Not yet implemented")
    }

}
