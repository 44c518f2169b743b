/*
 * Builds an Android screen that shows call forwarding services as ForwardingItemView rows and lets
 * a presenter load, validate, collect and submit them. initPresenter injects the activity
 * component and then builds ManageCallForwardingPresenter from a repository and resources. The
 * presenter drives the view through addService, clearItems, showLoading, hideLoading, showError
 * and finishWithSuccess. Each row reports its validation result back to the presenter, which
 * controls the submit button, and a change in a row's selection starts a silent validate pass over
 * all rows. The rows held in container_config_options are the shared state that validate, isValid
 * and getSelectedServices read.
 */
package com.meldalio.oneapp.service.components.manageservice.components.managecallforwarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.utils.ContactService
import com.meldalio.oneapp.core.widgets.AppSwitch
import com.meldalio.oneapp.core.widgets.ContactDisplayView
import com.meldalio.oneapp.core.widgets.snackbar.AppSnackbar
import com.meldalio.oneapp.service.components.manageservice.components.managecallforwarding.element.ForwardingItemView
import com.meldalio.oneapp.service.data.entities.vas.VasService

import app.core.R

import com.meldalio.oneapp.core.widgets.SubmitButton
import app.core.ActivityComponent
import app.core.ServiceScreenInjector
import app.core.CallForwardingRepository
import app.core.CallForwardingResources
import app.core.ServiceLocator
import javax.inject.Inject
import app.core.ManageCallForwardingContract
import app.core.ManageCallForwardingPresenter
import io.reactivex.functions.Function as Mapper

class ManageCallForwardingActivity : BaseActivity<ManageCallForwardingContract.Presenter>(), ManageCallForwardingContract.View {

    /**
     * These properties call findViewById on every access, so they only resolve after setView has
     * set the layout.
     */
    private val submit_btn: SubmitButton get() = findViewById(R.id.submit_btn)
    private val container_config_options: LinearLayout get() = findViewById(R.id.container_config_options)
    private val profiles: View get() = findViewById(R.id.profiles)
    private val progress_bar: View get() = findViewById(R.id.progress_bar)

    @Inject
    lateinit var mServiceBuilder: ActivityComponent

    override fun setView() {
        setContentView(R.layout.activity_manage_call_forwarding)
    }


    /**
     * Injection must run before the presenter is built, because reading the lateinit
     * mServiceBuilder earlier throws.
     */
    override fun initPresenter() {
        (ServiceLocator.getComponent() as ServiceScreenInjector).inject(this)
        setPresenter(ManageCallForwardingPresenter(
                this, CallForwardingRepository(mServiceBuilder.serviceRepository),
                CallForwardingResources(viewContext)
        ))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Submit starts disabled and is turned on later only through the rows' validation results
        // passed to setSubmitEnabled.
        submit_btn.isEnabled = false
    }

    override fun addService(vasService: VasService, isFirst: Boolean, isLast: Boolean) {

        // Every row gets the same service id, read from the launching intent.
        val radioView = ForwardingItemView(viewContext, intent.getStringExtra(EXTRA_SERVICE_ID))
        radioView.service = vasService
        val spacingS = radioView.context.resources.getDimensionPixelSize(R.dimen.s_spacing)
        val spacingM = radioView.context.resources.getDimensionPixelSize(R.dimen.m_spacing)
        val spacingXXs = radioView.context.resources.getDimensionPixelSize(R.dimen.xxs_spacing)
        // The last row of several gets medium top padding, the first row of several gets small top
        // and extra-small bottom padding, and a lone row or a middle row gets small top padding
        // only.
        if (isLast && !isFirst) {
            radioView.findViewById<LinearLayout>(R.id.container).setPadding(0, spacingM, 0, 0)
        } else if (isFirst && !isLast) {
            radioView.findViewById<LinearLayout>(R.id.container).setPadding(0, spacingS, 0, spacingXXs)
        } else {
            radioView.findViewById<LinearLayout>(R.id.container).setPadding(0, spacingS, 0, 0)
        }
        // Only the first row hides its top spacer, so there is no gap above the list.
        radioView.findViewById<View>(R.id.spacing_top).visibility = if (isFirst) View.GONE else View.VISIBLE
        (radioView.findViewById<View>(R.id.title) as TextView)
                .text = vasService.name
        radioView.mPresenter.bindService(vasService)
        radioView.findViewById<AppSwitch>(R.id.radio).setOnCheckedChangeListener(
                ForwardingItemView.RadioCheckedChangeListener(radioView)
        )
        // A row's validation result goes to the presenter, which decides whether submit is
        // enabled.
        radioView.setValidationResultListener { enabled ->
            mPresenter?.setSubmitEnabled(enabled)
        }
        // Any selection change re-checks every row without showing errors.
        radioView.setItemSelectionChangeListener {
            validate(false)
        }
        container_config_options.addView(radioView)
    }

