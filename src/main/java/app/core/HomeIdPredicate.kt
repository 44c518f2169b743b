/*
 * Passes a home-lock pair only when its first value equals the view's current home id.
 */
package app.core

import kotlin.Pair
import io.reactivex.functions.Predicate

class HomeIdPredicate(val presenter: DeviceListPresenter) : Predicate<Any> {
    override fun test(t: Any): Boolean {
        val statusData = t as Pair<String, Boolean>
        return statusData.first == presenter.getView().homeId
    }
}
