package app.core;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketList.SupportTicketListActivity;
import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;

/**
 * The help and support screens' injection, as the screens cast the program's component to it.
 */
public interface HelpAndSupportComponent {

    void inject(SupportTicketListActivity activity);

    void inject(SupportFormFragment fragment);

    void inject(com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormActivity activity);

    void inject(com.meldalio.oneapp.helpandsupport.components.servicelisthost.ServiceListHostActivity activity);

    void inject(com.meldalio.oneapp.helpandsupport.components.content.view.HelpAndSupportLandingFragment fragment);
}
