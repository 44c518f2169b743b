/*
 * Shows a home gateway's connected hosts in a swipe-refreshable list with three collapsible
 * sections. It also switches between loading, content and error layouts, and offers a
 * select-and-remove mode. The activity is the view for an injected presenter: buttons, swipe,
 * dialogs, menu, back and row taps call presenter methods such as loadHosts, setSelecting,
 * setSelected and updateState. The presenter calls back showLoading, showHosts, showError,
 * markSelected and the other view methods. currentMode is the shared state: it decides which menu
 * item is visible, whether swipe refresh is enabled, and whether checkable rows bind as checkboxes
 * or as plain clickable hosts. Section expanded flags are loaded from the presenter in onCreate
 * and saved back in onDestroy, and the inner HostViewFactory builds, binds and expands or
 * collapses the rows.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.AppProgressBar
import com.meldalio.oneapp.core.widgets.AppRecycler
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox
import com.meldalio.oneapp.core.widgets.toolbar.ServiceDetailsToolbar
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.elements.BaseHgwHostItemView
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.elements.ConnectedDevceHeaderListItemView
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder
import com.meldalio.oneapp.homegatewayinterface.base.BaseHgwActivity
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse
import app.core.AlertDisplay
import app.core.ApplicationComponent
import app.core.BaseListAdapter
import app.core.ListAdapter
import app.core.DeviceUiUtils
import app.core.HeaderCheckableView
import app.core.HgwDataManager
import app.core.HostItemView
import app.core.HostListItem
import javax.inject.Inject
import app.core.ListItem
import app.core.NoChangeItemAnimator
import app.core.PresenterComponentBuilder
import app.core.ServiceLocator
import app.core.ThrottledClickListener
import app.core.HomeGatewayResources.ColorIds
import app.core.HomeGatewayResources.LayoutIds
import app.core.HomeGatewayResources.DimenIds
import app.core.HomeGatewayResources.IdIds
import app.core.HomeGatewayResources.MenuIds
import app.core.HomeGatewayResources.StringIds
import app.core.HostsContract.HostsPresenter
import app.core.HostsContract.HostsView

/**
 * [SelfCareHgwHostsActivity] is Activity class implementing [HostsView] interface.
 *
 * It is responsible for showing HostsView and its state changes.
 */
class SelfCareHgwHostsActivity : BaseHgwActivity<HostsPresenter>(), HostsView {
    /**
     * Filled by component.inject in initPresenter and then cast to PresenterComponentBuilder to
     * attach this activity as the view.
     */
    @Inject
    lateinit var mBuilder: IHomeGatewayBuilder

    /**
     * Holds the homes map that onCreate reads, using the intent's home id, to get the name shown
     * in the toolbar.
     */
    @Inject
    lateinit var mHgwDataManager: HgwDataManager

    /**
     * The three values only ever go into currentMode and are compared for equality. Loading means
     * a host request is running, idle means the list is shown, and remove means the checkbox
     * selection mode with the remove bar.
     */
    val MODE_LOADING = 1
    val MODE_IDLE = 2
    private val MODE_REMOVE = 3

    /**
     * Starts in loading, so the first menu build hides both Select and Cancel until showContent
     * switches to idle.
     */
    var currentMode = MODE_LOADING
    /**
     * All three flags default to expanded when no saved state exists. Header clicks update them,
     * and the presenter reads them through isSectionNExpanded.
     */
    var section1Expanded = true
    var section2Expanded = true
    var section3Expanded = true

    /**
     * Created in initPresenter together with the view factory. Until then it is null, so callers
     * reach it through safe calls.
     */
    private var adapter: ListAdapter? = null

    // views of the activity layout
    private val recyclerView: AppRecycler
        get() = findViewById(IdIds.recycler_view)
    /**
     * Like every getter in this group, it calls findViewById on each read instead of caching the
     * view, so it only resolves after setContentView has run in setView.
     */
    private val btnRemove: AppButton
        get() = findViewById(IdIds.btn_remove)
    private val btnTryAgain: AppButton
        get() = findViewById(IdIds.btn_try_again)
    private val btnRetry: AppButton
        get() = findViewById(IdIds.btn_retry)
    private val recyclerViewRefresher: SwipeRefreshLayout
        get() = findViewById(IdIds.recycler_view_refresher)
    private val textLastRefreshed: TextView
        get() = findViewById(IdIds.text_last_refreshed)
    private val oldDataCard: RelativeLayout
        get() = findViewById(IdIds.footer_old_data_card)
    private val contentLayout: RelativeLayout
        get() = findViewById(IdIds.content_layout)
    private val errorLayout: LinearLayout
        get() = findViewById(IdIds.error_layout)
    private val progressBar: AppProgressBar
        get() = findViewById(IdIds.progress_bar)
    private val removeBar: LinearLayout
        get() = findViewById(IdIds.remove_bar)

