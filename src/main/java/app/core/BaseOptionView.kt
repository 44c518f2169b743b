/*
 * Abstract LinearLayout base for option cards that fills in the CmdCardContract and ErrorContract
 * hooks. Hosts register listeners through the setOn methods, and the view keeps each one in a
 * field. It then forwards state to them: setSelected reaches the enabled listener, setLoading the
 * loading listener and setVisible the continue-success listener. Calls made before a listener is
 * registered are dropped. setMaxHeight measures the view once, after which getItemCount reports
 * that height minus an offset that a subclass sets.
 */
package app.core

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import java.util.HashMap

abstract class BaseOptionView
constructor(context: Context) : LinearLayout(context), CmdCardContract, ErrorContract {
    private var mContinueEnabledListener: SelectableField.ContinueEnabledListener? = null
    private var mContinueLoadingListener: SelectableField.ContinueLoadingListener? = null
    private var mContinueSuccessListener: CmdCardContract.ContinueActionListener? = null
    private var mCmdCardListener: CmdCardContract.CmdCardListener? = null
    private var mLogEventsListener: CmdCardContract.LogEventsListener? = null
    private var mDeviceBundleListener: DeviceBundleContract.DeviceBundleClickListener? = null
    // Subtracted from maxHeight in getItemCount; stays 0 unless a subclass calls setHeightOffset.
    private var heightOffset: Int = 0
    private var maxHeight: Int = 0
    // Changed only through setCardSelected; the setSelected override below never touches it, and
    // both isCardSelected and hasSelection read it.
    private var isSelected: Boolean = false
    private var mAutoSelect: HashMap<String, String>? = null
    private var mAutoSelectListener: SelectableField.AutoSelectCompleteListener? = null

    protected fun getContinueEnabledListener(): SelectableField.ContinueEnabledListener?=
            mContinueEnabledListener

    protected fun setHeightOffset(heightOffset: Int) {
        this.heightOffset = heightOffset
    }

    protected fun isCardSelected(): Boolean = isSelected

    protected fun setCardSelected(selected: Boolean) {
        isSelected = selected
    }

    // The card listener is looked up at click time, so it may be registered after binding. With no
    // change view nothing is bound.
    fun bindChangeClick() {
        getChangeView()?.setOnClickListener(ThrottledClickListener(ClickActionListener { mCmdCardListener?.onCardReady(this) }))
    }

    abstract fun getChangeView(): TextView?

    override fun setOnContinueBtnEnabledStateChangeListener(listener: SelectableField.ContinueEnabledListener) {
         mContinueEnabledListener = listener
    }

    override fun setOnContinueBtnLoadingStateChangeListener(listener: SelectableField.ContinueLoadingListener) {
        mContinueLoadingListener = listener
    }

    override fun setOnCmdCardListener(listener: CmdCardContract.CmdCardListener) {
        mCmdCardListener = listener
    }

    override fun setOnContinueActionSuccessListener(listener: CmdCardContract.ContinueActionListener) {
        mContinueSuccessListener = listener
    }

    override fun setOnLogEventsListener(listener: CmdCardContract.LogEventsListener) {
        mLogEventsListener = listener
    }

    // GONE rather than INVISIBLE, so a hidden change view frees its layout space; without a change
    // view the call does nothing.
    override fun setChangeable(enableChangeAction: Boolean) {
        if (getChangeView() != null) {
            getChangeView()!!.visibility = if (enableChangeAction) VISIBLE else GONE
        }
    }

    override fun getListener(): CmdCardContract.LogEventsListener? = mLogEventsListener

    // Example: after setMaxHeight measures 600 and a subclass sets an offset of 120, this returns
    // 480; before any measurement it returns -120.
    override fun getItemCount(): Int = maxHeight - heightOffset

    override fun setMaxHeight() {
        // UNSPECIFIED on both axes lets the layout report its full natural height, free of parent
        // limits; the value reflects the children present at the time of the call.
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        maxHeight = measuredHeight
    }

    override fun getContinueListener(): SelectableField.ContinueLoadingListener? =
            mContinueLoadingListener

    override fun getCmdCardListener(): CmdCardContract.CmdCardListener? =
        mCmdCardListener

    override fun setOnDeviceBundleClickListener(listener: DeviceBundleContract.DeviceBundleClickListener) {
        mDeviceBundleListener = listener
    }

    override fun getDeviceBundleListener(): DeviceBundleContract.DeviceBundleClickListener? =
        mDeviceBundleListener

    override fun getSelectedIndex(): Int = 0

    override fun setValue(`object`: Any?) {
    }


    override fun setSelected(isValid: Boolean?) {
        // A null validity is passed to the listener as false.
        mContinueEnabledListener?.onEnabledChanged(isValid == true)
    }

    override fun setVisible(showError: Boolean) {
        mContinueSuccessListener?.onContinueActionSuccess(showError)
    }

    override fun setLoading(enabled: Boolean) {
        mContinueLoadingListener?.onLoadingChanged(enabled)
    }

    override fun clear2() {}

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun hasSelection(): Boolean = isSelected

    // Replaces any earlier map with a fresh one holding just this pair, so previous auto-select
    // entries are lost.
    override fun setAutoSelect(selectOn: String, selectValue: String) {
        mAutoSelect = HashMap()
        mAutoSelect!![selectOn] = selectValue
    }

    override fun getAutoSelect(): HashMap<String, String>?=
            mAutoSelect

    // Keeps the caller's map itself, so entries the caller changes later are seen through
    // getAutoSelect.
    override fun setAutoSelect(selectValues: HashMap<String, String>) {
        mAutoSelect = selectValues
    }

    override fun setAutoSelectCompleteListener(listener: SelectableField.AutoSelectCompleteListener) {
        mAutoSelectListener = listener
    }

    override fun getAutoSelectCompleteListener(): SelectableField.AutoSelectCompleteListener? =
            mAutoSelectListener

    private var viewCache : HashMap<Int,View>? = null

    // Lazily creates the cache on first use; on a miss it calls findViewById and stores the
    // result. A null result is stored too but reads as a miss, so a missing id is searched again
    // on each call. Nothing evicts entries, so a child later replaced under the same id keeps
    // returning the cached view.
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if(view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

}
