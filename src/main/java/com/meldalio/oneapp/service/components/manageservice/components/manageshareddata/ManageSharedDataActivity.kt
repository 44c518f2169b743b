/*
 * A screen that shows one row per service data is shared with, lets the user edit or remove those
 * rows, and hands the edits back as a list of VasService values. initPresenter injects the fields
 * and attaches the activity to mServiceBuilder. Rows are added through addSharedService and live
 * only as children of the config-options container, which collectServices walks to read the
 * current edits. Any row change calls enableSubmitButton, which sets the changed flag. That flag
 * decides whether the back action leaves at once or first asks through the discard dialog.
 */
package com.meldalio.oneapp.service.components.manageservice.components.manageshareddata

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import app.core.ConfirmDialog
import app.core.ErrorDialog
import javax.inject.Inject
import app.core.ManageSharedDataContract
import app.core.ResourceIds
import app.core.ScreenVisitor
import app.core.ServiceBuilder
import app.core.ServiceLocator
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.utils.alert.AlertContainerView
import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.core.widgets.toolbar.ServiceDetailsToolbar
import com.meldalio.oneapp.service.components.manageservice.components.manageshareddata.element.SharedWithServiceItemView
import com.meldalio.oneapp.service.data.entities.manageshareddata.Range
import com.meldalio.oneapp.service.data.entities.manageshareddata.SharedWithService
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct
import com.meldalio.oneapp.serviceinterface.data.entities.service.VasService
import java.util.ArrayList

/**
 * Implementation of the [ManageSharedDataContract.View] interface.
 *
 * @see ManageSharedDataContract.View
 */
class ManageSharedDataActivity : BaseActivity<ManageSharedDataContract.Presenter>(), ManageSharedDataContract.View {

    /**
     * Injected by the visitItem call in initPresenter, so it is not initialized until that call
     * has run.
     */
    @Inject lateinit var mServiceBuilder: ServiceBuilder

    /**
     * Dialog for configuration discard.
     */
    private var discardDialog: ConfirmDialog? = null

    /**
     * Whether the config settings have been changed by user.
     */
    private var changed: Boolean = false

    override fun alertContainerView(): AlertContainerView =
        findViewById(ResourceIds.ViewId.alertContainerView)

    override fun initPresenter() {
        (ServiceLocator.getComponent() as ScreenVisitor).visitItem(this)
        // Depends on the injection just above, and accessing mServiceBuilder earlier throws
        // UninitializedPropertyAccessException.
        mServiceBuilder.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val submitButton = findViewById<SubmitButton>(ResourceIds.ViewId.submitBtn)
        // Submit starts disabled and is enabled only once a row reports a change through
        // enableSubmitButton.
        submitButton.isEnabled = false
        val toolbar: ServiceDetailsToolbar? = getToolbar() as? ServiceDetailsToolbar
        val product: DetailedProduct =
            intent.getSerializableExtra(EXTRA_PRODUCT) as DetailedProduct
        // The launching intent must carry a DetailedProduct under EXTRA_PRODUCT, or this non-null
        // cast throws. A toolbar other than a ServiceDetailsToolbar (or none) skips the setup.
        toolbar?.setupContactDetails(intent.getSerializableExtra(EXTRA_PRODUCT) as DetailedProduct)
    }

    override fun toolbarContentHeight(): Int =
        resources.getDimensionPixelSize(ResourceIds.DimenIds.toolbarContentHeight)

    override fun addSharedService(
        service: SharedWithService,
        services: List<Range>,
        canModify: Boolean,
        canRemove: Boolean
    ) {
        // Each row gets the service id from the launching intent along with its own
        // SharedWithService data.
        val listener: SharedWithServiceItemView =
            SharedWithServiceItemView(viewContext, intent.getStringExtra(EXTRA_SERVICE_ID))
        // The activity is the row's change listener, which is how edits reach enableSubmitButton
        // and the changed flag.
        listener.setChangeListener(this)

        listener.bindService(service, services, canModify, canRemove)
        // Rows are appended in call order, so the container's child order is the order
        // collectServices returns them in.
        findViewById<LinearLayout>(ResourceIds.ViewId.containerConfigOptions).addView(listener)
    }

    override fun enableSubmitButton() {
        // Nothing in this class resets the flag, so once set it stays true for the activity's
        // lifetime and the discard prompt always appears on back.
        this.changed = true
        findViewById<SubmitButton>(ResourceIds.ViewId.submitBtn).isEnabled = changed
    }

    override fun setView() {
        setContentView(ResourceIds.AnalyticsScreen.layout)
    }