    override fun setView() {
        // Inflates the layout whose ids all the view getters look up.
        setContentView(LayoutIds.ACTIVITY_LAYOUT)
    }

    /**
     * Injection must come first because mBuilder is read right after it. The adapter is built
     * here, and onCreate later attaches it to the recycler.
     */
    override fun initPresenter() {
        val component = ServiceLocator.getComponent() as ApplicationComponent
        component.inject(this)
        (mBuilder as PresenterComponentBuilder).attachView(this)
        val factory = HostViewFactory(viewContext)
        adapter = ListAdapter(factory)
    }

    /**
     * The code after super.onCreate uses mPresenter, adapter and mHgwDataManager, so all of them
     * must be set by the time it returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Load expanded state
        val productId = intent.getStringExtra("SelfCareHgwHostsContract.ProductId")
        // The saved state is a string of at least three characters, one per section in order, and
        // it is read by index. A null result keeps the expanded defaults.
        val expandedStates = mPresenter.loadExpandedState(productId)
        if (expandedStates != null) {
            // Char minus Char gives the difference in code points, so '1' - '0' = 1 and the
            // section is expanded. '0' and any other character read as collapsed, so "101"
            // collapses only section 2.
            section1Expanded = (expandedStates[0].minus('0')) == 1
            section2Expanded = (expandedStates[1].minus('0')) == 1
            section3Expanded = (expandedStates[2].minus('0')) == 1
        }

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        //get the home data from the data manager and show its name in the toolbar
        val hgwDevice = mHgwDataManager.homes[getHomeId()!!]
        val contactDetails = DeviceUiUtils.createContactDetails((hgwDevice!! as HgwHomeResponse).name)
        (getToolbar() as ServiceDetailsToolbar).setupContactDetails(contactDetails)

        btnRemove.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPresenter.onRemoveClicked()
            }
        })
        // The try-again button sits on the old-data card. It puts the button into its loading
        // state and shows the refreshing text, and updateFooter(true, ...) later restores it
        // through setTryAgainLoading(false).
        btnTryAgain.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setTryAgainLoading(true)
                mPresenter.loadHosts()
                // Switching to loading and rebuilding the menu hides Select and Cancel while the
                // request runs.
                currentMode = MODE_LOADING
                invalidateOptionsMenu()
            }
        })
        recyclerViewRefresher.setColorSchemeResources(ColorIds.REFRESH_COLOR)

        // Change animations are turned off only when the animator is a NoChangeItemAnimator.
        // notifyItemChanged after a checkbox toggle then redraws the row in place.
        val itemAnimator = recyclerView.itemAnimator
        if (itemAnimator is NoChangeItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        // The swipe spinner stays on until showHosts sets isRefreshing back to false. The
        // presenter is also marked as not refreshable for the duration of the load.
        recyclerViewRefresher.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                mPresenter.loadHosts()
                mPresenter.setRefreshable(false)
                currentMode = MODE_LOADING
                invalidateOptionsMenu()
            }
        })
        // The retry button lives in the error layout. Calling showLoading first swaps that layout
        // for the progress bar before the reload starts.
        btnRetry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showLoading()
                mPresenter.loadHosts()
                currentMode = MODE_LOADING
                invalidateOptionsMenu()
            }
        })
    }

    /**
     * Flags are written in section order as digits, for example "101" when only section 2 is
     * collapsed, which is the format onCreate parses. The save happens before super.onDestroy.
     */
    override fun onDestroy() {
        //Save expanded state
        val str = "${if (section1Expanded) 1 else 0}${if (section2Expanded) 1 else 0}${if (section3Expanded) 1 else 0}"
        val productId = intent.getStringExtra("SelfCareHgwHostsContract.ProductId")
        mPresenter.saveExpandedState(productId, str)

        super.onDestroy()
    }

    /**
     * Returns true only in loading mode, not in idle or remove mode.
     */
    override fun isLoading(): Boolean = currentMode == MODE_LOADING

    override fun isSection1Expanded(): Boolean = section1Expanded

