package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

/**
 * Base router: starts screens and external apps from the context it was created with.
 */
public class BaseRouter implements MvpRouter {

    protected final Context mContext;

    /**
     * The screen host that opens fragments and bottom sheets: the context, or the context it
     * wraps, that is one; null when there is none.
     */
    protected final FragmentCallback mFragmentCallback;

    public BaseRouter(Context context) {
        mContext = context;
        Context host = context;
        while (!(host instanceof FragmentCallback) && host instanceof ContextWrapper) {
            host = ((ContextWrapper) host).getBaseContext();
        }
        mFragmentCallback = host instanceof FragmentCallback ? (FragmentCallback) host : null;
    }

    @Override
    public void openUrl(String url) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void startExternalEmailActivity(String[] emails) {
        final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, emails);
        start(intent);
    }

    @Override
    public void startExternalDialingActivity(String phoneNumber) {
        start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    /**
     * Starts the screen and finishes the current one when the router runs in an activity.
     */
    public void startActivityAndFinishEnd(Intent intent) {
        start(intent);
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    /** The screen lock's builder of the program's component. */
    protected ScreenLockFactory getScreenLockBuilder() {
        return ((ScreenLockComponent) ServiceLocator.getComponent()).screenLockBuilder();
    }

    private void start(Intent intent) {
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
}
