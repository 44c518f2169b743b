/*
 * Router for the product details screen; adds no behaviour beyond BaseRouter.
 */
package app.core

import android.content.Context

class ProductDetailsView(context: Context) : BaseRouter(context), ProductDetailsContract.Router
