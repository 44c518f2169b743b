/*
 * Opens the payment flow by starting the activity built by the intent factory, passing the
 * selected service cast to Serializable, which may be null.
 */
package app.core

import android.content.Context
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService
import java.io.Serializable

      class ServicePaymentRouterImpl (context: Context, private val intentFactory: IPaymentBuilder) : BaseContextPresenter(context), ServicePaymentContract.Router{

    override fun navigateToServiceDetails(service: IService?) {
        mContext.startActivity(intentFactory.createPaymentIntent(mContext, service as Serializable?))
    }
}
