package app.core;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/** The add-on activation's routes: a link of the offer, and the way back after the order. */
public class SpecialAddonRouter extends BaseRouter {

    public SpecialAddonRouter(Context context, ActivityComponent component, Object appNavigator, Object serviceNavigator) {
        super(context);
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
