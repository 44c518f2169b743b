package com.meldalio.oneapp.service.components.manageservice.components.consumptionpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.core.SelectableFragment

/**
 * The service screen's consumption page. Its consumption groups are not in the build: the page
 * shows nothing and only follows its host's selection.
 */
class ManageServiceConsumptionPageFragment : Fragment(), SelectableFragment {

    var isPageSelected = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LinearLayout(inflater.context)
    }

    override fun onSelectedChanged(selected: Boolean) {
        isPageSelected = selected
    }
}
