/*
 * Drives the tariff success list. onCreate binds a ConsentForm to the view's adapter and opens the
 * next screen on every validation emission. showOrders adds a header item, then one item per
 * order. onContinue navigates directly.
 */
package app.core

import com.meldalio.oneapp.service.api.response.TariffConfirmResponse
import com.meldalio.oneapp.service.elements.TariffConfirmSuccessCompletedListItemView

class TariffSuccessPresenterImpl(view: TariffSuccessContracts.TariffSuccessView, router: TariffSuccessContracts.TariffSuccessRouter, presenter: TariffSuccessContracts.TariffSuccessPresenter, private val tariffRepository: AddonsRepository, private val resourceProvider: PhoneNumberTool) : BasePresenter<TariffSuccessContracts.TariffSuccessView, TariffSuccessContracts.TariffSuccessRouter, TariffSuccessContracts.TariffSuccessPresenter>(view, router, presenter), TariffSuccessContracts.TariffSuccessListener {

    /**
     * This is set only in onCreate, so any use before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mForm: ConsentForm

    override fun onCreate() {
        super.onCreate()

        mForm = ConsentForm.create()
        mForm.bind(mView.getAdapter())
        mForm.validationStream().subscribe {
            mRouter.openNextScreen()
        }
    }

    override fun showOrders(response: TariffConfirmResponse?) {
        mView.addItem(TariffSuccessHeaderItem(response, ServiceScreenResourceIds.AnalyticsScreen.TARIFF_SUCCESS))

        // A null response or a null orders list leaves only the header item in the list.
        if (response?.orders != null) {
            for (order in response.orders) {
                // If findAsset finds no asset for the order's productId, the item gets a null
                // name.
                mView.addItem(TariffSuccessOrderItem(TariffConfirmSuccessCompletedListItemView.If(order, tariffRepository.findAsset(order.productId)?.getFormattedName(resourceProvider))))
            }
        }
    }

    override fun onContinue() {
        mRouter.openNextScreen()
    }
}
