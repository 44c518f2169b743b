/*
 * Ends the profile set-up: finishWithSuccess reports RESULT_OK to the caller and then closes the
 * host activity.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

/**
 * Closes the profile set-up with its result.
 */
public class SetUpProfileRouter extends BaseRouter implements SetUpProfileContract.Router {

    protected final ActivityComponent component;

    public SetUpProfileRouter(Context context, ActivityComponent component) {
        super(context);
        this.component = component;
    }

    @Override
    public void finishWithSuccess() {
        // Needs mContext to be an Activity; any other Context throws ClassCastException here.
        Activity activity = (Activity) mContext;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
