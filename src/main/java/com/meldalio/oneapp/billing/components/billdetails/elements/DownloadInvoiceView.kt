/*
 * Shows the download-invoice row of a bill's details and switches it between three visual states
 * as DocumentView callbacks arrive: idle icon, animated progress, and a finished button that opens
 * the file. The init block inflates the layout, injects the fields and attaches the view to
 * mBillingBuilder, so the injected fields are usable from construction on. setPresenter has to run
 * before bindToLifecycle, which forwards the lifecycle stream to the presenter. setBillDetails
 * fills in the info text and picks an icon from the number of bill documents.
 */
package com.meldalio.oneapp.billing.components.billdetails.elements

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.core.AnalyticsTracker
import app.core.AnimationFactory
import app.core.BillingBuilder
import app.core.BillingViewInjector
import app.core.FragmentHelper
import app.core.DocumentContract.DocumentPresenter
import app.core.DocumentContract.DocumentView
import app.core.ErrorContract
import app.core.LanguageService
import app.core.LifecycleEvent
import app.core.ResourceIds
import app.core.ServiceLocator
import app.core.StringUtils
import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill
import com.meldalio.oneapp.core.data.entity.DownloadStatus
import com.meldalio.oneapp.core.widgets.AppProgressBar
import javax.inject.Inject
import io.reactivex.Observable
class DownloadInvoiceView(context : Context, permissionRequester : FragmentHelper)
    : LinearLayout(context), ErrorContract, DocumentView {

    @Inject
    lateinit var mAnalyticsUtil : AnalyticsTracker

    @Inject
    lateinit var mBillingBuilder : BillingBuilder

    @Inject
    lateinit var mLanguageService : LanguageService

    override fun getViewContext() : Context = context


    /**
     * Lateinit, so reading it before setPresenter throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter : DocumentPresenter

    private var billDetails : DetailedBill? = null

    /**
     * Injection must precede attach because mBillingBuilder is itself one of the injected fields.
     */
    init {
        LayoutInflater.from(context).inflate(ResourceIds.Layouts.DOWNLOAD_INVOICE, this, true)
        (ServiceLocator.getComponent() as BillingViewInjector).inject(this)
        mBillingBuilder.attach(this, permissionRequester)
    }

    override fun setPresenter(presenter : DocumentPresenter) {
        mPresenter = presenter
    }

    override fun bindToLifecycle(observable : Observable<LifecycleEvent>) {
        mPresenter.bindToLifecycle(observable)
    }

    fun setBillDetails(billDetails : DetailedBill) {
        this.billDetails = billDetails
        val additionalInfo = mLanguageService.getString(ResourceIds.Strings.DOWNLOAD_INVOICE_INFO)
        val invoiceInfo = findViewById<TextView>(ResourceIds.Ids.INVOICE_INFO)
        // An empty localized string hides the info view entirely instead of showing it with no
        // text.
        if (StringUtils.isEmpty(additionalInfo)) {
            invoiceInfo.visibility = View.GONE
        } else {
            invoiceInfo.visibility = View.VISIBLE
            invoiceInfo.text = additionalInfo
        }
        // More than one bill document selects the multiple-invoices icon; zero or one selects the
        // single one, e.g. size 2 gives MULTIPLE_INVOICES.
        val icon = if (billDetails.billDocument.size > 1)
            ResourceIds.Drawables.MULTIPLE_INVOICES
        else
            ResourceIds.Drawables.SINGLE_INVOICE
        findViewById<ImageView>(ResourceIds.Ids.INVOICE_ICON).setImageDrawable(context.getDrawable(icon))
    }

    override fun showProgress() {
        resetDownloadViews()
        Toast.makeText(context, mLanguageService.getString(ResourceIds.Strings.DOWNLOAD_FAILED), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * A null status is ignored and leaves the views unchanged. A finished download with a fileUri
     * shows the open button, a finished one without fileUri returns to the idle views, and a
     * running one shows the progress animation.
     */
    override fun showDownloadStatus(downloadStatus : DownloadStatus?) {
        if (downloadStatus == null) {
            return
        }

        if (!downloadStatus.isDownloadRunning) {
            if (downloadStatus.fileUri != null) {
                findViewById<ImageView>(ResourceIds.Ids.INVOICE_ICON).visibility = View.GONE
                findViewById<AppProgressBar>(ResourceIds.Ids.DOWNLOAD_PROGRESS).visibility = View.GONE
                findViewById<AppProgressBar>(ResourceIds.Ids.DOWNLOAD_PROGRESS).progressView?.clearAnimation()
                findViewById<TextView>(ResourceIds.Ids.DOWNLOAD_BUTTON).visibility = View.VISIBLE
                // Clears any click listener on the whole row, so once the file is ready only the
                // button reacts to taps.
                setOnClickListener(null)
                findViewById<TextView>(ResourceIds.Ids.DOWNLOAD_BUTTON).setOnClickListener(
                    object : OnClickListener {
                        override fun onClick(v : View?) {
                            // The captured status's uri is read again at click time. The intent
                            // asks for a PDF viewer, adds NEW_TASK because the view's context need
                            // not be an Activity, and grants the viewer read access to the uri.
                            downloadStatus.fileUri?.let {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.setDataAndType(it, "application/pdf")
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                context.startActivity(intent)
                            }
                        }

                    })
                Toast.makeText(context, downloadStatus.status, Toast.LENGTH_SHORT).show()
            } else {
                resetDownloadViews()
            }
            return
        }

        showDownloadProgress()
    }

    /**
     * Idle state: the invoice icon is visible, the button and progress are hidden, and the
     * progress animation is cleared so it does not keep running while hidden.
     */
    private fun resetDownloadViews() {
        findViewById<ImageView>(ResourceIds.Ids.INVOICE_ICON).visibility = View.VISIBLE
        findViewById<TextView>(ResourceIds.Ids.DOWNLOAD_BUTTON).visibility = View.GONE
        findViewById<AppProgressBar>(ResourceIds.Ids.DOWNLOAD_PROGRESS).visibility = View.GONE
        findViewById<AppProgressBar>(ResourceIds.Ids.DOWNLOAD_PROGRESS).progressView?.clearAnimation()
    }

    /**
     * Progress state: the icon and button are hidden and the progress is shown. Each call starts a
     * fresh animation on progressView, which startAnimation puts in place of any earlier one; a
     * null progressView skips the animation.
     */
    fun showDownloadProgress() {
        findViewById<ImageView>(ResourceIds.Ids.INVOICE_ICON).visibility = View.GONE
        findViewById<TextView>(ResourceIds.Ids.DOWNLOAD_BUTTON).visibility = View.GONE
        findViewById<AppProgressBar>(ResourceIds.Ids.DOWNLOAD_PROGRESS).visibility = View.VISIBLE
        findViewById<AppProgressBar>(ResourceIds.Ids.DOWNLOAD_PROGRESS).progressView?.startAnimation(
            AnimationFactory.create())
    }

}
