/*
 * Customer support screen logic. The call action dials the support number from the auth settings,
 * the button's enabled state comes from the same settings, and back returns to the home gateway
 * screen, all through the router.
 */
package app.core;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;

public final class CustomerSupportPresenter extends BasePresenter<CustomerSupportContract.View, CustomerSupportContract.Router, Object> implements CustomerSupportContract.Presenter {
    private final IAuthSettings authSettings;

    public CustomerSupportPresenter(CustomerSupportContract.View view, CustomerSupportContract.Router router, IAuthSettings settings) {
        super(view, router);
        this.authSettings = settings;
    }

    /**
     * The number is fetched from the settings on every click rather than cached here.
     */
    @Override
    public final void onCallClicked() {
        this.mRouter.callNumber(this.authSettings.getCustomerSupportNumber());
    }

    @Override
    public final boolean isSupportButtonEnabled() {
        return this.authSettings.isCustomerSupportButtonEnabled();
    }

    @Override
    public final void onBackClicked() {
        this.mRouter.openHomeGateway();
    }
}
