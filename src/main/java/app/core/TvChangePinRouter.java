/*
 * Finishes the TV PIN change activity with RESULT_OK, so the activity that started it can see that
 * the change went through.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

/**
 * Leaves the TV PIN change screen.
 */
public class TvChangePinRouter extends BaseRouter implements TvChangePinContract.Router {

    protected final ActivityComponent component;

    public TvChangePinRouter(Context context, ActivityComponent component) {
        super(context);
        this.component = component;
    }

    @Override
    public void finishWithSuccess() {
        // mContext must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) mContext;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
