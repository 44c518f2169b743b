/*
 * Backs a bottom sheet for validating a profile: it inflates the layout, attaches its presenter
 * and gives that presenter the submit button, email input and profile id when asked. Views are
 * looked up through requireView on each call, so these getters work only while the fragment's view
 * exists.
 */
package com.meldalio.oneapp.service.components.profilevalidate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.BottomSheetFragment
import app.core.EditTextView
import app.core.ProfileValidateContract
import app.core.ResourceIds
import app.core.ScreenVisitor
import app.core.ServiceBuilder
import app.core.ServiceLocator
import com.meldalio.oneapp.core.widgets.AppEditText
import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar
import javax.inject.Inject

class ProfileValidateFragment : BottomSheetFragment<ProfileValidateContract.ProfileValidatePresenter>(), ProfileValidateContract.ProfileValidateView {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(ResourceIds.LayoutIds.fragment_profile_validate, container, false)

    }

    @Inject
    lateinit var serviceBuilder: ServiceBuilder

    /**
     * The visit comes before attachPresenter so that the injected serviceBuilder is set before it
     * is read.
     */
    override fun initPresenter() {
        (ServiceLocator.getComponent() as ScreenVisitor).visitPage(this)
        serviceBuilder.attachPresenter(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setBackClickListener(listener: View.OnClickListener?) {
        requireView().findViewById<AppFullBottomSheetToolbar>(ResourceIds.ViewIds.mToolbar).setNavigationOnClickListener(listener)
    }

    override fun getSubmitButton(): SubmitButton {
        return requireView().findViewById<SubmitButton>(ResourceIds.ViewIds.profile_validate_submit)
    }

    /**
     * Throws if the fragment has no arguments bundle; if the bundle lacks a profileId key, it
     * returns the given default.
     */
    override fun getProfileId(): String {
        return arguments!!.getString("profileId", "")
    }

    /**
     * Returned as EditTextView, so callers see only that type and not AppEditText.
     */
    override fun getEmailInput(): EditTextView {
        return requireView().findViewById<AppEditText>(ResourceIds.ViewIds.profile_validate_email_input)
    }
}
