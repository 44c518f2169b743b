/*
 * Renders one SharedWithService as a list row with an icon, title and subtitle, two contact
 * displays, a checkbox, and a discrete seekbar whose positions index a list of Range values. The
 * parent must call setPresenter and setChangeListener before bindService or any user input,
 * because both fields are lateinit and are read there. bindService fills the row and restores the
 * saved state, and only afterwards attaches the listeners. When the user toggles the checkbox or
 * moves the seekbar, mChangeListener is notified, and the parent reads the result back through
 * isChecked and getSelectedValue.
 */
package com.meldalio.oneapp.service.components.manageservice.components.manageshareddata.element

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import com.meldalio.oneapp.core.widgets.ContactDisplayView
import com.meldalio.oneapp.core.widgets.DiscreteSeekbar
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox
import com.meldalio.oneapp.service.data.entities.manageshareddata.Range
import com.meldalio.oneapp.service.data.entities.manageshareddata.SharedWithService
import com.meldalio.oneapp.serviceinterface.data.entities.service.VasService

import app.core.BitmapUtil
import app.core.ContactListener
import app.core.ErrorContract
import app.core.LanguageService
import app.core.LifecycleEvent
import app.core.ResourceIds
import app.core.ScreenVisitor
import app.core.ServiceBuilder
import app.core.ServiceLocator
import app.core.SharedWithServiceContract
import app.core.StringUtils