    override fun isSection2Expanded(): Boolean = section2Expanded

    override fun isSection3Expanded(): Boolean = section3Expanded

    /**
     * Converts the toolbar content height dimension to whole pixels.
     */
    override fun toolbarContentHeight(): Int = resources.getDimensionPixelSize(DimenIds.TOOLBAR_CONTENT_HEIGHT)

    /**
     * showLoading, showContent and showError each leave exactly one of the content, error and
     * progress views visible.
     */
    override fun showLoading() {
        currentMode = MODE_LOADING
        invalidateOptionsMenu()
        contentLayout.visibility = View.GONE
        errorLayout.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Setting idle mode makes the next menu build offer Select, if the presenter's canSelect
     * allows it.
     */
    override fun showContent() {
        currentMode = MODE_IDLE
        invalidateOptionsMenu()
        contentLayout.visibility = View.VISIBLE
        errorLayout.visibility = View.GONE
        progressBar.visibility = View.GONE
    }

    /**
     * The offline, error and retry dialogs share the same reload action and differ only in their
     * title string. The action shows the progress view, reloads, sets loading mode and marks the
     * presenter as not refreshable.
     */
    override fun showOfflineDialog() {
        val alertDisplay = ServiceLocator.getComponent() as AlertDisplay
        val runnable = object : Runnable {
            override fun run() {
                showLoading()
                mPresenter.loadHosts()
                currentMode = MODE_LOADING
                invalidateOptionsMenu()
                mPresenter.setRefreshable(false)
            }
        }
        // Passes the localized title, the reload button label and the reload action to the
        // notifier.
        alertDisplay.getNotifier().show(mLanguageService.getString(StringIds.OFFLINE_TITLE),
                mLanguageService.getString(StringIds.RELOAD_BUTTON), runnable)
    }

    override fun showErrorDialog() {
        val alertDisplay = ServiceLocator.getComponent() as AlertDisplay
        val runnable = object : Runnable {
            override fun run() {
                showLoading()
                mPresenter.loadHosts()
                currentMode = MODE_LOADING
                invalidateOptionsMenu()
                mPresenter.setRefreshable(false)
            }
        }
        alertDisplay.getNotifier().show(mLanguageService.getString(StringIds.ERROR_TITLE),
                mLanguageService.getString(StringIds.RELOAD_BUTTON), runnable)
    }

    override fun showRetryDialog() {
        val alertDisplay = ServiceLocator.getComponent() as AlertDisplay
        val runnable = object : Runnable {
            override fun run() {
                showLoading()
                mPresenter.loadHosts()
                currentMode = MODE_LOADING
                invalidateOptionsMenu()
                mPresenter.setRefreshable(false)
            }
        }
        alertDisplay.getNotifier().show(mLanguageService.getString(StringIds.RETRY_TITLE),
                mLanguageService.getString(StringIds.RELOAD_BUTTON), runnable)
    }

    /**
     * When refreshed is true, the card appears and the try-again button is reset, which also
     * empties the timestamp text. The text is filled again only if lastRefreshed is given, so a
     * null value leaves it blank. lastRefreshed must be a numeric string, because toLong throws on
     * anything else.
     */
    override fun updateFooter(refreshed: Boolean, lastRefreshed: String?) {
        if (refreshed) {
            setTryAgainLoading(false)
            if (lastRefreshed != null) {
                val lastRefreshText = DeviceUiUtils.formatLastRefreshed(mLanguageService, lastRefreshed.toLong())
                textLastRefreshed.text = mLanguageService.getString(StringIds.LAST_REFRESHED, lastRefreshText)
            }
            oldDataCard.visibility = View.VISIBLE
        } else {
            oldDataCard.visibility = View.GONE
        }
    }

    /**
     * Loading disables the button and shows the refreshing text. Finishing re-enables it, restores
     * the try-again label and clears the timestamp text.
     */
    private fun setTryAgainLoading(loading: Boolean) {
        btnTryAgain.setLoading(loading)
        btnTryAgain.isEnabled = !loading
        if (!loading) {
            btnTryAgain.text = mLanguageService.getString(StringIds.TRY_AGAIN)
            textLastRefreshed.text = ""
        } else {
            textLastRefreshed.text = mLanguageService.getString(StringIds.REFRESHING)
        }
    }

    /**
     * Replaces the adapter's whole item list and stops the swipe spinner started in onRefresh.
     */
    override fun showHosts(hosts: List<ListItem<*>>) {
        adapter?.setItems(hosts)
        recyclerViewRefresher.isRefreshing = false
    }

    /**
     * Unlike showLoading and showContent, this leaves currentMode and the menu unchanged.
     */
    override fun showError() {
        contentLayout.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    /**
     * The return type is non-null, so a missing product id extra fails here instead of returning
     * null.
     */
    override fun getProductId(): String {
        return intent.getStringExtra("SelfCareHgwHostsContract.ProductId")
    }

    override fun getHomeId(): String? {
        return intent.getStringExtra("SelfCareHgwHostsContract.HgwDevice")
    }

    /**
     * The cast is unchecked, and the method returns null when the extra is absent.
     */
    override fun getServiceCategory(): HashMap<String, String>? {
        return intent.getSerializableExtra("SelfCareHgwHostsContract.ServiceCategory") as HashMap<String, String>?
    }

    /**
     * The remove button stays disabled after entering selection mode until this is called with
     * true.
     */
    override fun setRemoveEnabled(enabled: Boolean) {
        btnRemove.isEnabled = enabled
    }

    /**
     * Passing false does not leave loading mode. It only rebuilds the menu against the current
     * mode.
     */
    override fun setLoading(enabled: Boolean) {
        if (enabled) {
            currentMode = MODE_LOADING
        }
        invalidateOptionsMenu()
    }

    /**
     * Empties the adapter's list in place and then redraws every row.
     */
    override fun clearHosts() {
        adapter?.let {
            it.items.clear()
            it.notifyDataSetChanged()
        }
    }

    /**
     * ids is a comma-separated list compared against device ids exactly, without trimming. For
     * example, "a,b" marks hosts "a" and "b", but "a, b" would look for " b". Marks are only ever
     * set to true here. Marked checkable rows show the MARKED subtext in place of the last
     * connected time.
     */
    override fun markSelected(ids: String) {
        val list = ids.split(",")
        adapter?.let {
            for (item in it.items) {
                if (item is HostListItem) {
                    val viewModel = item.data as BaseHgwHostItemView.ViewModel
                    if (list.contains(viewModel.device.id)) {
                        viewModel.marked = true
                    }
                }
            }
            it.notifyDataSetChanged()
        }
    }

    /**
     * Shows at most one item: Select in idle mode when the presenter's canSelect allows it, or
     * Cancel in remove mode. Showing Select enables swipe refresh and showing Cancel disables it.
     * When neither is shown, the refresher state is left as it was, and menu!! throws on a null
     * menu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        getMenuInflater().inflate(MenuIds.HOSTS, menu)
        for (i in 0 until menu!!.size()) {
            val item = menu.getItem(i)
            if (item.getItemId() == IdIds.menuSelect && currentMode == MODE_IDLE && mPresenter.canSelect()) {
                item.setVisible(true)
                item.setTitle(mLanguageService.getString(StringIds.SELECT))
                recyclerViewRefresher.isEnabled = true
            } else if (item.getItemId() == IdIds.menuCancel && currentMode == MODE_REMOVE) {
                item.setVisible(true)
                recyclerViewRefresher.isEnabled = false
                item.setTitle(mLanguageService.getString(StringIds.CANCEL))
            } else {
                item.setVisible(false)
            }
        }
        return true
    }

    /**
     * Select enters remove mode. Any other item, including Cancel or a null item, leaves selection
     * mode. Every call returns true, so the item is always reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && item.itemId == IdIds.menuSelect) {
            mPresenter.setSelecting(true)
            currentMode = MODE_REMOVE
            btnRemove.isEnabled = false
            mPresenter.setRefreshable(false)
            removeBar.visibility = View.VISIBLE
        } else {
            mPresenter.setSelecting(false)
            currentMode = MODE_IDLE
            removeBar.visibility = View.GONE
            mPresenter.setRefreshable(true)
        }
        // The presenter updates its state after the mode and refresh changes, and the menu is then
        // rebuilt for the new mode.
        mPresenter.updateState()
        invalidateOptionsMenu()
        return true
    }

    /**
     * Restores the idle layout and refresh like Cancel does, but does not call
     * setSelecting(false).
     */
    override fun exitSelectionMode() {
        currentMode = MODE_IDLE
        removeBar.visibility = View.GONE
        mPresenter.setRefreshable(true)
        mPresenter.updateState()
        invalidateOptionsMenu()
    }

    /**
     * Changes only the mode and the menu, leaving the remove bar and the presenter's flags
     * unchanged.
     */
    override fun setRemoveMode(mode: Boolean) {
        currentMode = if (mode) MODE_REMOVE else MODE_IDLE
        invalidateOptionsMenu()
    }

    /**
     * In remove mode, Back does the same steps as Cancel instead of closing the activity.
     */
    override fun onBackPressed() {
        if (currentMode == MODE_REMOVE) {
            currentMode = MODE_IDLE
            mPresenter.setSelecting(false)
            removeBar.visibility = View.GONE
            mPresenter.setRefreshable(true)
            mPresenter.updateState()
            invalidateOptionsMenu()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Maps the host, checkable header and connected header layout types to their custom views. Any
     * other type falls back to the base adapter.
     */
    inner class HostViewFactory(context: Context) : BaseListAdapter(context) {
        override fun createItemView(context: Context, viewStyle: ListItem.ViewStyle, type: Int): View {
            return when (type) {
                LayoutIds.HOST_ITEM -> {
                    HostItemView(context)
                }
                LayoutIds.CHECKABLE_HEADER -> {
                    HeaderCheckableView(context)
                }
                LayoutIds.CONNECTED_HEADER -> {
                    ConnectedDevceHeaderListItemView(context)
                }
                else -> {
                    super.createItemView(context, viewStyle, type)
                }
            }
        }

        /**
         * The base binding always runs first, and a null item stops binding after that.
         */
        override fun bindItemView(view: View, item: ListItem<*>?) {
            super.bindItemView(view, item)
            if (item == null) {
                return
            }
            val type = item.viewType
            when (type) {
                LayoutIds.HOST_ITEM -> {
                    (view as HostItemView).apply {
                        // The divider is hidden under the last item.
                        val showSeparator = !item.isLast
                        findViewById<View>(IdIds.divider).visibility = if (showSeparator) View.VISIBLE else View.GONE
                        val viewModel = item.data as BaseHgwHostItemView.ViewModel
                        val device = viewModel.device
                        setOnClickListener(ThrottledClickListener {
                            mPresenter.onHostClicked(device)
                        })
                        // Paused hosts show the PAUSED text joined directly to the IP, or NO_IP
                        // when there is none. Other hosts show "type - ip", only the type, or only
                        // the IP, depending on which values are present. With neither present,
                        // setSubtext receives a null IP.
                        if (device.isItPaused()) {
                            if (device.ip != null) {
                                setSubtext("${mLanguageService.getString(StringIds.PAUSED)}${device.ip}")
                            } else {
                                setSubtext(mLanguageService.getString(StringIds.NO_IP))
                            }
                        } else {
                            val connectionType = DeviceUiUtils.getConnectionTypeText(mLanguageService, device.connectionType)
                            if (connectionType != null) {
                                if (device.ip != null) {
                                    setSubtext("$connectionType - ${device.ip}")
                                } else {
                                    setSubtext(connectionType)
                                }
                            } else {
                                setSubtext(device.ip)
                            }
                        }
                    }
                }
                LayoutIds.CHECKABLE_HEADER -> {
                    (view as HeaderCheckableView).apply {
                        val showSeparator = !item.isLast
                        findViewById<View>(IdIds.divider).visibility = if (showSeparator) View.VISIBLE else View.GONE
                        val viewModel = item.data as BaseHgwHostItemView.ViewModel
                        val device = viewModel.device
                        // Because currentMode only takes the three mode values, this branch runs
                        // in remove mode only, where rows become checkboxes.
                        if (currentMode != MODE_IDLE && currentMode != MODE_LOADING) {
                            setCheckable(true)
                            val selected = mPresenter.isSelected(device.id)
                            findViewById<AppCheckbox>(IdIds.checkbox).isChecked = selected
                            setOnClickListener(ThrottledClickListener {
                                // The new selection is the inverse of what the checkbox shows now.
                                // notifyItemChanged then rebinds the row, which reads isSelected
                                // again to set the checkbox.
                                mPresenter.setSelected(device.id, !findViewById<AppCheckbox>(IdIds.checkbox).checked)
                                adapter?.also {
                                    it.notifyItemChanged(it.items.indexOf(item))
                                }
                            })
                        } else {
                            setOnClickListener(ThrottledClickListener {
                                mPresenter.onHostClicked(device)
                            })
                            setCheckable(false)
                        }

                        // A marked row shows the MARKED text and hides its last connected time.
                        if (viewModel.marked) {
                            setSubtext(mLanguageService.getString(StringIds.MARKED))
                        } else {
                            setSubtext(device.lastConnectedTime)
                        }
                    }
                }
                LayoutIds.CONNECTED_HEADER -> {
                    (view as ConnectedDevceHeaderListItemView).apply {
                        // Section headers carry a HeaderViewModel holding the title, the expanded
                        // state and the child count.
                        val viewModel = item.data as BaseHgwHostItemView.HeaderViewModel
                        setOnClickListener(ThrottledClickListener {
                            // The position is looked up at click time because expanding or
                            // collapsing other sections shifts the rows.
                            val index = adapter!!.items.indexOf(item)
                            val headeringWithTitle = viewModel.title
                            val mActivity = this@SelfCareHgwHostsActivity

                            // The section is found by matching the header title exactly against
                            // the localized section titles. A header matching none of them does
                            // nothing when clicked.
                            if (headeringWithTitle == (mActivity.mLanguageService.getString(StringIds.SECTION_1_TITLE).toString())) { //case 1
                                if (!viewModel.expanded) {
                                    viewModel.expanded = true
                                    section1Expanded = true
                                    // The arrow turns to 180 degrees when the section is expanded
                                    // and back to 0 when it is collapsed.
                                    mArrowIcon.setRotation(if (viewModel.expanded) 180F else 0F)
                                    //Show section items
                                    var counter = index + 1
                                    // Hosts are inserted in order right after the header, and each
                                    // insertion is announced at its own position. For example, a
                                    // header at 2 with three hosts puts them at 3, 4 and 5.
                                    for (host in mActivity.mPresenter.getSection1Hosts()) {
                                        adapter!!.items.add(counter++, host)
                                        adapter!!.notifyItemInserted(counter - 1)
                                    }
                                } else {
                                    viewModel.expanded = false
                                    section1Expanded = false
                                    // Collapsing removes the row at index + 1 childCount times.
                                    // Each removal moves the next row up into that slot, so a
                                    // header at 2 with childCount 3 removes the rows at 3, 4 and
                                    // 5. (0 until n).count() equals n, or 0 when n is negative.
                                    mArrowIcon.setRotation(if (viewModel.expanded) 180F else 0F)
                                    //Hide section items
                                    repeat((0 until viewModel.childCount).count()) { adapter!!.removeItem(index + 1) }
                                }
                            } else if (headeringWithTitle == (mActivity.mLanguageService.getString(StringIds.SECTION_2_TITLE).toString())) { //case 2
                                if (!viewModel.expanded) {
                                    viewModel.expanded = true
                                    section2Expanded = true
                                    mArrowIcon.setRotation(if (viewModel.expanded) 180F else 0F)
                                    //Show section items
                                    var counter = index + 1
                                    for (host in mActivity.mPresenter.getSection2Hosts()) {
                                        adapter!!.items.add(counter++, host)
                                        adapter!!.notifyItemInserted(counter - 1)
                                    }
                                } else {
                                    viewModel.expanded = false
                                    section2Expanded = false
                                    mArrowIcon.setRotation(if (viewModel.expanded) 180F else 0F)
                                    //Hide section items
                                    repeat((0 until viewModel.childCount).count()) { adapter!!.removeItem(index + 1) }
                                }
                            } else if (headeringWithTitle == (mActivity.mLanguageService.getString(StringIds.SECTION_3_TITLE).toString())) { //case 3
                                // Same behaviour as sections 1 and 2, with the collapse branch
                                // written first.
                                if (viewModel.expanded) {
                                    viewModel.expanded = false
                                    section3Expanded = false
                                    mArrowIcon.setRotation(if (viewModel.expanded) 180F else 0F)
                                    //Hide section items
                                    repeat((0 until viewModel.childCount).count()) { adapter!!.removeItem(index + 1) }
                                } else {
                                    viewModel.expanded = true
                                    section3Expanded = true
                                    mArrowIcon.setRotation(if (viewModel.expanded) 180F else 0F)
                                    //Show section items
                                    var counter = index + 1
                                    // Expanding inserts the presenter's current section-3 hosts,
                                    // so this relies on childCount matching how many rows are
                                    // added here.
                                    for (host in mActivity.mPresenter.getSection3Hosts()) {
                                        adapter!!.items.add(counter++, host)
                                        adapter!!.notifyItemInserted(counter - 1)
                                    }
                                }
                            }
                        })
                    }
                }
            }
        }
    }
}
