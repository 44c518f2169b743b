/*
 * Router of the call list's password request: opening the password entry starts the verify screen
 * from the router's context, with the product and the sent PIN as extras.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.service.components.calllist.verifyotp.VerifyOtpActivity;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

/** Opens the call list's password entry. */
public class RequestOtpRouter extends BaseRouter implements RequestOtpContract.Router {

    protected final ActivityComponent component;

    public RequestOtpRouter(Context context, ActivityComponent component) {
        super(context);
        this.component = component;
    }

    @Override
    public void openVerifyOtp(DetailedProduct product, Pin pin) {
        // Both objects go in as intent extras, so their types must fit one of putExtra's
        // Parcelable or Serializable overloads.
        mContext.startActivity(new Intent(mContext, VerifyOtpActivity.class).putExtra("PRODUCT", product).putExtra("PIN", pin));
    }
}
