/*
 * Handles the landing screen's navigation. navigateBack starts the system phone-contact picker for
 * a result from the hosting activity, and navigateToPaymentService starts the card-settings intent
 * built by IPaymentBuilder from the two strings it is given.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import com.meldalio.oneapp.core.base.BaseActivity;

import app.core.opr;

public final class TopUpLandingRouterImpl extends BaseRouter implements TopUpLandingContract.TopUpLandingRouter {
    protected IPaymentBuilder intentFactory;

    public TopUpLandingRouterImpl(Context context, IPaymentBuilder intentFactory) {
        super(context);
        this.intentFactory = intentFactory;
    }

    // Opens the system contact picker limited to phone numbers.
    @Override
    public final void navigateBack() {
        try {
            // The result returns to the activity's onActivityResult with request code 1.
            Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
            intent.setType("vnd.android.cursor.dir/phone_v2");
            ((BaseActivity) this.mContext).startActivityForResult(intent, 1);
        } catch (Exception e) {
            // This also catches the ClassCastException thrown when the context is not a
            // BaseActivity, and any failure to start the pick intent. In either case the exception
            // goes to opr.ˏ and nothing opens.
            opr.ˏ(e);
        }
    }

    @Override
    public final void navigateToPaymentService(String str, String str2) {
        // Unlike navigateBack, this needs only a plain Context and runs with no exception
        // handling.
        this.mContext.startActivity(this.intentFactory.createCardSettingsIntent(this.mContext, str, str2));
    }
}
