package app.core

import android.content.Context

/**
 * This router adds no navigation beyond what BaseRouter provides.
 */
class ItemizedBillRouterImpl (context: Context) : BaseRouter(context), ItemizedBillContract.Router
