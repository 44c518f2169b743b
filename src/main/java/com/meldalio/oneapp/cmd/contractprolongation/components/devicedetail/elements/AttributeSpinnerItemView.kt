/*
 * A spinner row that inflates its layout, gets its LanguageService injected and keeps a presenter
 * together with a one-shot flag that suppresses selection. SpinnerSelectionListener reads and
 * clears that flag through the companion accessors.
 */
package com.meldalio.oneapp.cmd.contractprolongation.components.devicedetail.elements

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import app.core.ComponentInjector
import app.core.LanguageService
import app.core.InjectConstructor
import app.core.R
import app.core.ServiceLocator
import app.core.SpinnerOptionValue
import app.core.SpinnerContract

/**
 * A view with a spinner.
 *
 * - A custom presenter is needed.
 */
class AttributeSpinnerItemView(mContext: Context) : LinearLayout(mContext) {

    @InjectConstructor
    lateinit var mLanguageService: LanguageService

    /**
     * Carries the options to show, the value to preselect and the variant id.
     */
    class SpinnerData(val optionValueList: List<SpinnerOptionValue>, val selectedValue: String?, val variantId: String)

    /**
     * getPresenter throws if setPresenter has not been called first.
     */
    private lateinit var presenter: SpinnerContract.Presenter
    private val context = mContext
    /**
     * Starts true so the first onItemSelected callback, raised when the spinner gets its initial
     * selection, is ignored.
     */
    private var suppressSelection = true

    fun setPresenter(presenter: SpinnerContract.Presenter) {
        this.presenter = presenter
    }

    companion object {
        fun getPresenter(view: AttributeSpinnerItemView): SpinnerContract.Presenter {
            return view.presenter
        }

        fun isSuppressSelection(view: AttributeSpinnerItemView): Boolean {
            return view.suppressSelection
        }

        fun clearSuppressSelection(view: AttributeSpinnerItemView) {
            // Set only to false and never back to true, so after the first callback every later
            // selection is forwarded.
            view.suppressSelection = false
        }
    }

    init {
        View.inflate(context, R.layout.view_spinner_item, this)
        // Runs after inflation; mLanguageService is unusable until it has run.
        ServiceLocator.get<ComponentInjector>().inject(this)
    }
}
