/*
 * Drives the service payment screen: onCreate shows loading and starts the interactor, which loads
 * the service and calls onServiceLoaded. That callback stores the service for later navigation,
 * shows it, and enables paying based on the payment settings and the service price. The presenter
 * also supplies the network error composer used while loading and maps Retrofit errors to
 * messages.
 */
package app.core

import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService
import io.reactivex.schedulers.Schedulers

class ServicePaymentPresenter(view: ServicePaymentContract.DeviceDetailsView,
                              router: ServicePaymentContract.Router,
                              interactor: ServicePaymentContract.Interactor,
                              private val paymentSettings: IPaymentSettings?,
                              private val serviceDataManager: ProfileService) : BasePresenter<ServicePaymentContract.DeviceDetailsView, ServicePaymentContract.Router, ServicePaymentContract.Interactor>(view, router, interactor), ServicePaymentContract.Presenter {

    /**
     * Set only by onServiceLoaded and null until then, so openServiceDetails called before loading
     * passes null to the router.
     */
    private var selectedService: IService? = null

    override val serviceId: String
        get() = mView.serviceId

    override fun onCreate() {
        super.onCreate()
        mView.showLoading()
        mInteractor.init()
    }

    override fun onServiceLoaded(service: IService) {
        selectedService = service
        mView.showService(service)
        // Paying is possible only with at least one enabled EMI payment method and a payable price
        mView.setPayEnabled(paymentSettings?.deviceWithEMIPaymentMethods != null
                && (paymentSettings.deviceWithEMIPaymentMethods.isBarcodeEnabled
                || paymentSettings.deviceWithEMIPaymentMethods.isPayByLinkEnabled
                || paymentSettings.deviceWithEMIPaymentMethods.isBraintreeEnabled
                || paymentSettings.deviceWithEMIPaymentMethods.isBankTransferEnabled
                || paymentSettings.deviceWithEMIPaymentMethods.isGooglePayEnabled)
                && isIsPayable(selectedService))
    }

    /**
     * Returns false when the service or its price is missing; otherwise the price's own isPayable
     * flag decides.
     */
    private fun isIsPayable(service: IService?): Boolean {
        val productPrice = service?.productPrice
        return if (service != null && productPrice != null) {
            productPrice.isPayable
        } else false
    }

    override fun openServiceDetails() {
        mRouter.navigateToServiceDetails(selectedService)

    }

    override fun loadService(): NetworkErrorComposer<IService> {
        // The factory is initialised before every create. The composer uses the view's context,
        // the io scheduler and an ErrorAction named Action.CloseHost.
        NetworkErrorComposerFactory.init()
        return NetworkErrorComposerFactory.create<IService>(mView.viewContext, null, Schedulers.io(),
                        ErrorAction("Action.CloseHost"), true)
    }



    override fun getAssetLabel(serviceId: String): String? {
        return serviceDataManager.resolveLabel(serviceId)
    }
    override fun getErrorMessage(throwable: Throwable): String? {
        // Only a RetrofitException with an error response yields a message, and a null or empty
        // message becomes an empty string. Any other exception, or one without a response, gives
        // null.
        if (throwable is RetrofitException
                && (throwable as RetrofitException?)!!.errorResponse != null) {
            val errorMessages = (throwable as RetrofitException).errorResponse.message
            return if (errorMessages == null || errorMessages.isEmpty()) {
                ""
            } else (throwable as RetrofitException).errorResponse.message

        }

        return null
    }
}
