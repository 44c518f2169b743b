/*
 * Runs three address API calls for the autocomplete presenter, each on the IO scheduler and
 * observed on the main thread. Saves and place-id lookups are subscribed here and report back to
 * the presenter. The text search is returned unsubscribed so that the presenter can consume it.
 */
package app.core

import android.annotation.SuppressLint
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers

class DeliveryAddressInteractor(
        private val serviceManager: OfferingRepository
) : AbstractInteractor<CmsFormView2>(), CmsFormInteractor {

    /**
     * A failure disables submit through clearErrors and is then logged. On success the address
     * list is reloaded with the new id, and showError closes the sheet.
     */
    @SuppressLint("CheckResult")
    override fun saveValue(userId: String?, value: Address2) {
        (serviceManager.apiProvider.apiInterface as ProlongationApi).saveAddress(userId, value)
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { mPresenter.clearErrors() }
                .compose<Address2>(mPresenter.valuesStream)
                .subscribe({
                    serviceManager.loadAddressList(mPresenter.fields, it.id)
                    mPresenter.showError()
                }, SubmitErrorLogger())
    }

    /**
     * Looks up suggestions by place id with no search text. The result goes to showField, which
     * keeps the first suggestion.
     */
    @SuppressLint("CheckResult")
    override fun saveField(sourceName: String?, value: String?) {
        (serviceManager.apiProvider.apiInterface as ProlongationApi).searchAddressSuggestions(sourceName, null, value)
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { mPresenter.clearErrors() }
                .compose<AddressSuggestion>(mPresenter.fieldsStream)
                .subscribe({
                    mPresenter.showField(it)
                }, FetchErrorLogger())
    }

    /**
     * Searches by typed text with no place id. Subscribing and error handling are left to the
     * caller.
     */
    @SuppressLint("CheckResult")
    override fun loadField(sourceName: String?, addressFieldSearch: String?): ApiCall<AddressSuggestion> {
        return (serviceManager.apiProvider.apiInterface as ProlongationApi).searchAddressSuggestions(sourceName, addressFieldSearch, null)
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    class FetchErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger.log(t)
        }

    }

    class SubmitErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger.log(t)
        }

    }

}
