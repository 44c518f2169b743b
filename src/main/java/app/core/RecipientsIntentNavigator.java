package app.core;

import android.content.Context;
import android.content.Intent;

public final class RecipientsIntentNavigator extends BaseRouter implements RecipientsMvpContract.RecipientsRouter {
    protected IPaymentBuilder intentFactory;

    public RecipientsIntentNavigator(Context context, IPaymentBuilder intentFactory2) {
        super(context);
        this.intentFactory = intentFactory2;
    }

    @Override
    public final void openRecipientProfile(String str, String str2) {
        // Builds the same card-settings intent as TopUpLandingRouterImpl. The first argument is
        // the product id and the second is the phone number.
        Intent createCardSettingsIntent = this.intentFactory.createCardSettingsIntent(this.mContext, str, str2);
        this.mContext.startActivity(createCardSettingsIntent);
    }
}
