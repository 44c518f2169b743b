/*
 * Opens the screens the coupon redeem presenter asks for: the QR code scanner, started for a
 * result so the presenter can read the scanned code, and the coupon details screen.
 */
package app.core

import android.content.Context
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.service.data.entities.Coupon

class CouponRouterImpl(private val context: Context, 
                       private val intentFactory: IPaymentBuilder, 
                       private val serviceBuilder: ServiceBuilder) : BaseRouter(context), 
        CouponRedeemContract.Router {

    override fun openQRCodeScanner() {
        try {
            val intent = intentFactory.createAddBillingAddressIntent(context)
            // The presenter waits for the scanner result under request code 100
            (mContext as BaseActivity<*>).startActivityForResult(intent, 100)
        } catch (exception: Exception) {
            // Any failure, such as a context that cannot be cast to BaseActivity, is only logged,
            // and the scanner does not open.
            Logger.error(exception)
        }
    }

    override fun openCouponDetails(coupon: Coupon) {
        context.startActivity(ServiceBuilder.createCouponDetailsIntent(context, coupon))
    }   
}
