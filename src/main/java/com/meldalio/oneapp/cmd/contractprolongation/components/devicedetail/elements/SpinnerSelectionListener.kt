/*
 * Forwards spinner selections from an AttributeSpinnerItemView to that view's presenter. It skips
 * the callback while the view's suppression flag is set and clears the flag afterwards.
 */
package com.meldalio.oneapp.cmd.contractprolongation.components.devicedetail.elements

import android.view.View
import android.widget.AdapterView

import com.meldalio.oneapp.core.utils.Pair

import kotlin.Lazy

/** A listener to consume item selections */
class SpinnerSelectionListener(
        private val view: AttributeSpinnerItemView,
        private val data: AttributeSpinnerItemView.SpinnerData,
        private val lazy: Lazy<*>) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The flag starts true, so the first callback after binding is ignored.
        if (!AttributeSpinnerItemView.isSuppressSelection(this.view)) {
            val selectedItem = parent?.selectedItem as Pair<*, *>
            // The pair holds the option value first; it is compared with each option's value.
            val selectedValue = selectedItem.first as String?

            for (option in data.optionValueList) {
                if (option.value.equals(selectedValue)) {
                    // Every matching option is forwarded, so duplicate values produce several
                    // calls.
                    AttributeSpinnerItemView.getPresenter(this.view).onValueSelected(option)
                }
            }
        }
        // Runs on every callback, so all selections after the first reach the presenter.
        AttributeSpinnerItemView.clearSuppressSelection(this.view)
    }
}
