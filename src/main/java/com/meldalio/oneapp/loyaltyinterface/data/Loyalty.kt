package com.meldalio.oneapp.loyaltyinterface.data

/**
 * A loyalty membership: its id and its accounts, each with its balances.
 */
class Loyalty(val id: String, val accounts: List<Account>) {

    class Account(val balances: List<Balance>)

    class Balance(val quantity: Quantity)

    /** The sum of the balances counted in points, over all accounts. */
    fun points(): Float = accounts.flatMap { it.balances }.filter { it.quantity.unit == "points" }.fold(0.0F) { sum, item -> sum + item.quantity.balance }
}
