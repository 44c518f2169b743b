package app.core

import android.content.Context

/**
 * The routers that their callers build with a context: the router base (the context, the host's
 * fragment callback and its navigation helpers) under the name these classes extend.
 */
open class BaseContextPresenter(context: Context) : BaseRouter(context)
