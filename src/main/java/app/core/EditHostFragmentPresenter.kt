package app.core

import com.meldalio.oneapp.homegatewayinterface.data.response.DeviceCategory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The rename sheet of a home's device (EditHostFragment): the name typed and the icon chosen are
 * saved on the backend (POST hgw/device/); saved, the host screen gets them and the sheet closes;
 * refused, the sheet stays open and says so, with a retry.
 */
class EditHostFragmentPresenter(
        view: DeviceCategoryContracts.DeviceCategoryView,
        private val dataManager: HgwDataManager
) : BasePresenter<DeviceCategoryContracts.DeviceCategoryView, Any, Any>(view), DeviceCategoryContracts.DeviceCategoryViewListener {

    /** The sheet's view exists from its start on: its save button is bound then. */
    override fun onStart() {
        super.onStart()
        mView.getDeviceModels().setOnClickListener { save() }
    }

    private fun save() {
        val device = mView.getDevice() ?: return
        val name = mView.getMacAddress() ?: ""
        val category = mView.getDeviceCategory()
        mView.getDeviceModels().setEnabled(false)
        mCompositeDisposable.add(dataManager.editDevice(mView.getDeviceName() ?: "", device.id ?: "", name, category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDone() }, { onError(it) }))
    }

    /** An icon was chosen: the name and icon can be saved. */
    override fun onSuccess() {
        mView.getDeviceModels().setEnabled(true)
    }

    override fun onError(error: Throwable) {
        mView.getDeviceModels().setEnabled(true)
        mView.onRetry()
    }

    override fun onDone() {
        mView.setDeviceCategory(mView.getMacAddress() ?: "", mView.getDeviceCategory())
    }

    override fun onCategoryChanged(deviceMac: String, category: DeviceCategory) {
        mView.setDeviceCategory(deviceMac, category)
    }

    override fun retry() = save()
}
