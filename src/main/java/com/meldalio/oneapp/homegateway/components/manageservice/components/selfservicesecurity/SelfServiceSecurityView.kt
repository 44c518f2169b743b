/*
 * Builds a Wi-Fi security settings panel for a home gateway device: it inflates its layout,
 * receives injected dependencies and creates a presenter, then forwards lifecycle events, retries,
 * saves and cancels to it. The presenter drives the view back through the contract methods,
 * switching between loading, content and error states, filling the SSID and encryption choices,
 * and asking for a confirmation dialog or snackbar. The encryption value read by the presenter
 * changes only through the spinner's selection listener. Injection must run in init before the
 * presenter is built, because every presenter dependency comes from mBuilder.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.components.selfservicesecurity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.meldalio.oneapp.core.utils.Pair
import com.meldalio.oneapp.core.widgets.AppEditText
import com.meldalio.oneapp.core.widgets.AppSpinner
import com.meldalio.oneapp.core.widgets.CommonErrorView
import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.core.widgets.popup.AppDialog
import com.meldalio.oneapp.core.widgets.snackbar.AppSnackbar
import com.meldalio.oneapp.hgwcore.data.HgwDevice
import app.core.R

import shared.BulletListView
import app.core.ServiceLocator
import shared.EditTextView
import shared.HomeGatewayComponents
import shared.Injector
import shared.LanguageService
import app.core.LifecycleEvent
import shared.SecurityConfig
import shared.SelfServiceSecurityContract
import shared.SelfServiceSecurityPresenter
import shared.SelfServiceSecurityRepository
import shared.SpinnerView
import app.core.ErrorContract
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The constructor needs a device and a config, so this view can be created only in code, not
 * inflated from XML.
 */
