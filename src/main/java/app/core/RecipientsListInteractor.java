/*
 * The interactor for the list container. Its only action, refresh, forwards the caller's flag
 * unchanged to TopUpRepository.loadExpiringProducts.
 */
package app.core;

import app.core.RecipientsContract.ListInteractor;
import app.core.RecipientsContract.ListView;

public final class RecipientsListInteractor extends AbstractInteractor<ListView> implements ListInteractor {
    protected TopUpRepository service;

    public RecipientsListInteractor(TopUpRepository topUpRepository) {
        this.service = topUpRepository;
    }

    @Override
    public final void refresh(boolean z) {
        this.service.loadExpiringProducts(z);
    }
}
