/*
 * Runs the two backend calls of the service selection screen and reports their results to its
 * presenter. A redeem request is built from the coupon code and product value and wrapped in the
 * presenter's product order composer. On success, the presenter opens the given label as a url.
 * The stream source is wrapped in the profile composer, and each item goes to onProfileLoaded.
 */
package app.core

import com.meldalio.oneapp.service.api.request.ProductOrderRequest
import app.core.muy
import app.core.neh

class ProductOrderInteractor(private val addonsRepository: AddonsRepository, 
                             private val dataSource: DataSource) : 
        AbstractInteractor<ServiceSelectContract.Presenter>(), 
        ServiceSelectContract.Interactor {

    override fun redeemCoupon(couponCode: String, productValue: String, label: String) {
        addonsRepository.sendRedeemRequest(ProductOrderRequest.createRedeemCouponRequest(couponCode, productValue))
                .compose(mPresenter.getProductOrderRequest())
                .subscribeOn(neh.ˊ())
                .observeOn(muy.ˏ())
                .subscribe(
                        {
                            mPresenter.openUrl(label)
                        },
                        {
                            // Redeem failures are only logged, and the presenter is not told about
                            // them.
                            Logger.error(it.message)
                        }
                )
    }

    override fun loadStreamData() {
        dataSource.getStreamSource()
                .subscribeOn(neh.ˊ())
                .observeOn(muy.ˏ())
                .compose(mPresenter.getProfileRequest())
                .subscribe {
                    mPresenter.onProfileLoaded(it)
                }
    }
}
