/*
 * Completion action for one shared-service access request. When run, it asks the controller's
 * presenter to show access details, using the service label and related party name of the service
 * captured at construction.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.profile.SharedService;
import io.reactivex.functions.Action;

final class ServiceAccessAction implements Action {
    private final SharedServiceViewController owner;
    private final SharedService service;

    public ServiceAccessAction(SharedServiceViewController instance, SharedService sharedService) {
        this.owner = instance;
        this.service = sharedService;
    }

    @Override
    public final void run() {
        this.owner.mPresenter.showServiceAccessDetails(this.service.getServiceLabel(), this.service.getRelatedPartyName());
    }
}