    /**
     * With no rows this returns true; callers pass false for a silent check and true to show
     * errors on each row.
     */
    override fun validate(showErrors: Boolean): Boolean {
        var valid = true
        for (i in 0 until container_config_options.childCount) {
            val itemView = container_config_options.getChildAt(i) as ForwardingItemView
            // Each item's validate runs before the && check, so every item is validated and
            // shows its errors even after an earlier item fails.
            valid = itemView.mPresenter.validate(showErrors) && valid
        }
        return valid
    }

    /**
     * Unlike validate, the && here short-circuits, so rows after the first invalid one are not
     * asked, and an empty list counts as valid.
     */
    override fun isValid(): Boolean {
        var valid = true
        for (i in 0 until container_config_options.childCount) {
            val itemView = container_config_options.getChildAt(i) as ForwardingItemView
            valid = valid && itemView.mPresenter.isValid()
        }
        return valid
    }

    /**
     * Children that are not ForwardingItemView are skipped, and each row contributes the service
     * its presenter currently holds.
     */
    override fun getSelectedServices(): List<VasService> {
        val list = ArrayList<VasService>()
        for (i in 0 until container_config_options.childCount) {
            val childView = container_config_options.getChildAt(i)
            if (childView is ForwardingItemView) {
                list.add(childView.mPresenter.getService())

            }
        }
        return list
    }

    override fun showLoading() {
        profiles.visibility = View.GONE
        progress_bar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        profiles.visibility = View.VISIBLE
        progress_bar.visibility = View.GONE
    }

    override fun getServiceId(): String {
        // The id is the one the caller passed under EXTRA_SERVICE_ID.
        return intent.getStringExtra(EXTRA_SERVICE_ID)
    }

    override fun clearItems() {
        container_config_options.removeAllViews()
    }

    override fun getSubmitView(): SubmitButton {
        return submit_btn
    }

    override fun showError(error: String?) {
        // A null or empty error falls to the default message, and a non-empty one is formatted
        // into the error text.
        val errorText = when (error?.isNotEmpty()) {
            true -> mLanguageService.getString(R.string.service__self_care__manage_call_forwarding__text_snackbar_error, error).toString()
            else -> mLanguageService.getString(R.string.service__self_care__manage_call_forwarding__text_snackbar_error_default).toString()
        }

        val snackbar = AppSnackbar(findViewById<View>(android.R.id.content), errorText)
        snackbar.setDuration(0)
        // The retry action hands control back to the presenter.
        snackbar.setAction(
                R.string.service__self_care__manage_call_forwarding__button_retry,
                View.OnClickListener { mPresenter.retry() })
        snackbar.show()
    }

    override fun finishWithSuccess() {
        // The caller receives RESULT_OK with the localized success text under the "message" extra.
        setResult(Activity.RESULT_OK, Intent().putExtra("message", mLanguageService.getString(R.string.service__self_care__manage_call_forwarding__text_snackbar_success)))
        finish()
    }


    companion object {

        @JvmStatic
        val EXTRA_SERVICE_ID = "ManageCallForwardingActivity.extraServiceId"
    }

    // Turns a failure into the error result shown by ContactDisplayView.
    class ContactErrorMapper private constructor() : Mapper<Any?, Any?> {
        private var callbacks: ContactService.Callbacks? = null

        /**
         * This is the only public way to build the mapper, so callbacks is set before apply can
         * run.
         */
        constructor(callbacks: ContactService.Callbacks) : this() {
            this.callbacks = callbacks
        }

        /**
         * Any non-Throwable input throws ClassCastException.
         */
        override fun apply(throwable: Any): Any? {
            // The stored callbacks and the input cast to Throwable go to
            // ContactDisplayView.toErrorResult, and its result is returned unchanged.
            return ContactDisplayView.toErrorResult(callbacks, throwable as Throwable?)
        }
    }
}
