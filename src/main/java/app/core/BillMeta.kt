/*
 * Pairs an adapter type with a bill item; the private delay defaults to 1000.
 */
package app.core

data class BillMeta(
    val adapterType: AdapterType,
    val billItem: BillItem,
    private val delayInConsumption: Long = 1000L
)