    /**
     * Reads the current state from the container's children rather than from stored data. Children
     * that are not SharedWithServiceItemView are skipped, as are rows whose getVasService returns
     * null. For example, three rows where one returns null give a list of two, and an empty
     * container gives an empty list.
     */
    override fun collectServices(): List<VasService> {
        val templates: MutableList<VasService> = ArrayList()

        val count: Int = findViewById<ViewGroup>(ResourceIds.ViewId.containerConfigOptions).childCount
        for (i in 0 until count) {
            val listener: View? =
                findViewById<LinearLayout>(ResourceIds.ViewId.containerConfigOptions).getChildAt(i)
            if (listener is SharedWithServiceItemView) {
                val mapContent: VasService? = listener.getVasService()
                if (mapContent != null) {
                    templates.add(mapContent)
                }
            }
        }

        return templates
    }

    override fun showProgress() {
        // The content and the spinner are swapped so that only one of them is visible, and
        // hideProgress reverses this.
        findViewById<RelativeLayout>(ResourceIds.ViewId.contentContainer).visibility = View.GONE
        findViewById<ProgressBar>(ResourceIds.ViewId.progressBar).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        findViewById<RelativeLayout>(ResourceIds.ViewId.contentContainer).visibility = View.VISIBLE
        findViewById<ProgressBar>(ResourceIds.ViewId.progressBar).visibility = View.GONE
    }

    override fun getServiceId(): String = intent.getStringExtra(EXTRA_SERVICE_ID)

    override fun getProduct(): DetailedProduct = intent.getSerializableExtra(EXTRA_PRODUCT) as DetailedProduct

    override fun clearServices() {
        // Removes every row, so a following collectServices returns an empty list until rows are
        // added again.
        findViewById<LinearLayout>(ResourceIds.ViewId.containerConfigOptions).removeAllViews()
    }

    override fun getSubmitButton(): ErrorDialog = findViewById<SubmitButton>(ResourceIds.ViewId.submitBtn)

    /**
     * The caller gets RESULT_OK with a localized message under the contract's result key, and the
     * screen then closes.
     */
    override fun finishWithResult() {
        setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra(
                    ManageSharedDataContract.resultKey(),
                    mLanguageService.getString(ResourceIds.StringIds.resultMessage)
                )
        )
        finish()
    }

    override fun showErrorAlert(error: String?) {
        // A null or empty error falls back to the generic text. For example, "timeout" is
        // formatted into the errorWithDetail string instead.
        val message: String = if (error.isNullOrEmpty())
            mLanguageService.getString(ResourceIds.StringIds.genericError).toString()
        else
            mLanguageService.getString(ResourceIds.StringIds.errorWithDetail, error).toString()
        // The call is null-safe on mAlertManager, so with no alert manager nothing is shown and
        // onErrorDismissed is never reached.
        mAlertManager?.show(
            message,
            mLanguageService.getString(ResourceIds.StringIds.okButton),
            Runnable { mPresenter.onErrorDismissed() }
        )
    }

    /**
     * Each setup call is skipped when the toolbar is not a ServiceDetailsToolbar, and option
     * clicks are passed to the presenter.
     */
    override fun setupToolbar() {
        (getToolbar() as? ServiceDetailsToolbar)?.setIcon(ResourceIds.ButtonId.toolbarIcon)
        (getToolbar() as? ServiceDetailsToolbar)?.setOptionsClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mPresenter.onOptionsClicked()
            }
        })
    }

    override fun onBackPressed() {
        // Without any change, back leaves immediately. After a change, the confirm dialog is shown
        // first.
        if (changed) {
            discardDialog = ConfirmDialog.Builder(viewContext).apply {
                alertText = mLanguageService.getString(ResourceIds.StringIds.discardCancelButton)
                // The positive button only closes the dialog and drops the reference, so the user
                // stays on the screen with the edits kept.
                positiveListener = object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (discardDialog != null) {
                            discardDialog?.dismiss()
                            discardDialog = null
                        }
                    }
                }
                negativeText = mLanguageService.getString(ResourceIds.StringIds.discardConfirmButton)
                // Confirming the discard leaves the screen
                negativeListener = object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The superclass back behaviour is called directly, skipping this override
                        // so that the prompt is not shown again.
                        super@ManageSharedDataActivity.onBackPressed()
                    }
                }
                titleText = mLanguageService.getString(ResourceIds.StringIds.discardDialogTitle)
                contentText = mLanguageService.getString(ResourceIds.StringIds.discardDialogDescription)
            }.build()
            if (discardDialog != null) {
                discardDialog!!.show()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * These intent extra keys must be used by the launcher: the service id is read as a String,
     * and the product must be a Serializable DetailedProduct.
     */
    companion object {
        val EXTRA_SERVICE_ID: String =
            "ManageSharedDataActivity." + "extraServiceId"
        val EXTRA_PRODUCT: String =
            "ManageSharedDataActivity." + "extraProduct"
    }
}
