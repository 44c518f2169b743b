/*
 * Resolves the balance for one product and either hands it to mPresenter for display or asks
 * mPresenter to dismiss. Cached stream values and an online fetch are merged, and only the first
 * value that passes its filters is used, so whichever source answers first wins. mPresenter must
 * be attached before init, because it supplies the product id, the category and the feature flag.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import io.reactivex.Observable

class ProductBalancePresenter(private val balanceSource: AddonsRepository) : AbstractInteractor<ProductDetailsContract.Presenter>(), ProductDetailsContract.Interactor {

    override fun init() {
        super.init()
        mPresenter.getProductId()
        // A cached entry counts only when it is successful and its id matches this product. The
        // product id is read again for each emitted value.
        val balanceCache = balanceSource.balanceStream()
                .filter { status -> status.status == StreamData.Status.SUCCESS }
                .filter { productDetails -> productDetails.data.id == mPresenter.getProductId() }
        // The online result is filtered on status only; its id is not compared.
        val balanceOnline = balanceSource.fetchBalance(mPresenter.getProductId(), mPresenter.getCategory())
                .filter { balanceStream -> balanceStream.status == StreamData.Status.SUCCESS }

        // take(1) stops both sources after the first passing value. Errors are only logged, so the
        // screen is neither filled nor dismissed.
        mCompositeDisposable.add(
                Observable.merge(balanceCache, balanceOnline)
                        .take(1)
                        .subscribe(
                                { stream ->
                                    Logger.d("here")
                                    Logger.d(stream.status.name)
                                    // Details are shown only when the flag is on and both the
                                    // total and the detail list are present. Any other case closes
                                    // the screen. A missing label becomes an empty service name.
                                    if (mPresenter.isAccountBalanceEnabled()) {
                                        val price = stream.data?.creditBalance?.total
                                        val details = stream.data?.creditBalance?.balanceDetails
                                        val serviceName = stream.data?.label ?: ""
                                        if (price != null && details != null) {
                                            mPresenter.showBalanceDetails(price, details, serviceName)
                                        } else {
                                            mPresenter.dismiss()
                                        }
                                    } else {
                                        mPresenter.dismiss()
                                    }
                                },
                                {
                                    Logger.d("error here!!")
                                    Logger.error(it)
                                }
                        )
        )

    }

}
