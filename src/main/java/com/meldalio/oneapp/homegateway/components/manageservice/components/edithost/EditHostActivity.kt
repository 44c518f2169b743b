/*
 * A screen for renaming a home gateway host and choosing its icon. onCreate reads the Host from
 * the intent, fills the name field with a 30 character limit and a live remaining-characters
 * label, and builds a six-column icon grid. The presenter is built in initPresenter from injected
 * components. It then calls back through the View methods to read the typed name, the chosen icon
 * and the intent extras, to show the empty-name snackbar or to finish with RESULT_OK. selectedIcon
 * is the state shared between the grid's click handler and the presenter.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.components.edithost

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.utils.analytics.model.AnalyticsServiceCategory
import com.meldalio.oneapp.core.widgets.snackbar.AppSnackbar
import com.meldalio.oneapp.homegateway.components.manageservice.components.edithost.entity.IconItem
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host

import app.core.R

import javax.inject.Inject

import com.meldalio.oneapp.core.widgets.SubmitButton
import common.AfterTextChangedListener
import common.BitmapUtil
import app.core.ServiceLocator
import common.EditHostComponent
import common.EditHostContract
import common.EditHostPresenter
import common.EditHostRepository
import common.EditTextView
import common.HgwUtil
import common.HomeGatewayComponents
import common.IconRecyclerView
import common.ItemRecyclerView
import o.u259

import kotlinx.android.synthetic.main.homegateway__manage_service__edit_host.*

class EditHostActivity : BaseActivity<EditHostContract.Presenter>(), EditHostContract.View {

    // Filled by EditHostComponent.inject in initPresenter. It must be set before the presenter is
    // built, because the constructor arguments come from its fields.
    @Inject
    lateinit var mBuilder: HomeGatewayComponents

    // One holder per grid cell. It keeps bitmapUtil so that binding can draw the icon without
    // going back to the activity.
    inner class IconViewHolder(itemView: View, var bitmapUtil: BitmapUtil) : u259.u285(itemView) {
        private val container: ViewGroup
        val iconView: ImageView

        init {
            container = itemView.findViewById(R.id.container)
            iconView = itemView.findViewById(R.id.img_device_icon)
        }
    }

    // Assigned in setupIconRecycler. Both the click listener and the binding code read its item
    // list.
    private lateinit var mDeviceRecycler: IconRecyclerView<IconItem>
    // Created in onCreate before setupIconRecycler runs, because onCreateViewHolder hands it to
    // every new holder.
    lateinit var mBitmapUtil: BitmapUtil
    // Holds an icon value taken from HgwUtil.getIconList(), not a list position. It stays 0 until
    // an item is marked selected, and the presenter reads it through getSelectedIcon.
    private var selectedIcon = 0

    override fun setView() {
        setContentView(R.layout.homegateway__manage_service__edit_host)
    }

    override fun initPresenter() {
        (ServiceLocator.getComponent() as EditHostComponent).inject(this)
        // The repository wraps routerConfig, and the other collaborators are passed straight
        // through from mBuilder.
        setPresenter(EditHostPresenter(this, EditHostRepository(mBuilder.routerConfig), mBuilder.hostService, mBuilder.deviceManager, mBuilder.analytics, mBuilder.scheduler))
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBitmapUtil = BitmapUtil.fromContext(this)

        // The extra must be present and hold a Host, or this cast throws. getHost reads the same
        // key again later.
        val host = intent.getSerializableExtra("EditHostContract.Extras.Host") as Host
        input_custom_name.setText(host.hostName)
        val maxLength = 30

        // The same map is reused by the listener below, which overwrites CharacterRemaining on
        // every edit before formatting the label.
        val params = mutableMapOf<String, Any>()
        input_custom_name.setMaxLength(maxLength)
        params["CharacterRemaining"] = maxLength
        text_character_remaining.text = mLanguageService.getString(R.string.homegateway__devices__device_settings__rename_device__characters_remaining, params)

        input_custom_name.setAfterTextChangedListener(object : AfterTextChangedListener {
            override fun afterTextChanged(editable: Editable) {
                // For example, 12 typed characters give 30 - 12 = 18 remaining.
                val remaining = maxLength - editable.length
                params["CharacterRemaining"] = remaining
                text_character_remaining.text = mLanguageService.getString(R.string.homegateway__devices__device_settings__rename_device__characters_remaining, params)
            }

        })

        input_custom_name.imeOptions = EditorInfo.IME_ACTION_DONE
        // Returning true consumes the Done action once the keyboard is hidden; any other action
        // returns false and keeps its default handling.
        input_custom_name.setOnEditorActionListener(TextView.OnEditorActionListener { textView, actionId, event ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Hide the soft keyboard once the user confirms the input
                val inputMethodManager = input_custom_name.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager?.hideSoftInputFromWindow(input_custom_name.windowToken, 0)
                handled = true
            }
            handled
        }
        )

        setupIconRecycler()

        // Also hides the keyboard when the screen opens, not only when Done is pressed.
        val inputMethodManager = input_custom_name.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(input_custom_name.windowToken, 0)
    }

    private fun setupIconRecycler() {
        // An anonymous subclass supplies cell inflation, binding and a column count of 6.
        mDeviceRecycler = object : IconRecyclerView<IconItem>(this) {
            override fun onCreateViewHolder(): u259.u285 {
                val view = LayoutInflater.from(context).inflate(R.layout.homegateway__home_components__item_icon, null, false)
                view.layoutParams = u259.u237(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                return IconViewHolder(view, mBitmapUtil)
            }

            // Cells with a null item or another holder type are left unbound. The selected flag
            // goes to HgwUtil so the bitmap can reflect whether the icon is chosen.
            override fun onBindViewHolder(holder: u259.u285?, item: Any?) {
                val icon = item as IconItem?
                if (holder is IconViewHolder) {
                    if (icon != null) {
                        val bitmap = HgwUtil.getDeviceIconBitmap(
                            holder.bitmapUtil,
                            icon.iconResource,
                            icon.selected
                        )
                        holder.iconView.setImageBitmap(bitmap)
                    }
                }
            }

            override fun getSpanCount() = 6
        }

        val iconResourceList = mutableListOf<IconItem>()
        // Example: the list is [a, b, c]. If the presenter's id is 0 or less, only a is selected
        // and selectedIcon becomes a. If the id equals b, only b is selected. If the id matches
        // nothing, no item is selected and selectedIcon keeps its previous value.
        for ((i, item) in HgwUtil.getIconList().withIndex()) {
            val iconItem = IconItem(item, false)
            iconItem.selected = if (mPresenter.getSelectedIconId() > 0) item == mPresenter.getSelectedIconId() else i == 0 // We are setting the first item's icon as default or by resuming from state, setting chosen icon
            iconResourceList.add(iconItem)
            if (iconItem.selected) {
                selectedIcon = item
            }
        }

        mDeviceRecycler.apply {
            setItems(iconResourceList)
            // The adapter may not exist yet, so the refresh is skipped when it is null.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged()
                mAdapter.itemCount
            }

            // A click stores the clicked icon value, marks as selected only the item equal to the
            // clicked one, and redraws every cell.
            setIRecyclerItemClicked(object : ItemRecyclerView.ItemClickListener {
                override fun onItemClicked(item: Any) {
                    val iconItem = item as IconItem
                    selectedIcon = iconItem.iconResource
                    for (checkableItem in mDeviceRecycler.items) {
                        checkableItem.selected = iconItem == checkableItem
                    }
                    val recycler = mDeviceRecycler
                    if (recycler.mAdapter != null) {
                        recycler.mAdapter.notifyDataSetChanged()
                        recycler.mAdapter.itemCount
                    }
                }
            })

            // The container is cleared first so the grid is the only child, added full width.
            device_icons.removeAllViews()
            device_icons.addView(mDeviceRecycler, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun getHost(): Host = intent.getSerializableExtra("EditHostContract.Extras.Host") as Host

    // The extra must be present. A missing string becomes null, which fails against the non-null
    // return type.
    override fun getHgwServiceId(): String = intent.getStringExtra("EditHostContract.Extras.HgwServiceId")

    override fun getCustomNameInput(): EditTextView = input_custom_name

    override fun getCustomName(): String = input_custom_name.value

    override fun getSubmitButton(): SubmitButton = rename_btn

    // Tells the caller the edit succeeded before the screen closes.
    override fun setResultAndFinish() {
        setResult(RESULT_OK)
        finish()
    }

    override fun getProductId(): String = intent.getStringExtra("EditHostContract.ProductId")

    override fun getServiceCategory() = intent.getSerializableExtra("EditHostContract.ServiceCategory") as AnalyticsServiceCategory

    override fun getSelectedIcon() = selectedIcon

    override fun showEmptyNameError() {
        // viewContext must be an Activity. The snackbar is attached to the window's root content
        // view.
        val content = (viewContext as Activity).findViewById<View>(android.R.id.content)
        AppSnackbar(content, mLanguageService.getString(R.string.homegateway__devices__device_settings__rename_device__no_default_name)).snackbar.show()
    }
}
