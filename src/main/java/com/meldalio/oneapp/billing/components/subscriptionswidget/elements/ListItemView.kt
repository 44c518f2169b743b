/*
 * Builds a horizontal row that inflates list_item into itself and receives a language service and
 * phone number tool through the service locator's billing component. A static helper sets a
 * TextView's text and logs any failure.
 */
package com.meldalio.oneapp.billing.components.subscriptionswidget.elements

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.core.BillingViewInjector
import javax.inject.Inject
import app.core.LanguageService
import app.core.Logger
import app.core.PhoneNumberTool
import app.core.R
import app.core.ServiceLocator

class ListItemView(context: Context) : LinearLayout(context) {
    init {
        ((ServiceLocator.getComponent()) as BillingViewInjector).inject(this)
        LayoutInflater.from(context).inflate(R.layout.list_item, this, true)
        orientation=HORIZONTAL
    }
    @Inject
    lateinit var mLanguageService: LanguageService

    @Inject
    lateinit var phoneNumberTool: PhoneNumberTool


    companion object {

        // Sets the text, logging any failure instead of propagating it.
        @JvmStatic
        fun setTextSafely(
            textView: TextView,
            textStr: CharSequence?
        ) {
            // Any Exception from the setter is logged and swallowed, so the caller gets no sign
            // that the text was not applied.
            try { textView.text = textStr } catch (ex : Exception){
            Logger.error(ex)
            }
        }

    }
}
