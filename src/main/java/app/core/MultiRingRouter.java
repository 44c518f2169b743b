/*
 * Router for the multi-ring screen. It starts the phone's contact picker for phone numbers itself,
 * and passes URL, email and dialing requests to the MvpRouter it wraps.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

/** Opens the multi-ring screen's pages: the phone book to pick the second number from. */
public class MultiRingRouter implements MultiRingContract.Router {

    /**
     * The picker is started with this request code when the context is an Activity, so the pick
     * comes back to that activity's onActivityResult under it.
     */
    public static final int REQUEST_PICK_CONTACT = 401;

    private final MvpRouter router;

    public MultiRingRouter(MvpRouter router) {
        this.router = router;
    }

    @Override
    public void openPhoneBook(Context context) {
        Intent pick = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        // Only an Activity can receive a result. From any other context the picker is started in a
        // new task, and no result comes back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(pick, REQUEST_PICK_CONTACT);
        } else {
            context.startActivity(pick.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void openUrl(String url) {
        router.openUrl(url);
    }

    @Override
    public void startExternalEmailActivity(String[] emails) {
        router.startExternalEmailActivity(emails);
    }

    @Override
    public void startExternalDialingActivity(String phoneNumber) {
        router.startExternalDialingActivity(phoneNumber);
    }
}
