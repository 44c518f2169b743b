package com.meldalio.oneapp.service.components.addon.activateaddon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * Activates an add-on of an offer group (productId, addonId, offer_group_category), opened by the service screen in its fragment stack. Its screen is not in the build: the
 * page stays empty.
 */
class ActivateAddonFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context)
    }
}
