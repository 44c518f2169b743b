/*
 * Opens the edit screen by starting the activity whose intent the injected IntentProvider builds
 * from this router's context.
 */
package app.core

import android.content.Context

class ProfileFormRouterImpl(
        context: Context,
        private val intentFactory: IntentProvider)
    : BaseContextPresenter(context), ProfileFormContract.ProfileFormRouter {

    override fun openEditScreen() {
        mContext.startActivity(intentFactory.createIntent(mContext))
    }
}
