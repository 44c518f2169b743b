/*
 * A Function0 that looks up the spinnerItem view inside an AttributeSpinnerItemView each time it
 * is called, usable as a lazy initializer.
 */
package com.meldalio.oneapp.cmd.contractprolongation.components.devicedetail.elements

import com.meldalio.oneapp.core.widgets.AppSpinner

import app.core.R

class SpinnerLookup(private val view: AttributeSpinnerItemView) : kotlin.Function0<AppSpinner>{

    override fun invoke(): AppSpinner {
        return view.findViewById(R.id.spinnerItem)
    }

}
