/*
 * An mvf holding one ExpiringProduct. apply casts its argument to ContactService.ContactInfo and
 * returns FrequentRecipientsListItemView.mapContact for that product and contact, so any other
 * argument type throws ClassCastException.
 */
package app.core;

import com.meldalio.oneapp.core.utils.ContactService;
import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.listitems.FrequentRecipientsListItemView;

import app.core.mvf;

public final class ContactNameMapper implements mvf {
    private final ExpiringProduct product;

    public ContactNameMapper(ExpiringProduct expiringProduct) {
        this.product = expiringProduct;
    }

    @Override
    public final Object apply(Object obj) {
        return FrequentRecipientsListItemView.mapContact(this.product, (ContactService.ContactInfo) obj);
    }
}
