/*
 * RxJava predicate that passes a count when the live chat manager reports changes are not allowed,
 * or when the count is zero.
 */
package app.core

import io.reactivex.functions.Predicate

internal class ChangeAllowedFilter(private val presenter: BuyContractPresenter) : Predicate<Int> {
    override fun test(count: Int): Boolean {
        return !presenter.liveChatManager.isChangeAllowed() || count == 0
    }
}
