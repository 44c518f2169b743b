/*
 * Value holder for a contact's id and name, exposed through the TopUpOfferEntry getters.
 */
package app.core;

public final class Contact implements TopUpOfferEntry {

    protected String id;

    protected String name;

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
