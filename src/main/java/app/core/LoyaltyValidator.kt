/*
 * Fails the load stream with IllegalArgumentException when the wrapper has no loyalty list, and
 * otherwise does nothing.
 */
package app.core

import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyWrapper
import io.reactivex.functions.Consumer

internal object LoyaltyValidator : Consumer<LoyaltyWrapper> {
    override fun accept(t: LoyaltyWrapper) {
        if (t.loyalty == null) {
            throw IllegalArgumentException("loyalty obj is null")
        }
    }
}
