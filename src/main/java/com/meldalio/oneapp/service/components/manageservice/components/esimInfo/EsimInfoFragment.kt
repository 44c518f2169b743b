package com.meldalio.oneapp.service.components.manageservice.components.esimInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The eSIM information of a product (EsimInfoContract.Extra.DetailProduct), opened by the service screen in its fragment stack. Its screen is not in the build: the
 * page stays empty.
 */
class EsimInfoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context)
    }
}
