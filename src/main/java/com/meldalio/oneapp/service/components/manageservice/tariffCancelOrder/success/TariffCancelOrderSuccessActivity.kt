/*
 * Shows the tariff order cancellation success screen. After the base activity is created, it fills
 * the title, subtitle and footer with localized strings, and it attaches a presenter through the
 * builder.
 */
package com.meldalio.oneapp.service.components.manageservice.tariffCancelOrder.success
import app.core.ResourceIds
import app.core.ScreenVisitor
import app.core.ServiceBuilder
import app.core.ServiceLocator
import app.core.SuspendedContract
import app.core.SuspendedPresenterContract
import com.meldalio.oneapp.core.components.basesuccess.BaseSuccessActivity
import android.os.Bundle
import javax.inject.Inject

class TariffCancelOrderSuccessActivity : BaseSuccessActivity<SuspendedPresenterContract>(), SuspendedContract.SuspendedView {

    @Inject
    lateinit var mBuilder: ServiceBuilder

    /**
     * The visit comes first so that the injected mBuilder is set before it is read.
     */
    override fun initPresenter() {
        (ServiceLocator.getComponent() as ScreenVisitor).visitScreen(this)
        mBuilder.attachPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSuccessTitle(mLanguageService.getString(ResourceIds.StringIds.tariff_cancel_order_success_title))
        setSubtitle(mLanguageService.getString(ResourceIds.StringIds.tariff_cancel_order_success_subtitle))
        // The footer takes the shared success action label, and no button text is set here.
        setFooter(mLanguageService.getString(ResourceIds.StringIds.success_action_label))
    }
}