@SuppressLint("ViewConstructor")
class SelfServiceSecurityView(
    context: Context,
    override val device: HgwDevice,
    override val deviceId: String?,
    override val config: SecurityConfig,
) : FrameLayout(context), SelfServiceSecurityContract.View, ErrorContract {

    /**
     * Resolved on first access, which happens in init after the layout is inflated, so the lookup
     * finds the child.
     */
    private val mSpinnerEncryption by lazy {
        findViewById<AppSpinner>(2131298234)
    }

    init {
        // Inflating first attaches the children to this FrameLayout, so every later findViewById
        // in init can find them.
        inflate(getContext(), 2131493655, this)

        (ServiceLocator.getComponent() as Injector).inject(this)

        // Reads mBuilder, so the injection on the line above must come first; otherwise the
        // lateinit access throws.
        setPresenter(
            SelfServiceSecurityPresenter(
                this,
                SelfServiceSecurityRepository(mBuilder.hgwApi),
                mBuilder.schedulers,
                mBuilder.deviceRepository,
                mBuilder.wifiRepository,
                mBuilder.errorHandler,
                mBuilder.analytics,
                mBuilder.settingsComponent.serviceSettings
            )
        )
        // Selecting an item Pair(x, label) sets encryption to x.
        mSpinnerEncryption.itemSelectedListeners.add(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Throws ClassCastException if the selected item is not a Pair or its first
                // element is not a String.
                encryption = (parent.selectedItem as Pair<*, *>).first as String
            }

            // Leaves encryption at its previous value.
            override fun onNothingSelected(parent: AdapterView<*>) {}
        })
        val passwordRequisites = ArrayList<CharSequence>()
        passwordRequisites.add(mLanguageService.getString(R.string.homegateway__manage_service__security__password_requisite_1))
        passwordRequisites.add(mLanguageService.getString(R.string.homegateway__manage_service__security__password_requisite_2))
        // Shows the two requisites as bullets under the requisite heading text.
        findViewById<BulletListView>(2131296553).setItems(mLanguageService.getString(R.string.homegateway__manage_service__security__password_requisite_text), passwordRequisites)
        // The error view's retry action calls the presenter's retry.
        findViewById<CommonErrorView>(R.id.error_view).setErrorDetails(mLanguageService.getString(R.string.homegateway__manage_service__security__config_fetch_failed_message), mLanguageService.getString(R.string.homegateway__manage_service__security__config_fetch_failed_try_again), OnClickListener { mPresenter.retry() })
    }

    /**
     * Null until the first spinner selection; only the listener in init can set it.
     */
    override var encryption: String? = null
        private set

    override fun getViewContext(): Context {
        return context
    }

    override fun hide() {
        visibility = View.GONE
    }

    override fun hideEncryptionSpinner() {
        // Looks up the same view as mSpinnerEncryption.
        findViewById<AppSpinner>(2131298234).visibility = View.GONE
    }

    /**
     * Assigned during init through setPresenter, before any other method can run.
     */
    private lateinit var mPresenter: SelfServiceSecurityContract.Presenter

    /**
     * These getters do a fresh view lookup on every access rather than caching the result.
     */
    override val configureButton: SubmitButton
        get() = findViewById<SubmitButton>(R.id.btn_configure_wifi)

    override val passwordInput: EditTextView
        get() = findViewById<AppEditText>(R.id.input_password)

    override val ssidInput: EditTextView
        get() = findViewById<AppEditText>(R.id.input_ssid)

    override val encryptionView: SpinnerView<*>
        get() = mSpinnerEncryption

    override fun setPresenter(presenter: SelfServiceSecurityContract.Presenter?) {
        // A null presenter throws here because of the non-null assertion.
        this.mPresenter = presenter!!
    }

    override fun bindToLifecycle(lifecycle: Observable<LifecycleEvent>) {
        mPresenter.bindToLifecycle(lifecycle)
    }

    /**
     * Shows the spinner only when modes is non-empty and the presenter reports encryption support.
     * It then selects the first mode whose key matches encryption, ignoring case. For example,
     * modes [("WPA2", …), ("wpa3", …)] with encryption "WPA3" selects index 1. If nothing matches,
     * the spinner keeps its default selection.
     */
    override fun setWifiConfigs(ssid: String?, encryption: String?, modes: List<Pair<String, String>>?) {
        if (modes != null && modes.isNotEmpty()) {
            if (mPresenter.isEncryptionSupported) {
                findViewById<AppSpinner>(2131298234).visibility = View.VISIBLE
                mSpinnerEncryption.setItems(modes)
                for (i in modes.indices) {
                    val setting = modes[i]
                    if (setting.first.equals(encryption, ignoreCase = true)) {
                        mSpinnerEncryption.setSelection(i)
                        break
                    }
                }
            } else {
                findViewById<AppSpinner>(2131298234).visibility = View.GONE
            }
        } else {
            findViewById<AppSpinner>(2131298234).visibility = View.GONE
        }
        findViewById<AppEditText>(R.id.input_ssid).setText(ssid)
        // The password field is set to empty on every call, so no earlier value is prefilled.
        findViewById<AppEditText>(R.id.input_password).setText("")
    }

    /**
     * Each of the three state methods makes exactly one of content, progress and error visible.
     */
    override fun showErrorState() {
        findViewById<LinearLayout>(2131296813).visibility = View.GONE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        findViewById<CommonErrorView>(R.id.error_view).visibility = View.VISIBLE
    }

    override fun showLoading() {
        findViewById<LinearLayout>(2131296813).visibility = View.GONE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        findViewById<CommonErrorView>(R.id.error_view).visibility = View.GONE
    }

    override fun showContent() {
        findViewById<LinearLayout>(2131296813).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        findViewById<CommonErrorView>(R.id.error_view).visibility = View.GONE
    }

    override fun showWifiSavedSnackbar() {
        // Throws ClassCastException if the context is not an Activity; the snackbar is anchored to
        // the activity's content root.
        AppSnackbar(
            (getViewContext() as Activity).findViewById(android.R.id.content),
            mLanguageService.getString(R.string.homegateway__manage_service__security__wifi_configured_success)
        ).snackbar.show()
    }

    /**
     * Shows the same message as showWifiSavedSnackbar.
     */
    override fun showWifiConfiguredSnackbar() {
        AppSnackbar(
            (getViewContext() as Activity).findViewById(android.R.id.content),
            mLanguageService.getString(R.string.homegateway__manage_service__security__wifi_configured_success)
        ).snackbar.show()
    }

    /**
     * Button 1 confirms and calls the presenter's save; button 2 calls its cancel.
     */
    override fun showSaveConfirmDialog() {
        AppDialog(getViewContext())
            .setContentText(mLanguageService.getString(R.string.homegateway__manage_service__security__dialog_message))
            .setButtonText(
                1,
                mLanguageService.getString(R.string.homegateway__manage_service__security__dialog_button_save)
            )
            .setButtonText(
                2,
                mLanguageService.getString(R.string.homegateway__manage_service__security__dialog_cancel_button)
            )
            .setButtonListener(1, object : OnClickListener {
                override fun onClick(v: View) {
                    mPresenter.save()
                }
            })
            .setButtonListener(
                2,
                object : OnClickListener {
                    override fun onClick(v: View) {
                        mPresenter.cancel()
                    }
                }
            )
            .show()
    }

    /**
     * Set by Injector.inject in init; it is already read in init for the requisite strings.
     */
    @Inject
    lateinit var mLanguageService: LanguageService

    @Inject
    lateinit var mBuilder: HomeGatewayComponents
}
