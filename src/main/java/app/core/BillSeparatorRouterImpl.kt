/*
 * A router for the bill separator screen that holds a navigator but adds no routes.
 */
package app.core

import android.content.Context

class BillSeparatorRouterImpl(context: Context, private val navigator: ServiceBuilder) : BaseRouter(context),
        BillSeparatorContract.BillSeparatorRouter {
}
