/*
 * Shows a bottom sheet where the user renames a network host and, for user devices, picks a
 * category icon. Its inputs come from the fragment arguments, and the DeviceCategoryView methods
 * expose the name field, the rename button and the chosen category to the presenter that
 * initPresenter attaches through mBuilder. Icon taps update selectedCategory and call the
 * presenter, while setDeviceCategory passes the final name and category to the hosting
 * RenameListener and then invokes navigationListener. An alert display is registered only between
 * onResume and onPause.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.components.edithost

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AlertManager
import app.core.AlertView
import app.core.AlertViewImpl
import app.core.ApplicationComponent
import app.core.BottomSheetFragment
import app.core.DeviceCategoryContracts
import app.core.DeviceUiUtils
import app.core.FormButton
import app.core.ErrorDialog
import javax.inject.Inject
import app.core.PresenterComponentBuilder
import app.core.ResourceIds
import app.core.ServiceLocator
import com.meldalio.oneapp.core.utils.alert.AlertContainerView
import com.meldalio.oneapp.core.widgets.AppEditText
import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar
import com.meldalio.oneapp.core.widgets.AppRecycler
import com.meldalio.oneapp.hgwcore.utils.recycler.GridRecyclerWrapper
import com.meldalio.oneapp.homegateway.components.manageservice.components.edithost.entity.IconItem
import com.meldalio.oneapp.homegatewayinterface.data.request.ResourceType
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.DeviceCategory
import java.util.HashMap

class EditHostFragment : BottomSheetFragment<DeviceCategoryContracts.DeviceCategoryViewListener>(), DeviceCategoryContracts.DeviceCategoryView{

    @Inject lateinit var mAlertManager: AlertManager
    @Inject lateinit var mBuilder: PresenterComponentBuilder

    /**
     * Created only in setupDeviceIcons, so it stays uninitialised for hosts that are not user
     * devices.
     */
    private lateinit var mDeviceRecycler: GridRecyclerWrapper<IconItem>

    /**
     * Null until an icon matching the device's category is found or the user taps one.
     */
    private var selectedCategory: DeviceCategory? = null

    private var alertView: AlertView? = null

    private var listener: RenameListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ResourceIds.AuxIds.editHostFragment, container, false)
    }

    /**
     * Injection has to come first, since attachView goes through the injected builder.
     */
    override fun initPresenter() {
        (ServiceLocator.getComponent() as ApplicationComponent).inject(this)
        mBuilder.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val linkOptions = mutableMapOf<String, Any>()

        requireView().findViewById<AppEditText>(ResourceIds.IdIds.inputCustomName).editText.imeOptions = EditorInfo.IME_ACTION_DONE
        // On the Done action the soft keyboard is hidden and the event consumed; any other action
        // returns false so it is handled normally.
        requireView().findViewById<AppEditText>(ResourceIds.IdIds.inputCustomName).setOnEditorActionListener(object: TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                return if(actionId == EditorInfo.IME_ACTION_DONE) {
                    val inputView = requireView().findViewById<AppEditText>(ResourceIds.IdIds.inputCustomName)
                    val inputMethodManager = inputView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    inputMethodManager?.hideSoftInputFromWindow(inputView.windowToken, 0)
                    true
                } else {
                    false
                }
            }
        })
        // The field starts with the device's current name.
        requireView().findViewById<AppEditText>(ResourceIds.IdIds.inputCustomName).setText(getDevice().name)
        // The icon picker is only built for devices of type USER_DEVICE.
        if(getDevice().deviceType == ResourceType.USER_DEVICE) {
            setupDeviceIcons()
        }
        // Hides the keyboard once the view is set up.
        val inputView = requireView().findViewById<AppEditText>(ResourceIds.IdIds.inputCustomName)
        val inputMethodManager = inputView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(inputView.windowToken, 0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The hosting context must implement RenameListener, otherwise the cast throws.
        listener = context as RenameListener
    }

    override fun getDevice(): Device {
        // Reads the Device serialized into the arguments; a missing argument makes the cast to a
        // non-null Device throw.
        return arguments?.getSerializable("EditHostContract.Extras.Host") as Device
    }

    private fun setupDeviceIcons() {
        //Setup details
        requireView().findViewById<TextView>(ResourceIds.IdIds.iconsTitle).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(ResourceIds.IdIds.iconContainer).visibility = View.VISIBLE
        // The grid wrapper binds each IconItem, highlighting the selected one and clearing the
        // background with resource 0 on the rest.
        mDeviceRecycler = object : GridRecyclerWrapper<IconItem>(context) {
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, item: IconItem?) {
                if (holder is IconViewHolder && item != null) {
                    if (item.selected) {
                        holder.container.setBackgroundResource(ResourceIds.DrawableIds.selectedIconBackground)
                    } else {
                        holder.container.setBackgroundResource(0)
                    }

                    holder.icon.setImageResource(item.iconResource)
                }
            }

            override fun getItemCount(): Int {
                // Grid size is fixed at five cells.
                return 5
            }

            override fun onCreateViewHolder(): RecyclerView.ViewHolder {
                // Inflated with no parent, so layout params are set by hand to wrap content.
                val itemView = LayoutInflater.from(context).inflate(ResourceIds.AuxIds.editHostIconItem, null, false)
                itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                return IconViewHolder(itemView)
            }
        }

        //Setup items, selecting the one that matches the device's category.
        val items = mutableListOf<IconItem>()
        val deviceIcons = DeviceUiUtils.getDeviceIcons()
        // One item per key of the icon map, the key being the category. Example: if the device's
        // category is one of the keys, that item starts selected and selectedCategory is set to
        // it; if none matches, nothing is selected and selectedCategory stays null.
        deviceIcons.keys.forEach {
            items.add(IconItem(deviceIcons[it]!!, getDevice().deviceCategory == it, it))
            if(items.last().selected) {
                selectedCategory = it
            }
        }
        mDeviceRecycler.items = (items)
        mDeviceRecycler!!.adapter?.let{adapter ->
            adapter.notifyDataSetChanged()
            adapter.itemCount
        }
        mDeviceRecycler.setIRecyclerItemClicked(object : AppRecycler.IRecyclerItemClicked {
            override fun onItemClicked(item: Any) {
                // A tap records the category, calls the presenter's onSuccess, and marks only the
                // tapped item selected by equality before redrawing.
                selectedCategory = (item as IconItem).category
                mPresenter.onSuccess()
                mDeviceRecycler.items.forEach {
                    it.selected = (item == it)
                }
                mDeviceRecycler!!.adapter?.let{adapter ->
                    adapter.notifyDataSetChanged()
                    adapter.itemCount
                }
            }
        })

        // Clearing the container first keeps a repeated setup from adding a second grid.
        requireView().findViewById<LinearLayout>(ResourceIds.IdIds.iconContainer).removeAllViews()
        requireView().findViewById<LinearLayout>(ResourceIds.IdIds.iconContainer).addView(mDeviceRecycler, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun getDeviceId(): String {
        // Throws if the argument is absent.
        return arguments?.getString("EditHostContract.ProductId")!!
    }

    override fun getDeviceName(): String {
        return arguments?.getString("EditHostContract.Extras.HgwServiceId")!!
    }

    override fun getDeviceAttributes(): HashMap<String, String>? {
        // Returns null when there are no arguments or the entry is missing.
        return arguments?.getSerializable("EditHostContract.ServiceCategory") as HashMap<String, String>?
    }

    override fun getTransactionInfo(): FormButton {
        // The custom-name input is handed out as the FormButton the presenter works with.
        return requireView().findViewById<AppEditText>(ResourceIds.IdIds.inputCustomName)
    }

    override fun getMacAddress(): String {
        // Returns the current text of the custom-name input.
        return requireView().findViewById<AppEditText>(ResourceIds.IdIds.inputCustomName).getValue()
    }

    override fun getDeviceModels(): ErrorDialog {
        // The rename button is handed out as the ErrorDialog view.
        return requireView().findViewById<SubmitButton>(ResourceIds.IdIds.renameBtn)
    }

    override fun setDeviceCategory(deviceName: String, deviceCategory: DeviceCategory?) {
        // Passes the result to the hosting listener before invoking navigationListener with a null
        // view.
        listener?.onRename(deviceName, deviceCategory)

        navigationListener!!.onClick(null)
    }

    override fun getDeviceCategory(): DeviceCategory? {
        return selectedCategory
    }

    override fun showLoading() {
        // Only invokes navigationListener with a null view.
        navigationListener!!.onClick(null)
    }

    override fun isEditable(): Boolean {
        // False when there are no arguments or the flag is unset.
        return arguments?.getBoolean("EditHostContract.FromSettings", false)?:false
    }

    override fun onRetry() {
        // Shows a localised error alert whose retry action calls the presenter's retry.
        val errorMessage = mLanguageService.getString(ResourceIds.StringIds.errorMessage).toString()
        val retry = mLanguageService.getString(ResourceIds.StringIds.retryButton)
        val retryAction = Runnable { mPresenter.retry() }
        mAlertManager.show(errorMessage, retry, retryAction)
    }

    override fun setNavigationListener(listener: View.OnClickListener) {
        requireView().findViewById<AppFullBottomSheetToolbar>(ResourceIds.IdIds.toolbar).setNavigationOnClickListener(listener)
    }

    override fun onResume() {
        super.onResume()
        alertView = AlertViewImpl(requireView().findViewById<AlertContainerView>(ResourceIds.IdIds.alertContainer))
        // Registered here and unregistered in onPause, so alerts go to this fragment's container
        // only while it is resumed.
        mAlertManager.registerDisplay(alertView)
    }

    override fun onPause() {
        super.onPause()
        mAlertManager.unregisterDisplay(alertView)
        alertView = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class IconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both child views are looked up once per holder rather than on every bind.
         */
        val container: ViewGroup = itemView.findViewById(ResourceIds.IdIds.container)
        val icon: ImageView = itemView.findViewById(ResourceIds.IdIds.imgDeviceIcon)
    }

    /**
     * Implemented by the hosting context to receive the new name and the chosen category.
     */
    interface RenameListener {
        fun onRename(deviceName: String, deviceCategory: DeviceCategory?)
    }
}
