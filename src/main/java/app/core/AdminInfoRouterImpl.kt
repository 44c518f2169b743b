/*
 * Router for the admin-info screen that adds nothing beyond BaseRouter.
 */
package app.core

import android.content.Context

class AdminInfoRouterImpl(context: Context) : BaseRouter(context), AdminInfoContract.AdminInfoRouter
