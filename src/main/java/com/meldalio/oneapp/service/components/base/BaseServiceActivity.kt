package com.meldalio.oneapp.service.components.base

import app.core.MvpPresenter
import com.meldalio.oneapp.core.base.BaseActivity

/**
 * Base of the screens of one service: the service is named by the intent's EXTRA_PRODUCT_ID.
 */
abstract class BaseServiceActivity<P : MvpPresenter> : BaseActivity<P>() {

    /** Whether the screen was opened for a service (the intent names one). */
    open fun hasServiceAccess(): Boolean {
        return !intent.getStringExtra("EXTRA_PRODUCT_ID").isNullOrEmpty()
    }

    /** Whether a presenter was set (mPresenter is set once, by setPresenter). */
    protected fun isPresenterSet(): Boolean {
        return try {
            mPresenter
            true
        } catch (e: UninitializedPropertyAccessException) {
            false
        }
    }

    /**
     * Follows the lock status of the home router's home named by the screen. The home router's
     * lock status has no source in this build, so nothing is followed.
     */
    open fun subcribeToHomeLockStatus() {
    }
}
