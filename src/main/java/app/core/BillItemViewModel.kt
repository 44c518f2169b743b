/*
 * Wraps one bill line (name, amount, date, units and description, all nullable strings) in a list
 * item that renders with the bill item layout. The nested model gives value equality over all five
 * fields, so two models with the same text compare equal and hash alike, and toString prints them
 * for logs.
 */
package app.core

import app.core.BillingResources.Layouts

/**
 * View model for bill items
 */
internal class BillItemViewModel(billItemModel: BillItemModel) : ListItem<BillItemViewModel.BillItemModel>(billItemModel, true) {

    init {
        // The view type picks Layouts.billItem for this row and is set after the ListItem
        // constructor has received the model.
        this.viewType = Layouts.billItem
    }

    /**
     * Bill item model
     */
    internal class BillItemModel(val name: String?, val amount: String?, val date: String?,
                                 val units: String?, val description: String?) {

        /**
         * Two models are equal only when all five fields match, and two nulls in the same field
         * count as equal through Kotlin's ==.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BillItemModel) return false

            return name == other.name && amount == other.amount && date == other.date
                    && units == other.units && description == other.description
        }

        override fun hashCode(): Int {
            // Uses the same five fields in the same order as equals, multiplying by 31 at each
            // step, and a null field adds 0. For example, a model with every field null hashes to
            // 0.
            var result = if (name != null) name.hashCode() else 0
            result = 31 * result + if (amount != null) amount.hashCode() else 0
            result = 31 * result + if (date != null) date.hashCode() else 0
            result = 31 * result + if (units != null) units.hashCode() else 0
            result = 31 * result + if (description != null) description.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "ViewModel(" +
                    "name=" + name +
                    ", amount=" + amount +
                    ", date=" + date +
                    ", units=" + units +
                    ", description=" + description +
                    ')'.toString()
        }
    }
}
