/*
 * Context-based presenter that takes a router and declares no members.
 */
package app.core

import android.content.Context

class TariffDetailsView(context: Context, private val router: ProlongationRouter) : BaseContextPresenter(context), ProfileDetailPresenter {}
