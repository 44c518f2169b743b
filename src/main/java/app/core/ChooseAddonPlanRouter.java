package app.core;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/** The plan choice's way back: the message, then the screen closes with RESULT_OK. */
public class ChooseAddonPlanRouter extends BaseRouter {

    public ChooseAddonPlanRouter(Context context, ActivityComponent component) {
        super(context);
    }

    public void finishWithMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
        if (mContext instanceof Activity) {
            ((Activity) mContext).setResult(Activity.RESULT_OK);
            ((Activity) mContext).finish();
        }
    }
}
