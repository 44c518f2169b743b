package app.core;

import java.util.List;
import io.reactivex.functions.Consumer;

/**
 * Success consumer: casts the emitted value to List and passes it, with the product and position,
 * to onContactsFetched.
 */
final class RecipientContactsConsumer implements Consumer {
    private final RecipientsPresenter presenter;
    private final ExpiringProduct product;
    private final int position;

    public RecipientContactsConsumer(RecipientsPresenter recipientsPresenter, ExpiringProduct expiringProduct, int position) {
        this.presenter = recipientsPresenter;
        this.product = expiringProduct;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) {
        RecipientsPresenter.onContactsFetched(this.presenter, this.product, this.position, (List) obj);
    }
}
