/*
 * Shows a bottom sheet with a SIM's PUK1 or PUK2 code, chosen by the integer "puk" argument, for
 * the product in the "product" argument. On view creation it localizes the toolbar title, heading
 * and code label for that PUK type and sends a show_puk_code analytics event. The later overrides
 * switch between progress and content, fill in the phone number, SIM fields, code and service
 * icon, and offer a snackbar whose retry calls submit on the presenter.
 */
package com.meldalio.oneapp.service.components.pukcoderetrieval

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import app.core.AnalyticsEvent
import app.core.BottomSheetFragment
import app.core.CoreResourceIds
import app.core.PhoneNumberTool
import app.core.ResourceIds
import app.core.ScreenVisitor
import app.core.ServiceBuilder
import app.core.ServiceLocator
import app.core.SharedServiceContract
import app.core.TextViewUtils
import com.meldalio.oneapp.core.utils.layouts.SingleLineTextView
import com.meldalio.oneapp.core.widgets.AppProgressBar
import com.meldalio.oneapp.core.widgets.ContactDisplayView
import com.meldalio.oneapp.core.widgets.snackbar.AppSnackbar
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct
import javax.inject.Inject

/**
 * The class is open, but every method from getProduct down is final override, so subclasses can
 * change creation and setup but not how data is shown.
 */
open class PukCodeRetrievalFragment : BottomSheetFragment<SharedServiceContract.SharedServicePresenter>(), SharedServiceContract.SharedServiceContractView {

    @Inject
    lateinit var mBuilder: ServiceBuilder
    @Inject
    lateinit internal var mPhoneNumberTool: PhoneNumberTool
    /**
     * These ButterKnife-bound fields stay unset until binding runs, and reading them earlier
     * throws.
     */
    @BindView(ResourceIds.ViewIds.puk_code_toolbar)
    protected lateinit var mToolbar: AppFullBottomSheetToolbar
    @BindView(ResourceIds.ViewIds.puk_code_title)
    internal lateinit var mTitle: TextView
    @BindView(ResourceIds.ViewIds.puk_code_phone_number)
    internal lateinit var mPhoneNumberText: TextView
    @BindView(ResourceIds.ViewIds.puk_code_label)
    internal lateinit var pukCodeLabel: TextView
    @BindView(ResourceIds.ViewIds.puk_code_sim_label)
    internal lateinit var mSimLabel: TextView
    @BindView(ResourceIds.ViewIds.puk_code_sim_id)
    internal lateinit var mSimIdText: TextView
    @BindView(ResourceIds.ViewIds.puk_code_value)
    internal lateinit var pukCode: TextView
    @BindView(ResourceIds.ViewIds.puk_code_service_icon)
    internal lateinit var serviceIcon: ImageView
    @BindView(ResourceIds.ViewIds.puk_code_contact_display)
    internal lateinit var contactImageDisplayContainer: ContactDisplayView
    @BindView(ResourceIds.ViewIds.puk_code_container)
    internal lateinit var mContainer: LinearLayout
    @BindView(ResourceIds.ViewIds.puk_code_progress_bar)
    internal lateinit var mProgressBar: AppProgressBar

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View = inflater.inflate(ResourceIds.LayoutIds.sim_section, group, false)

    /**
     * The visit comes before attachPresenter so that the injected mBuilder is set before it is
     * read.
     */
    override fun initPresenter() {
        (ServiceLocator.getComponent() as ScreenVisitor).visitPage(this)
        mBuilder.attachPresenter(this)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Only a "puk" value of 2 selects PUK2 strings; any other value, or a missing key (default
        // 1), selects PUK1. For example, puk=2 gives puk2_toolbar_title and puk=3 gives
        // puk1_toolbar_title.
        val toolbarTitle = mLanguageService.getString(if (arguments!!.getInt("puk", 1) == 2)
            ResourceIds.StringIds.puk2_toolbar_title
        else
            ResourceIds.StringIds.puk1_toolbar_title)
        val titleView = mToolbar.findViewById<SingleLineTextView>(CoreResourceIds.ViewIds.toolbar_title)
        TextViewUtils.setText(titleView, toolbarTitle)
        mToolbar.requestLayout()

        mTitle.text = mLanguageService.getString(if (arguments!!.getInt("puk", 1) == 2)
            ResourceIds.StringIds.puk2_title
        else
            ResourceIds.StringIds.puk1_title)

        pukCodeLabel.text = mLanguageService.getString(if (arguments!!.getInt("puk", 1) == 2)
            ResourceIds.StringIds.puk2_code_label
        else
            ResourceIds.StringIds.puk1_code_label)
        val analyticsTracker = mLazyLoadAnalyticsUtil.get()
        val event = AnalyticsEvent.create()
        // The label is PUK1 only for a value of 1 and PUK2 for any other value.
        val label = if (arguments!!.getInt("puk", 1) == 1) "PUK1" else "PUK2"
        event.params.put("label", label)
        analyticsTracker.track("show_puk_code", event)
    }

    /**
     * Nullable cast: without a "product" argument this returns null, but it throws if the fragment
     * has no arguments at all.
     */
    final override fun getProduct(): DetailedProduct? = arguments!!.getSerializable("product") as DetailedProduct?

    final override fun setName(sequence: CharSequence?) {
        // A null name leaves the current phone number text as it is.
        sequence?.let {
            mPhoneNumberText.text = mPhoneNumberTool.format(sequence.toString(), null, null)
        }
    }

    final override fun setSimIdentifier(sequence: CharSequence?) {
        mSimIdText.text = sequence
    }

    final override fun showMessage(sequence: CharSequence?) {
        mSimLabel.text = sequence
    }

    final override fun getRequestType(): Int {
        return arguments!!.getInt("puk", 1)
    }

    /**
     * The progress bar and the content container are always opposite: one is VISIBLE and the other
     * is GONE.
     */
    final override fun setLoading(isLoading: Boolean) {
        mProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        mContainer.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /**
     * Shows a snackbar with the load error text on the activity's content view, and its retry
     * action calls submit on the presenter again; view!! throws if the fragment has no view.
     */
    final override fun hideError() {
        val snackbar = AppSnackbar(view!!.rootView.findViewById(android.R.id.content),
                mLanguageService.getString(ResourceIds.StringIds.puk_code_load_error))
        snackbar.setDuration(-2)
        snackbar.setAction(ResourceIds.StringIds.puk_code_retry, View.OnClickListener { mPresenter.submit() })
        snackbar.show()
    }

    /**
     * The first text is the phone number, formatted or set to "" when null, and the second is
     * written as the PUK code. The "product" argument must be present, or the non-null cast
     * throws.
     */
    final override fun showError(sequence: CharSequence?, sequence1: CharSequence?) {
        pukCode.text = sequence1
        mPhoneNumberText.text = if (sequence == null) "" else mPhoneNumberTool.format(sequence.toString(), null, null)
        val product = arguments!!.getSerializable("product") as DetailedProduct
        serviceIcon.setImageResource(product.iconResId.toInt())
        contactImageDisplayContainer.setContact(product, null)
    }

    final override fun setBackClickListener(listener: View.OnClickListener?) {
        mToolbar.setNavigationOnClickListener(listener)
    }
}
