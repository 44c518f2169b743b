/*
 * Screen where a user toggles barring services. initPresenter injects the activity and builds the
 * presenter from the injected component's serviceApi and router, and the presenter then drives
 * this view through the contract methods. Each VasService passed to addBarringView becomes a
 * BarringItemView row: its switch is preset from the service state, its listeners are attached and
 * the presenter is registered as its selection listener. Submit starts disabled in onCreate and
 * changes only through setSubmitEnabled. finishWithSuccess returns RESULT_OK together with a
 * localized message.
 */
package com.meldalio.oneapp.service.components.manageservice.components.managebarrings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.widgets.AppTimePickerView
import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.service.data.entities.vas.VasService
import app.core.R
import kotlin.jvm.internal.Ref
import app.core.ActivityComponent
import app.core.ServiceScreenInjector
import app.core.BarringClickListener
import app.core.BarringItemView
import app.core.BarringLayoutListener
import app.core.CheckedSwitch
import app.core.ServiceLocator
import javax.inject.Inject
import app.core.ManageBarringsContract
import app.core.ManageBarringsInteractor
import app.core.ManageBarringsPresenter

/**
 * Activity for managing barrings services.
 */
class ManageBarringsActivity : BaseActivity<ManageBarringsContract.Presenter>(), ManageBarringsContract.View {

    /**
     * Opens the time picker it was constructed with whenever the bound view is clicked.
     */
    class PickerClickListener(private val picker: AppTimePickerView) : View.OnClickListener {

        override fun onClick(v: View) {
            AppTimePickerView.showPicker(picker)
        }
    }

    @Inject
    lateinit var mServiceBuilder: ActivityComponent

    companion object {
        @JvmStatic
        val EXTRA_SERVICE_ID = "ManageBarringsActivity.extraServiceId"
    }

    override fun setView() {
        setContentView(R.layout.activity_manage_barrings)
    }

    /**
     * Injection has to come before the presenter is built, since the presenter's interactor and
     * router are read from mServiceBuilder.
     */
    override fun initPresenter() {
        (ServiceLocator.getComponent() as ServiceScreenInjector).inject(this)
        setPresenter(ManageBarringsPresenter(this, ManageBarringsInteractor(mServiceBuilder.serviceApi), mServiceBuilder.router))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Submit stays disabled until the presenter turns it on through setSubmitEnabled.
        findViewById<SubmitButton>(R.id.submit_btn).isEnabled = false
    }

    /**
     * The content and the progress bar are shown alternately, never both at once.
     */
    override fun showLoading() {
        findViewById<LinearLayout>(R.id.content_view).visibility = View.GONE
        findViewById<ProgressBar>(app.core.R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<LinearLayout>(R.id.content_view).visibility = View.VISIBLE
        findViewById<ProgressBar>(app.core.R.id.progress_bar).visibility = View.GONE
    }

    override fun addBarringView(service: VasService) {
        val view = BarringItemView(viewContext, service.id)
        view.service = service
        val title = view.findViewById<TextView>(R.id.barring_title)
        title.text = service.name
        view.findViewById<TextView>(R.id.barring_description).text = service.description
        val checkBarring = view.findViewById<CheckedSwitch>(R.id.check_barring)
        // The comparison ignores case, so "ACTIVE" also checks the switch; any other state leaves
        // it unchecked.
        checkBarring.isChecked = service.state.equals("active", true)
        // The row listens to its own switch, so toggling it reaches the row and, through it, the
        // selection listener set below.
        checkBarring.checkedChangeListeners.add(view)
        // set once the title has been laid out
        val titleLaidOut = Ref.BooleanRef()
        titleLaidOut.element = false
        title.viewTreeObserver.addOnGlobalLayoutListener(BarringLayoutListener(view, titleLaidOut, service))
        view.findViewById<ImageView>(2131297137).setOnClickListener(BarringClickListener(view, service))
        // The presenter receives selection changes from every row added this way.
        view.setSeletectionChangeListener(mPresenter)
        findViewById<LinearLayout>(R.id.services_container).addView(view)
    }

    override fun setSubmitEnabled(value: Boolean) {
        findViewById<SubmitButton>(R.id.submit_btn).isEnabled = value
    }

    override fun getServiceId(): String {
        return intent.getStringExtra(EXTRA_SERVICE_ID)
    }

    override fun finishWithSuccess() {
        // The result carries the localized success text under the "message" key before the
        // activity closes.
        val result = Intent().putExtra("message", mLanguageService.getString(R.string.service__self_care__manage_barrings__success_message))
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun getSubmitView(): SubmitButton {
        return findViewById<SubmitButton>(R.id.submit_btn) as SubmitButton
    }
}
