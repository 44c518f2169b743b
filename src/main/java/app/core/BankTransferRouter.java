/*
 * Router for the bank transfer screen. openHome takes the home intent from HomeBuilder, and
 * setFlags replaces that intent's existing flags with NEW_TASK and CLEAR_TASK, so home becomes the
 * only activity in the task.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

public final class BankTransferRouter extends BaseRouter implements BankTransferContract.Router {
	private final HomeBuilder homeIntentFactory;

	public BankTransferRouter(Context context, HomeBuilder homeBuilder) {
		super(context);
		homeIntentFactory = homeBuilder;
	}

	@Override
	public final void openHome() {
		mContext.startActivity(homeIntentFactory.getHomeIntent(mContext)
			.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
	}
}
