/*
 * Router for the add-new-credit-card flow. It can open the feedback-error screen marked to step
 * back once, open the success screen, start a screen-lock screen for a result, or build a card
 * fragment from a saved card and attach it for a result. The ScreenLockFactory is held lazily, so
 * it is only obtained when closeScreen first calls get. Each method relies on mContext being the
 * right kind of context for its call.
 */
package app.core;

import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.payment.components.paymentfeedbackerror.PaymentFeedbackErrorActivity;

import dagger.Lazy;

public final class WalletNavigator extends BaseRouter implements AddNewCreditCardContract.AddNewCreditCardRouter {
	private final PaymentBuilder paymentBuilder;
	protected Lazy<ScreenLockFactory> intentFactory;

	public WalletNavigator(Context context, PaymentBuilder paymentBuilder, Lazy<ScreenLockFactory> lazy) {
		super(context);
		this.paymentBuilder = paymentBuilder;
		intentFactory = lazy;
	}

	@Override
	public final void showPinDialog() {
		Intent intent = PaymentBuilder.createFeedbackErrorIntent(mContext);
		// The extra tells PaymentFeedbackErrorActivity to go back by one step.
		intent.putExtra(PaymentFeedbackErrorActivity.THREE_DS_SHOULD_ONE_STEP_BACK_EXTRA, true);
		mContext.startActivity(intent);
	}

	@Override
	public final void navigateToSuccess() {
		mContext.startActivity(PaymentBuilder.createSuccessIntent(mContext));
	}

	@Override
	public final void closeScreen() {
		// Requires mContext to be an Activity. The screen-lock intent is started for a result with
		// request code 35, and the activity's onActivityResult receives that code.
		Intent intent = intentFactory.get().createIntent(mContext);
		((Activity) mContext).startActivityForResult(intent, 35);
	}

	@Override
	public final BaseFragment createThreeDsFragment(SavedCard savedCard, BillingAddress billingAddress, String reference, boolean preferred, String walletId) {
		// The saved card supplies id, status, one-time-use reference and card details. The wallet
		// id and preferred flag come from the caller, and the billing address and reference are
		// passed through.
		BottomSheetFragment screenFragment = (BottomSheetFragment) PaymentBuilder.createCardFragment(true,
			new PaymentMethodDetails().setWalletId(walletId).setId(savedCard.getId()).setStatus(savedCard.getStatus())
			.setOneTimeUseReference(savedCard.getOneTimeUseReference()).setPreferred(preferred)
			.setBankCardDetails(savedCard.getDetails()), billingAddress, null, reference);
		// Requires mContext to be a BaseActivity. The fragment is registered for a result under
		// request code 32, and the returned fragment is cast back to BottomSheetFragment.
		return (BottomSheetFragment) ((BaseActivity) mContext).getFragmentForResult(screenFragment, 32);
	}
}
