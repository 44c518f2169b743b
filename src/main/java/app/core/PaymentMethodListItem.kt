package app.core

/**
 * A payment method's row of the default payment method screen.
 */
class PaymentMethodListItem(model: PaymentMethodItemModel) : ListItem<PaymentMethodItemModel>(model, false) {

    init {
        setViewType(R.layout.item_select_payment_method)
    }
}
