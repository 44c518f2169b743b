/*
 * Fragment for the activation screen that, after the base init, starts exactly one of three loads
 * depending on what the presenter already holds.
 */
package app.core;

public final class ActivateAddonScreen extends ActivateAddonPresenterFragment<ActivateAddonContracts.AddonPresenterContract> implements ActivateAddonContracts.AddonFragmentContract {
    public ActivateAddonScreen(AddonsRepository addonsRepository, DataSource specialAddonsRepository, LoyaltyRepository loyaltyRepository) {
        super(addonsRepository, specialAddonsRepository, loyaltyRepository);
    }

    @Override
    public final void init() {
        super.init();
        // Detailed product is loaded only when an offer is set, no product is set and the product
        // code is non-empty. Otherwise add-ons are loaded, using the category load when the offer
        // name is non-empty.
        if (this.mPresenter.getOffer() == null || this.mPresenter.getProduct() != null || this.mPresenter.getProductCode().isEmpty()) {
            if (this.mPresenter.getOfferName() == null || this.mPresenter.getOfferName().isEmpty()) {
                loadAddons();
            } else {
                loadCategoryAddons();
            }
        } else {
            loadDetailedProduct();
        }
    }
}
