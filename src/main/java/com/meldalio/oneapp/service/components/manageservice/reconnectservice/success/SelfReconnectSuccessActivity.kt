/*
 * Shows the self reconnect success screen: after the base activity is created it fills the title,
 * subtitle, footer and button with localized strings, and back presses go to the presenter.
 */
package com.meldalio.oneapp.service.components.manageservice.reconnectservice.success

import android.os.Bundle
import app.core.MenuContract
import app.core.ResourceIds
import app.core.ScreenVisitor
import app.core.ServiceBuilder
import app.core.ServiceLocator
import com.meldalio.oneapp.core.components.basesuccess.BaseSuccessActivity
import javax.inject.Inject

class SelfReconnectSuccessActivity : BaseSuccessActivity<MenuContract.MenuRouterContract>(), MenuContract.MenuPresenterContract {

    @Inject
    lateinit var mBuilder: ServiceBuilder

    /**
     * The component visit runs before mBuilder is read, because reading an unset lateinit field
     * throws.
     */
    override fun initPresenter() {
        (ServiceLocator.getComponent() as ScreenVisitor).visit(this)
        mBuilder.attachPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSuccessTitle(mLanguageService.getString(ResourceIds.StringIds.self_reconnect_success_title))
        setSubtitle(mLanguageService.getString(ResourceIds.StringIds.self_reconnect_success_subtitle))
        setFooter(mLanguageService.getString(ResourceIds.StringIds.self_reconnect_success_footer))
        setButtonText(mLanguageService.getString(ResourceIds.StringIds.success_action_label))
    }

    /**
     * Skips super, so back does not finish the activity here; the presenter decides what happens.
     */
    override fun onBackPressed() {
        mPresenter.onBackClicked()
    }
}
