package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Leaves the e-mail validation screen.
 */
public class ProfileValidateRouter extends BaseRouter implements ProfileValidateContract.Router {

    public static final String EXTRA_EMAIL = "email";

    protected final ActivityComponent component;

    public ProfileValidateRouter(Context context, ActivityComponent component) {
        super(context);
        this.component = component;
    }

    @Override
    public void finishWithSuccess(String email) {
        Activity activity = (Activity) mContext;
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_EMAIL, email));
        activity.finish();
    }
}
