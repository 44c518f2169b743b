/*
 * Navigator that opens credit card settings on top of the home screen, so that going back from
 * settings lands on home.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.payment.components.creditcardsettings.CreditCardSettingsActivity;

public final class CreditCardSettingsNavigator extends BaseRouter implements CardSettingsContract.Navigator {
	private final PaymentBuilder paymentBuilder;
	private final HomeBuilder homeIntentFactory;

	public CreditCardSettingsNavigator(Context context, PaymentBuilder paymentBuilder, HomeBuilder homeBuilder) {
		super(context);
		this.paymentBuilder = paymentBuilder;
		homeIntentFactory = homeBuilder;
	}

	@Override
	public final void openCreditCardSettings() {
		Context mContext = this.mContext;
		Intent[] intents = new Intent[2];
		// Home is listed first so it sits below settings in the stack. CLEAR_TOP closes any
		// activities above an existing home instance in the task.
		intents[0] = homeIntentFactory.getHomeIntentWithFlag(this.mContext, true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Context context = this.mContext;
		intents[1] = new Intent(context, CreditCardSettingsActivity.class);
		// startActivities launches both intents in one call, and only the last one,
		// CreditCardSettingsActivity, comes to the front.
		mContext.startActivities(intents);
	}
}
