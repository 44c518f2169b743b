/*
 * Sets the draft's service name to the received service's contact number, not its name or id.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ServiceNameConsumer implements Consumer {

    private final UpgradeDraft draft;

    public ServiceNameConsumer (UpgradeDraft draft) {this.draft = draft;}

    @Override
    public final void accept (Object object) {
        draft.setServiceName(((UpgradeService) object).getContactNumber());
    }
}
