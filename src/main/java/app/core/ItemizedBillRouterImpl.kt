package app.core

import android.content.Context

/**
 * This router adds no navigation beyond what BaseContextPresenter provides.
 */
class ItemizedBillRouterImpl (context: Context) : BaseContextPresenter(context), ItemizedBillContract.Router
