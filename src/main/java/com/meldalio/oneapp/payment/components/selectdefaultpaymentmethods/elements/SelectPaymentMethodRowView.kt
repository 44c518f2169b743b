/*
 * Inflates the row layout into itself, spans the parent's width, and binds a model by labelling
 * and checking its radio button; setRadioButtonSelected changes only the checked state.
 */
package com.meldalio.oneapp.payment.components.selectdefaultpaymentmethods.elements

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.core.ContentPaddable
import app.core.PaymentMethodItemModel
import app.core.R
import com.meldalio.oneapp.core.widgets.compoundbutton.AppRadioButton

/**
 * A payment method's row: its radio button, checked for the chosen method, names the method.
 */
class SelectPaymentMethodRowView(context: Context) : FrameLayout(context), ContentPaddable<PaymentMethodItemModel> {

    private val radioButton: AppRadioButton

    init {
        LayoutInflater.from(context).inflate(R.layout.item_select_payment_method, this, true)
        radioButton = findViewById(R.id.radio_button)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun bindData(data: PaymentMethodItemModel) {
        val method = data.paymentMethod
        val card = method?.getBankCardDetails()
        // A card method shows its brand and last four digits, each blank when null, so a null
        // brand with digits 1234 gives " •••• 1234". Other methods show their description, and a
        // null method gives no text.
        radioButton.text = if (card != null) "${card.brand ?: ""} •••• ${card.lastFourDigits ?: ""}" else method?.getDescription()
        setRadioButtonSelected(data.selected)
    }

    fun setRadioButtonSelected(selected: Boolean) {
        radioButton.isChecked = selected
    }

    override fun setContentPadding(verticalPadding: Int, horizontalPadding: Int, left: Int, right: Int) {
        // Top and bottom take verticalPadding, and the sides take left and right.
        setPadding(left, verticalPadding, right, verticalPadding)
    }
}
