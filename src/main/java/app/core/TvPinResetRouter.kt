/*
 * Router for the TV PIN reset screen, adding nothing beyond BaseRouter.
 */
package app.core

import android.content.Context

class TvPinResetRouter(context: Context): BaseRouter(context), TvPinResetContract.Router
