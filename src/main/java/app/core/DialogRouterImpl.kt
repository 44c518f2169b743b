package app.core

import android.app.Activity
import android.content.Context

/**
 * Dialog router; its context comes through BaseContextPresenter.
 */
class DialogRouterImpl(context: Context) : BaseContextPresenter(context), DialogContract.DialogContractRouter {
    /** Closes the screen that shows the page. */
    override fun dismiss() {
        (mContext as? Activity)?.finish()
    }

}
