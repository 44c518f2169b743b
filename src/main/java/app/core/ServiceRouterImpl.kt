/*
 * Router for service selection that opens a url by starting the web intent that ServiceBuilder
 * creates.
 */
package app.core

import android.content.Context

class ServiceRouterImpl(private val context: Context, private val serviceBuilder: ServiceBuilder) : BaseRouter(context), ServiceSelectContract.Router {

    override fun openUrl(url: String) {
        context.startActivity(ServiceBuilder.createWebIntent(mContext, url))
    }
}
