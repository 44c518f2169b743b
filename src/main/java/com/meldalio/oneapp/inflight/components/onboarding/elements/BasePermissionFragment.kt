/*
 * Gives every in-flight permission page the same view. It inflates the shared page layout and
 * sends the action button's taps to the presenter's requestPermissions. The presenter then fills
 * the header and locks the button when it is done. Permission results from the system go on to
 * FragmentHelper with this fragment. The step callback and onboarding presenter from the
 * constructor are returned through the view contract.
 */
package com.meldalio.oneapp.inflight.components.onboarding.elements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.core.FragmentHelper
import app.core.InFlightBuilder
import app.core.ManualPermissionsContract
import app.core.OnboardingContracts
import app.core.PermissionStepCallback
import app.core.R
import com.meldalio.oneapp.core.base.BaseFragment

/**
 * A page of the in-flight onboarding: the permission's icon, title and text, and its button that
 * asks for it; once the permission is held the button shows the enabled text. The page reports
 * the answer to the step callback and its state to the onboarding's presenter.
 */
abstract class BasePermissionFragment(
    private val stepCallback: PermissionStepCallback,
    private val onboardingPresenter: OnboardingContracts.OnboardingPresenter
) : BaseFragment<ManualPermissionsContract.ManualPermissionsPresenter>(), ManualPermissionsContract.ManualPermissionsView {

    lateinit var mInFlightBuilder: InFlightBuilder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.in_flight_permission_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda reads mPresenter only at tap time, so a presenter set after the view exists
        // still gets the request.
        view.findViewById<Button>(R.id.in_flight_permission_action).setOnClickListener { mPresenter.requestPermissions() }
    }

    override fun setupHeader(iconDrawableResId: Int, title: CharSequence, description: CharSequence, actionText: CharSequence) {
        // Before onCreateView or after the view is gone, the header is not applied and not kept
        // for later.
        val root = view ?: return
        root.findViewById<ImageView>(R.id.in_flight_permission_icon).setImageResource(iconDrawableResId)
        root.findViewById<TextView>(R.id.in_flight_permission_title).text = title
        root.findViewById<TextView>(R.id.in_flight_permission_description).text = description
        root.findViewById<Button>(R.id.in_flight_permission_action).text = actionText
    }

    override fun finishFlow() {
        // Same guard as the header: with no view the finished state is dropped. Otherwise the
        // button takes the presenter's enabled text and is disabled, so the request cannot be
        // started again from this page.
        val action = view?.findViewById<Button>(R.id.in_flight_permission_action) ?: return
        action.text = mPresenter.getEnabledText()
        action.isEnabled = false
    }

    override fun getPermissionCallback(): PermissionStepCallback = stepCallback

    override fun getOnboardingPresenter(): OnboardingContracts.OnboardingPresenter = onboardingPresenter

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The base class sees the result first. FragmentHelper then gets the permissions copied
        // into a plain Array<String>, because this override receives Array<out String>.
        FragmentHelper.onRequestPermissionsResult(this, requestCode, arrayOf(*permissions), grantResults)
    }

    /**
     * Does nothing by default; a page that keeps cached state can override it.
     */
    open fun clearCache() {
    }
}
