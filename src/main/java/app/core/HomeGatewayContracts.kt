/*
 * Declares the home gateway screen's contracts as nested interfaces: a view, a presenter, a
 * navigator, and a binding that fixes an interactor's type to the presenter. The view exposes
 * getters for the screen's current data, such as home id, name, details, Wi-Fi data and manageable
 * asset. It also exposes setters for loading, refreshing, status, dialogs and the mesh view. The
 * navigator both builds UI pieces and opens follow-on screens.
 */
package app.core

import android.content.Context
import android.view.ViewGroup
import com.meldalio.oneapp.core.base.BaseDialogFragment
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.Mesh
import com.meldalio.oneapp.homegatewayinterface.data.response.RouterInfo
import com.meldalio.oneapp.homegatewayinterface.data.response.WifiData
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset

class HomeGatewayContracts {

    companion object

    interface HomeGatewayView : MvpView<HomeGatewayPresenter> {

        fun getAnalyticsData(): HashMap<String, String>?

        fun showToast(title: String?, message: String?)

        fun setWifiEnabled(isEnabled: Boolean)

        fun showHomeDetails(details: HgwHomeDetailResponse)

        fun showDialog(dialog: BaseDialogFragment)

        fun setLoading(loading: Boolean)

        fun getHomeName(): String

        fun getWifiData(): WifiData

        fun getHomeDetails(): HgwHomeDetailResponse

        fun getHomeId(): String

        fun setEnabled(isEnabled: Boolean)

        fun getRouterName(): String?

        fun showMessage(title: String, message: String)

        fun showMeshView(meshView: ViewGroup, homeId: String?)

        fun getManageableAsset(): IManageableAsset

        fun setRefreshing(isRefreshing: Boolean)

        fun showLoading()

        fun showStatus(status: StreamData.Status)

        fun hideLoading()

    }

    interface HomeGatewayPresenter : MvpPresenter {

        fun onHomeNameChanged(homeId: String, homeName: String)

        /**
         * Only homeId is required; homeDetails and routerName may be null.
         */
        fun loadHomeDetails(homeId: String, homeDetails: HgwHomeDetailResponse?, routerName: String?, openFromBottomSheet: Boolean)

        fun onDeleteRequested(homeId: String)

        fun onHomeSelected(category: String)

        fun showRouterInfo(routerInfo: RouterInfo)

        fun onRouterRenamed(routerName: String)

        /**
         * Accepts a null value but must still return a non-null CharSequence.
         */
        fun formatLabel(value: String?): CharSequence

        fun onViewDestroyed()

        fun onRefresh()

        fun onStart()
    }

    /**
     * Declares no members of its own; it only fixes BaseInteractor's type argument to
     * HomeGatewayPresenter.
     */
    interface HomeGatewayPresenterBinding : BaseInteractor<HomeGatewayPresenter>

    interface HomeGatewayNavigator : MvpRouter {

        /**
         * Unlike the open methods, this and createMeshView return what they build and leave the
         * caller to show it, for example through the view's showDialog or showMeshView.
         */
        fun createMeshDialog(homeId: String, deviceId: String): BaseDialogFragment

        fun createMeshView(context: Context, mesh: Mesh, isRefreshEnabled: Boolean, fromBottomSheet: Boolean): ViewGroup

        fun openHomeSettings(homeId: String, bundle: HashMap<String, String>, category: String)

        /**
         * homeDetails, westernGlobal and bundle are required, while homeId, value and deviceId may
         * be null.
         */
        fun openHomeDetails(
            homeId: String?,
            homeDetails: HgwHomeDetailResponse,
            value: String?,
            fromBottomSheet: Boolean,
            westernGlobal: String,
            bundle: HashMap<String, String>,
            deviceId: String?
        )

        fun openManageAsset(category: String, routerName: String?, westernGlobal: String, id: String, iManageableAsset: IManageableAsset)

        fun openRouterDetails(homeId: String, category: String, westernGlobal: String, bundle: HashMap<String, String>)

        fun openWifiSettings(homeId: String, category: String, bundle: HashMap<String, String>)

        fun openRouterInfo(routerInfo: RouterInfo)

    }
}
