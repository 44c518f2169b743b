/*
 * Shows one selectable configuration row per VasService inside a container layout and passes user
 * actions to a presenter. initPresenter injects the component and builds the presenter, which then
 * drives the view: clearItems and addServiceItem fill the list, setSelectedService and
 * setItemsEnabled update the radio buttons, and getServices and hasCheckedItem read state back.
 * Each row keeps its service as its view tag and has its own presenter, which the activity queries
 * for the service and its active state. Errors appear in a snackbar with a retry action, and
 * success returns RESULT_OK with a message before finishing.
 */
package com.meldalio.oneapp.service.components.manageservice.components.managebusinesscalls

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import com.dynatrace.android.callback.Callback
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.utils.ContactService
import com.meldalio.oneapp.core.widgets.ContactDisplayView
import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.core.widgets.snackbar.AppSnackbar
import app.core.R
import com.meldalio.oneapp.service.components.manageservice.components.managebusinesscalls.element.manageconfiguration.ManageConfigurationItemView
import com.meldalio.oneapp.service.data.entities.vas.VasService
import app.core.ActivityComponent
import app.core.ServiceScreenInjector
import app.core.ServiceLocator
import app.core.ConfigurationItemContract
import javax.inject.Inject
import app.core.ManageBusinessCallsContract
import app.core.ManageBusinessCallsInteractor
import app.core.ManageBusinessCallsPresenter
import app.core.ManageBusinessCallsViewHelper
import io.reactivex.functions.Function as Mapper

/**
 * Activity view for manage business calls.
 * View part of the MVP pattern.
 * Depends on presenter created from service component.
 */
class ManageBusinessCallsActivity : BaseActivity<ManageBusinessCallsContract.Presenter>(), ManageBusinessCallsContract.View {

    /**
     * Service builder used for dependency injection.
     */
    @Inject
    lateinit var mServiceBuilder: ActivityComponent

    companion object {
        /**
         * Intent extra key for the service id. addServiceItem passes it to every row, and
         * getServiceId returns it to the presenter.
         */
        val EXTRA_SERVICE_ID = "ManageBusinessCallsActivity.extraServiceId"
    }

    override fun setView() {
        setContentView(R.layout.activity_manage_business_calls)
    }

    /**
     * Injection must come before setPresenter, because mServiceBuilder is lateinit and is read for
     * the constructor arguments. Reading it uninjected throws
     * UninitializedPropertyAccessException.
     */
    override fun initPresenter() {
        (ServiceLocator.getComponent() as ServiceScreenInjector).inject(this)

        setPresenter(ManageBusinessCallsPresenter(
                this,
                ManageBusinessCallsInteractor((mServiceBuilder.serviceInteractor)),
                ManageBusinessCallsViewHelper(viewContext), mServiceBuilder.networkStateHelper
        ))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Callback.onCreate(this)
        super.onCreate(savedInstanceState)

        val serviceButton = findViewById<SubmitButton>(R.id.submit_btn)
        // Submit starts disabled. Each row reports submit-state changes to the presenter through
        // onSubmitButtonStateChanged.
        serviceButton.isEnabled = false
    }

