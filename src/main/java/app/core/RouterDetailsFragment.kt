/*
 * Bottom sheet that shows one router's details taken from its arguments. onCreateView inflates the
 * layout, and onViewCreated fills four text views from a RouterInfo stored under
 * "RouterDetailsContract.RouterDetails". The toolbar's navigation listener is set from outside
 * through setNavigationClickListener, so that method can only be called while the view exists.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar
import com.meldalio.oneapp.homegatewayinterface.data.response.RouterInfo

class RouterDetailsFragment : BottomSheetFragment<MvpPresenter>(), RouterDetailsContract.RouterDetailsView {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? =
        inflater.inflate(R.layout.fragment_router_details_screen, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each field re-reads and casts the argument. A missing argument, a non-RouterInfo value
        // or a null field shows an empty string instead of failing.
        requireView().findViewById<TextView>(R.id.tv_router_firmware_version)
            .text = (arguments?.getSerializable("RouterDetailsContract.RouterDetails") as? RouterInfo)?.firmwareVersion?: ""
        requireView().findViewById<TextView>(R.id.tv_router_model_name)
            .text = (arguments?.getSerializable("RouterDetailsContract.RouterDetails") as? RouterInfo)?.model?: ""
        requireView().findViewById<TextView>(R.id.tv_router_ip_address)
            .text = (arguments?.getSerializable("RouterDetailsContract.RouterDetails") as? RouterInfo)?.ipAddress?: ""
        requireView().findViewById<TextView>(R.id.tv_router_online_time)
            .text = (arguments?.getSerializable("RouterDetailsContract.RouterDetails") as? RouterInfo)?.onlineTime
            ?.let {
                // Online time is formatted as a duration only if it parses as a Long. So "3600"
                // goes through DeviceUiUtils.formatDuration, while a non-numeric value is shown as
                // is.
                val onlineTime = it.toLongOrNull()
                if(onlineTime != null)
                    DeviceUiUtils.formatDuration(mLanguageService,onlineTime).toString()
                else it
            }?: ""
    }

    override fun setNavigationClickListener(listener: View.OnClickListener?) {
        requireView().findViewById<AppFullBottomSheetToolbar>(R.id.router_details_toolbar).setNavigationOnClickListener(listener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initPresenter() {
        ServiceLocator.component<ApplicationComponent>().inject(this)
    }
}
