package app.core;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

/** The add-on deactivation screen's routes: the offering action's page, the plan choice and the way back. */
public class AddonNavigator extends BaseRouter {

    private final ServiceBuilder builder;

    public AddonNavigator(Context context, ServiceBuilder builder) {
        super(context);
        this.builder = builder;
    }

    public void openChoosePlan(DetailedProduct product, Addon addon) {
        mContext.startActivity(ServiceBuilder.createChooseAddonPlanIntent(mContext, product, addon));
    }

    /** The order was taken: the message, then the screen closes with RESULT_OK. */
    public void finishWithMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
        if (mContext instanceof Activity) {
            ((Activity) mContext).setResult(Activity.RESULT_OK);
            ((Activity) mContext).finish();
        }
    }
}
