/*
 * Consent navigation on top of BaseRouter's context and fragment callback. It opens links as URLs,
 * restarts the launch activity, and shows a consent's detail either as a full bottom sheet or as a
 * separate activity.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.setting.api.model.Consent;

public abstract class BaseConsentRouter extends BaseRouter implements ConsentsContract.ConsentsRouter {
    private final ConsentScreenBuilder consentIntentFactory;
    private final ConsentRouterFactory settingsRouter;

    public BaseConsentRouter(Context context, ConsentRouterFactory consentRouterFactory, ConsentScreenBuilder consentIntentFactory) {
        super(context);
        this.settingsRouter = consentRouterFactory;
        this.consentIntentFactory = consentIntentFactory;
    }

    @Override
    public final void openLink(CharSequence charSequence) {
        openUrl(charSequence.toString());
    }

    @Override
    public final void navigateHome() {
        Intent intent = this.settingsRouter.createLaunchIntent(this.mContext);
        // setFlags replaces any flags the factory already put on the intent with this fixed set
        // instead of adding to them.
        intent.setFlags(268468224);
        this.mContext.startActivity(intent);
    }

    @Override
    public final void openConsentDetail(Consent consent, boolean z) {
        // When z is true, the detail opens inside the current host through mFragmentCallback;
        // otherwise a new activity is started from mContext. z is forwarded in both cases.
        if (z) {
            this.mFragmentCallback.openFullBottomSheetFragment(ConsentScreenBuilder.createConsentSheet(consent, z));
        } else {
            this.mContext.startActivity(ConsentScreenBuilder.createConsentIntent(this.mContext, consent, z));
        }
    }
}
