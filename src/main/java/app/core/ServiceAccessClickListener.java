/*
 * Click listener tied to one shared service and one page listener. Any click forwards both to the
 * static SharedServiceAccessPage.Listener.requestServiceAccess, ignoring which view was clicked.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.sharedservice.SharedServiceAccessPage;
import com.meldalio.oneapp.service.data.entities.profile.SharedService;

public final class ServiceAccessClickListener implements View.OnClickListener {
    private final SharedServiceAccessPage.Listener listener;
    private final SharedService service;

    public ServiceAccessClickListener(SharedServiceAccessPage.Listener listener, SharedService sharedService) {
        this.listener = listener;
        this.service = sharedService;
    }

    @Override
    public final void onClick(View view) {
        SharedServiceAccessPage.Listener.requestServiceAccess(this.listener, this.service);
    }
}
