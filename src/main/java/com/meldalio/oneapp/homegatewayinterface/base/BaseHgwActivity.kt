package com.meldalio.oneapp.homegatewayinterface.base

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.core.MvpPresenter
import app.core.R
import com.meldalio.oneapp.core.base.BaseActivity

/**
 * Base of the home router's cloud screens (a home's devices and a device's details). Their layouts
 * bring their own service toolbar (id toolbar); it stands in for the base layout's toolbar, which
 * is hidden.
 */
abstract class BaseHgwActivity<P : MvpPresenter> : BaseActivity<P>() {

    override fun getToolbar(): Toolbar? {
        val own = findViewById<ViewGroup>(R.id.content_container)?.findViewById<Toolbar>(R.id.toolbar)
                ?: return super.getToolbar()
        super.getToolbar()?.takeIf { it !== own }?.visibility = View.GONE
        return own
    }
}
