/*
 * Routes a checked number to a contacts bottom sheet built by ServiceBuilder. It passes the
 * business flag, the detail response cast to Serializable (the cast throws if it is not), and the
 * originating fragment.
 */
package app.core

import android.content.Context
import com.meldalio.oneapp.core.base.BaseFragment
import com.meldalio.oneapp.serviceinterface.data.entities.service.SecondNumberDetailResponse
import java.io.Serializable

class SecondNumberRouter(context: Context, private val mServiceBuilder: ServiceBuilder): BaseRouter(context), SecondNumberContract.SecondNumberCallback {
    override fun onResult(number: String, isBusiness: Boolean?, response: SecondNumberDetailResponse, fragment: BaseFragment<SecondNumberContract.SecondNumberPresenter>) {
        mFragmentCallback.openBottomSheetFragment(mServiceBuilder.provideContactsBottomSheet(number, isBusiness, response as Serializable, fragment))
    }
}
