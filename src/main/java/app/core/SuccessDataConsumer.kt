/*
 * Forwards service-id stream events to the bill separator presenter. Only SUCCESS items are passed
 * on, and their data must be a String or null.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import io.reactivex.functions.Consumer

class SuccessDataConsumer<T>(private val interactor: BillSeparatorInteractorImpl) : Consumer<StreamData<T>> {

    override fun accept(data: StreamData<T>) {
        if (data.status == StreamData.Status.SUCCESS) {
            interactor.mPresenter.onServiceIdLoaded(data.data as String?)
        }
    }
}