import javax.inject.Inject
import io.reactivex.Observable
class SharedWithServiceItemView(context: Context, private val serviceId:String) : FrameLayout(context),
        SharedWithServiceContract.View, ErrorContract, SeekBar.OnSeekBarChangeListener, ContactListener {

    /**
     * Holds the latest values passed to onContactChanged, together with contactSelected.
     */
    private var contactInfo: ContactDisplayView.ContactInfo? = null

    @Inject
    lateinit var mLanguageService: LanguageService

    @Inject
    lateinit var mServiceBuilder: ServiceBuilder

    protected lateinit var mPresenter: SharedWithServiceContract.Presenter

    private lateinit var mChangeListener: SharedWithServiceContract.ChangeListener

    private var contactSelected = false

    /**
     * Stays null until bindService runs, so onContactChanged reads the name with a safe call.
     */
    private var service:SharedWithService? = null

    /**
     * Seekbar progress is used as an index into this list. Any method that reads it before
     * bindService throws UninitializedPropertyAccessException.
     */
    private lateinit var mRangeList:List<Range>

    var mBitmapUtil :BitmapUtil

    init {
        LayoutInflater.from(context).inflate(ResourceIds.AnalyticsScreen.view_shared_with_service_item, this, true)
        val screenVisitor = ServiceLocator.getComponent() as ScreenVisitor
        screenVisitor.visitPage(this)
        // mServiceBuilder is a lateinit field, so it must already be assigned when this line runs,
        // or the access throws.
        mServiceBuilder.build(this)
        mBitmapUtil = BitmapUtil.fromContext(viewContext)
    }

    /**
     * Fills every view from the service and range list, then restores the checkbox and seekbar
     * state. Listeners are attached only after the initial values are set, so restoring the state
     * does not fire mChangeListener.
     */
    fun bindService(service:SharedWithService,range:List<Range>,needHeaderOffset:Boolean,isTopLast :Boolean) {
        this.service = service
        this.mRangeList = range
        // getDimensionPixelSize returns pixels, so these values go straight into setPadding.
        val topPaddingDp = resources.getDimensionPixelSize(ResourceIds.DimenIds.shared_with_service_padding_top)
        val topLastPaddingDp = resources.getDimensionPixelSize(ResourceIds.DimenIds.shared_with_service_padding_top_last)
        val bottomPaddingDp = resources.getDimensionPixelSize(ResourceIds.DimenIds.shared_with_service_padding_bottom)

        // Whenever isTopLast is set, the top-last padding is used with no bottom padding. A header
        // offset without isTopLast adds top and bottom padding, and neither flag gives the plain
        // top padding only.
        when {
            (isTopLast && !needHeaderOffset) -> findViewById<LinearLayout>(ResourceIds.ViewId.content_container).setPadding(0, topLastPaddingDp, 0, 0)
            (needHeaderOffset && !isTopLast) -> findViewById<LinearLayout>(ResourceIds.ViewId.content_container).setPadding(0, topPaddingDp, 0, bottomPaddingDp)
            (needHeaderOffset && isTopLast)-> findViewById<LinearLayout>(ResourceIds.ViewId.content_container).setPadding(0, topLastPaddingDp, 0, 0)
            else -> findViewById<LinearLayout>(ResourceIds.ViewId.content_container).setPadding(0, topPaddingDp, 0, 0)
        }
        // The divider shows only when no header offset is requested.
        findViewById<View>(ResourceIds.ViewId.divider).visibility = if (!needHeaderOffset) View.VISIBLE else View.GONE
        findViewById<ImageView>(ResourceIds.ViewId.icon).setImageResource(service.getCategory().iconResId)
        // With no label, the name becomes the title and the subtitle ends up hidden. Otherwise the
        // label is the title and the name is the subtitle, hidden when empty.
        if (service.label.isNullOrEmpty()) {
            findViewById<TextView>(ResourceIds.ViewId.title).text = service.name
            val titleTv = findViewById<TextView>(ResourceIds.ViewId.subtitle)
            val title  = ""
            if (StringUtils.isEmpty(title)) {
                titleTv.visibility = GONE
            } else {
                titleTv.visibility = VISIBLE
                titleTv.text = title
            }
        } else {
            findViewById<TextView>(ResourceIds.ViewId.title).text = service.label
            val titleTv = findViewById<TextView>(ResourceIds.ViewId.subtitle)
            val title = service.name

            if (StringUtils.isEmpty(title)) {
                titleTv.visibility = GONE
            } else {
                titleTv.visibility = VISIBLE
                titleTv.text = title
            }
        }
        findViewById<ContactDisplayView>(ResourceIds.ViewId.contact_display).setListener(this)
        findViewById<ContactDisplayView>(ResourceIds.ViewId.contact_display_header).setContact(ContactDisplayView.ContactData(service.name), null)
        findViewById<ContactDisplayView>(ResourceIds.ViewId.contact_display).setContact(ContactDisplayView.ContactData(service.name), null)
        mPresenter.setService(service)
        // This runs before the checkbox listener is added below, so the initial state does not
        // call onChanged.
        setCheckSelected(service.isActive)
        findViewById<AppCheckbox>(ResourceIds.ViewId.checkbox).onCheckedChangeListeners.add(CompoundButton.OnCheckedChangeListener { _, isChecked ->
            mChangeListener.onChanged()
            setCheckSelected(isChecked)
        })

        // With an empty range list, the seekbar, its listener and the start and end labels are
        // left untouched.
        if(mRangeList.isEmpty()){
            return
        }

        // A max of size-1 makes each position 0..size-1 a valid index. For example, three ranges
        // give positions 0, 1 and 2.
        findViewById<DiscreteSeekbar>(ResourceIds.ViewId.range).max = range.size-1
        // The label defaults to the first range, which stays in place when limit is null or
        // matches no range value.
        setRangeValue(mRangeList[0].value)
        var index:Int? = null
        // Finds the first range whose value equals the saved limit. For example, ranges
        // "5","10","-1" with limit "10" give index 1, and the label shows "10".
        service.limit?.let { limiter ->
            for (i in 0 until mRangeList.size) {
                if (mRangeList[i].value.equals(limiter)) {
                    index = i
                    break
                }
            }
            index?.let { idx ->
                findViewById<DiscreteSeekbar>(ResourceIds.ViewId.range).progress = idx
                setRangeValue(mRangeList[idx].value)
            }
        }
        // Registered after the restored progress is set, so restoring it does not reach
        // onProgressChanged.
        findViewById<DiscreteSeekbar>(ResourceIds.ViewId.range).setOnSeekBarChangeListener(this)
        findViewById<TextView>(ResourceIds.ViewId.txt_start_slider).text = mRangeList[0].value
        findViewById<TextView>(ResourceIds.ViewId.txt_end_slider).text = mRangeList[mRangeList.size-1].value
    }

    /**
     * Keeps the range container visible only while the checkbox is checked.
     */
    fun setCheckSelected(enable:Boolean){
        findViewById<AppCheckbox>(ResourceIds.ViewId.checkbox).setChecked(enable)
        findViewById<LinearLayout>(ResourceIds.ViewId.range_container).visibility = if (enable) VISIBLE else GONE
    }

    fun setChangeListener(changeListener: SharedWithServiceContract.ChangeListener) {
        this.mChangeListener = changeListener
    }

    /**
     * The value "-1" is shown as the localized range_value_unlimited string. Any other value,
     * including null, is set on the label as is.
     */
    fun setRangeValue(progress:String?){
        if(progress == "-1"){
            findViewById<TextView>(ResourceIds.ViewId.range_value).text =  mLanguageService.getString(ResourceIds.StringIds.range_value_unlimited)
        }else{
            findViewById<TextView>(ResourceIds.ViewId.range_value).text = progress
        }
    }

    /**
     * Returns null when unchecked. Otherwise it returns the value of the range at the seekbar's
     * current position.
     */
    override fun getSelectedValue():String?{
        return if(findViewById<AppCheckbox>(ResourceIds.ViewId.checkbox).checked) {
            mRangeList[findViewById<DiscreteSeekbar>(ResourceIds.ViewId.range).progress].value
        } else {
            null
        }
    }

    override fun isChecked():Boolean{
        return findViewById<AppCheckbox>(ResourceIds.ViewId.checkbox).checked
    }

    fun getVasService(): VasService {
        return mPresenter.getVasService()
    }

    override fun setPresenter(presenter: SharedWithServiceContract.Presenter?) {
        // A null presenter throws a NullPointerException because of the !! operator.
        this.mPresenter = presenter!!
    }

    override fun getViewContext(): Context {
        return context
    }

    override fun bindToLifecycle(lifecycle: Observable<LifecycleEvent>) {
        mPresenter.bindToLifecycle(lifecycle)
    }

    /**
     * Every progress change, user-driven or not, notifies mChangeListener and relabels the value
     * from mRangeList.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        mChangeListener.onChanged()
        setRangeValue(mRangeList[progress].value)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }

    /**
     * Stores the callback state. Only a selection refreshes the subtitle with the service name,
     * hiding it when that name is empty, and a deselection leaves the subtitle as it was.
     */
    override fun onContactChanged(contactInfo: ContactDisplayView.ContactInfo?, isContactSelected: Boolean) {
        contactSelected = isContactSelected
        this.contactInfo = contactInfo
        if (isContactSelected) {
            val titleTv = findViewById<TextView>(ResourceIds.ViewId.subtitle)
            val title = service?.name

            if (StringUtils.isEmpty(title)) {
                titleTv.visibility = GONE
            } else {
                titleTv.visibility = VISIBLE
                titleTv.text = title
            }
        }
    }
}