    override fun addServiceItem(service: VasService, isFirst: Boolean, isLast: Boolean) {
        val i = ManageConfigurationItemView(viewContext, intent.getStringExtra(EXTRA_SERVICE_ID))
        i.service = service

        val smallSpacing = i.context.resources.getDimensionPixelSize(R.dimen.s_spacing)
        val mediumSpacing = i.context.resources.getDimensionPixelSize(R.dimen.m_spacing)
        val xxsSpacing = i.context.resources.getDimensionPixelSize(R.dimen.xxs_spacing)
        // Top and bottom padding depend on position. For three rows, the first gets small top and
        // xxs bottom, the middle gets small top, and the last gets medium top. A single row is
        // both first and last, so it falls to else with small top only.
        when {
            isLast && !isFirst -> i.findViewById<LinearLayout>(R.id.container).setPadding(0, mediumSpacing, 0, 0)
            isFirst && !isLast -> i.findViewById<LinearLayout>(R.id.container).setPadding(0, smallSpacing, 0, xxsSpacing)
            else -> i.findViewById<LinearLayout>(R.id.container).setPadding(0, smallSpacing, 0, 0)
        }

        // The divider is hidden only on the first row, so dividers appear only between rows.
        i.findViewById<android.view.View>(R.id.view_divider).visibility = if (isFirst) android.view.View.GONE else android.view.View.VISIBLE
        i.findViewById<TextView>(R.id.title).apply { text = service.name }
        i.mPresenter.setService(service)
        // setSelectedService finds the row to select by comparing this tag with equality.
        i.tag = service
        i.setSubmitBtnStateChangeListener(object : ConfigurationItemContract.SubmitBtnStateChangeListener {
            override fun onStateChanged(state: Boolean) {
                mPresenter?.onSubmitButtonStateChanged(state)
            }
        })

        i.setOnClickListener {
            Callback.onClick_ENTER(it)
            if (it is ManageConfigurationItemView) {

                val select = it.findViewById<RadioButton>(R.id.radio)

                // When setItemsEnabled(false) has disabled the radio, the whole row ignores
                // clicks. onClick_EXIT still runs on this early return, so every onClick_ENTER is
                // paired.
                if (!select.isEnabled) {
                    Callback.onClick_EXIT()
                    return@setOnClickListener
                }

                mPresenter.onServiceSelected(service)
            }
            Callback.onClick_EXIT()
        }

        findViewById<LinearLayout>(R.id.container_config_options).addView(i)
    }

    override fun setSelectedService(service: VasService) {
        with(findViewById<LinearLayout>(R.id.container_config_options)) {
            // Each child is cast to ManageConfigurationItemView, so a child of another type throws
            // ClassCastException. Rows whose tag equals the service are selected and all others
            // cleared. If none match, nothing stays selected, and equal duplicates would all be
            // selected.
            for (i in 0 until childCount) {

                (getChildAt(i) as ManageConfigurationItemView).let {
                    if (service == it.tag as VasService) {
                        it.setRadioSelected(true)
                    } else {
                        it.setRadioSelected(false)
                    }
                }
            }
        }
    }

    override fun setItemsEnabled(enabled: Boolean) {
        (findViewById<LinearLayout>(R.id.container_config_options)).let {
            for (i in 0 until it.childCount) {
                (it.getChildAt(i) as ManageConfigurationItemView).findViewById<RadioButton>(R.id.radio).isEnabled = enabled
            }
        }
    }

    /**
     * Unlike the other loops, this one skips children that are not configuration rows instead of
     * casting them. It returns services in container order, taken from each row's presenter rather
     * than its tag, and returns an empty list when there are no rows.
     */
    override fun getServices(): List<VasService> {
        val result = mutableListOf<VasService>()

        with(findViewById<LinearLayout>(R.id.container_config_options)) {
            for (i in 0 until childCount) {

                (getChildAt(i))?.let {
                    if (it is ManageConfigurationItemView) {
                        result.add(it.mPresenter.getService())
                    }
                }
            }
        }

        return result
    }

    /**
     * Loading and content are exclusive: one of the two is always GONE while the other is VISIBLE,
     * and hideProgress reverses the swap.
     */
    override fun showProgress() {
        this.findViewById<LinearLayout>(R.id.mainContent).visibility = android.view.View.GONE
        this.findViewById<ProgressBar>(R.id.progress_bar).visibility = android.view.View.VISIBLE
    }

    override fun hideProgress() {
        this.findViewById<LinearLayout>(R.id.mainContent).visibility = android.view.View.VISIBLE
        this.findViewById<ProgressBar>(R.id.progress_bar).visibility = android.view.View.GONE
    }

