/*
 * A row with two spinner slots whose contents are bound one by one through bindSpinner. A slot
 * with several options shows a spinner and forwards user choices to the presenter. A slot with a
 * single option shows a label and value as static text instead. A per-spinner flag in
 * suppressFlags makes sure the first selection callback after binding is ignored.
 */
package com.meldalio.oneapp.cmd.contractprolongation.components.devicedetail.elements

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalio.oneapp.core.utils.Pair
import com.meldalio.oneapp.core.widgets.AppSpinner

import app.core.ComponentInjector
import app.core.InjectConstructor
import app.core.LanguageService
import app.core.R
import app.core.ServiceLocator
import app.core.SpinnerContract
import app.core.SpinnerOptionValue
import app.core.TariffMapper

class AttributeTwoSpinnerItemView(mContext: Context) : LinearLayout(mContext) {

    @InjectConstructor
    lateinit var mLanguageService: LanguageService

    class SpinnerPair(val first: SpinnerOptions, val second: SpinnerOptions, val variantId: String)

    class SpinnerOptions(val optionValueList: List<SpinnerOptionValue>?, val selectedValue: String?)

    private lateinit var presenter: SpinnerContract.Presenter

    /**
     * Keyed by spinner view id, so each slot keeps its own suppression state.
     */
    private val suppressFlags = HashMap<Int, Boolean>()

    fun setPresenter(presenter: SpinnerContract.Presenter) {
        this.presenter = presenter
    }

    companion object {
        fun getPresenter(view: AttributeTwoSpinnerItemView): SpinnerContract.Presenter {
            return view.presenter
        }
        /**
         * The listener created in bindSpinner reads and resets the flags through this accessor.
         */
        fun getSuppressFlags(view: AttributeTwoSpinnerItemView): HashMap<Int, Boolean> {
            return view.suppressFlags
        }
    }

    init {
        View.inflate(context, R.layout.view_twin_spinner_item, this)
        ServiceLocator.get<ComponentInjector>().inject(this)
    }

    /**
     * Null options or a null or empty list leave the views untouched, apart from setting the flag.
     */
    fun bindSpinner(
            options: SpinnerOptions?,
            spinnerId: Int,
            contentLayoutId: LinearLayout,
            itemLabelId: TextView,
            itemValueId: TextView
    ) {
        // Prevent the selection callback from firing right away:
        suppressFlags.put(spinnerId, true)

        // The lookup runs only on first access, so it is skipped when the option list is null or
        // empty.
        val spinner by lazy {
            findViewById<AppSpinner>(spinnerId)
        }

        if (options != null) {
            if (options.optionValueList != null && options.optionValueList.isNotEmpty()) {
                // if there are more than one options, show a spinner, otherwise show static text:
                if (options.optionValueList.size > 1) {
                    contentLayoutId.visibility = View.GONE
                    spinner.visibility = View.VISIBLE

                    val items: MutableList<Pair<String, String>> = mutableListOf()

                    // The value -1 means no option matched; with duplicate values the last match
                    // wins, e.g. values [a, b, a] with selected a gives 2.
                    var selectedPos = -1
                    var index = 0

                    for (item in options.optionValueList) {
                        // Each pair stores the value first and the label second; a null value or
                        // label throws here.
                        items.add(Pair(item.value!!, item.label!!))
                        if (item.value == options.selectedValue) {
                            selectedPos = index
                        }
                        index++
                    }

                    spinner.setItems(items.toList())

                    if (selectedPos != -1) {
                        spinner.setSelection(selectedPos)
                    }



                    // Attached after setSelection, so this listener does not receive that call
                    // synchronously; the flag covers the callback that arrives once the spinner
                    // lays out.
                    spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onNothingSelected(parent: AdapterView<*>?) {

                        }

                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            // ignore the selection fired while binding the callback:
                            if (!getSuppressFlags(this@AttributeTwoSpinnerItemView)[spinnerId]!!) {
                                val selectedItem = parent?.selectedItem as Pair<*, *>
                                val selectedValue = selectedItem.first as String?

                                for (option in options.optionValueList) {
                                    if (option.value.equals(selectedValue)) {
                                        getPresenter(this@AttributeTwoSpinnerItemView).onValueSelected(option)
                                    }
                                }
                            }

                            // Cleared after every callback, so only the first one after binding is
                            // dropped.
                            getSuppressFlags(this@AttributeTwoSpinnerItemView).put(spinnerId, false)
                        }
                    }

                    // The label comes from the first option's name, mapped to a string resource
                    // through TariffMapper.
                    spinner.setLabel(mLanguageService.getString(TariffMapper.indexOfCharacteristic(options.optionValueList[0].name)))


                } else {
                    // With exactly one option the spinner is hidden and the label and value are
                    // shown as static text.
                    contentLayoutId.visibility = View.VISIBLE
                    spinner.visibility = View.GONE

                    itemLabelId.text = mLanguageService.getString(TariffMapper.indexOfCharacteristic(options.optionValueList[0].name))
                    itemValueId.text = options.optionValueList[0].label
                }
            }
        }
    }
}
