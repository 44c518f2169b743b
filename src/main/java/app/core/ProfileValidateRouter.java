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

    /** The bottom sheet that the bottom-sheet version closes instead of its host screen; null for the Activity. */
    protected BottomSheetFragment<?> sheet;

    public ProfileValidateRouter(Context context, ActivityComponent component) {
        super(context);
        this.component = component;
    }

    public ProfileValidateRouter(BottomSheetFragment<?> sheet, ActivityComponent component) {
        this(sheet.getContext(), component);
        this.sheet = sheet;
    }

    @Override
    public void finishWithSuccess(String email) {
        if (sheet != null) {
            sheet.close();
            return;
        }
        Activity activity = (Activity) mContext;
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_EMAIL, email));
        activity.finish();
    }
}