    override fun getServiceId(): String {
        return intent.getStringExtra(EXTRA_SERVICE_ID)
    }

    override fun clearItems() {
        this.findViewById<LinearLayout>(R.id.container_config_options).removeAllViews()
    }

    override fun getSubmitButton(): SubmitButton {
        return findViewById<SubmitButton>(R.id.submit_btn) as SubmitButton
    }

    /**
     * Results from launched activities are forwarded to the presenter after the base handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        mPresenter.handleActivityResult(requestCode, resultCode, intent)
    }

    /**
     * The result is the active state of the first checked row's service, not just whether a row is
     * checked. If the first checked service is inactive, the result is false even though a row is
     * checked. With no checked row it stays false, and return@with stops at the first match.
     */
    override fun hasCheckedItem(): Boolean {
        var result = false

        with(findViewById<LinearLayout>(R.id.container_config_options)) {
            for (i in 0 until childCount) {
                (getChildAt(i) as ManageConfigurationItemView).let {
                    if (it.findViewById<RadioButton>(R.id.radio).isChecked) {
                        result = it.mPresenter.isServiceActive()
                        return@with
                    }
                }
            }
        }

        return result
    }

    override fun showError(serviceError: String?) {
        // A null or empty error uses the default text. Otherwise the error string is inserted into
        // the formatted message.
        val errorMessage: String = if (serviceError.isNullOrEmpty()) {
            mLanguageService.getText(R.string.service__self_care__manage_business_calls__text_snackbar_error_default).toString()
        } else {
            mLanguageService.getText(R.string.service__self_care__manage_business_calls__text_snackbar_error,
                    serviceError).toString()
        }

        AppSnackbar(findViewById(android.R.id.content) as View, errorMessage).apply {
            // The duration is set on the inner snackbar before show so that it applies to this
            // display.
            innerSnackbar.duration = 0
            // Retry hands control back to the presenter, wrapped in the same click enter and exit
            // calls as the row clicks.
            setAction(R.string.service__self_care__manage_business_calls__button_retry, View.OnClickListener {
                Callback.onClick_ENTER(it)
                mPresenter.onRetryClicked()
                Callback.onClick_EXIT()
            })

            innerSnackbar.show()
        }
    }

    override fun finishWithSuccess() {
        // The caller reads the success text from the "message" extra of the result intent.
        setResult(Activity.RESULT_OK, Intent().putExtra("message", mLanguageService
                .getText(R.string.service__self_care__manage_business_calls__text_snackbar_success)))
        finish()
    }

    /**
     * Each lifecycle override below reports to Callback first and then calls super.
     */
    public override fun onDestroy() {
        Callback.onDestroy(this)
        super.onDestroy()
    }

    public override fun onPause() {
        Callback.onPause(this)
        super.onPause()
    }

    public override fun onPostCreate(savedInstanceState: Bundle?) {
        Callback.onPostCreate(this)
        super.onPostCreate(savedInstanceState)
    }

    public override fun onPostResume() {
        Callback.onPostResume(this)
        super.onPostResume()
    }

    public override fun onRestart() {
        Callback.onRestart(this)
        super.onRestart()
    }

    public override fun onResume() {
        Callback.onResume(this)
        super.onResume()
    }

    public override fun onStart() {
        Callback.onStart(this)
        super.onStart()
    }

    public override fun onStop() {
        Callback.onStop(this)
        super.onStop()
    }

    /**
     * This RxJava Function casts its input to ContactService.Contact and resolves it through
     * ContactDisplayView.resolveContact with the given listener. Any input of another type throws
     * ClassCastException.
     */
    class ContactMapper(private val contactResolver: ContactDisplayView.Listener) : Mapper<Any, Any> {
        override fun apply(contact: Any): Any {
            return ContactDisplayView.resolveContact(contactResolver, contact as ContactService.Contact)
        }
    }
}
