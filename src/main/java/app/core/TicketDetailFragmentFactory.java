package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketList.SupportTicketListActivity;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider;

/**
 * The help and support area's builder: what its screens need (the help API, the services and
 * profile source, the CMS settings, the event bus) and the intents of its screens.
 */
public class TicketDetailFragmentFactory {

    /** The ticket detail screen, which the ticket list opens; not in the build yet. */
    public static final String TICKET_DETAIL_SCREEN = "com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.SupportTicketDetailActivity";
    public static final String EXTRA_TICKET = "TICKET";

    public ApiClientFactory apiService;
    public RemoteApi.ApiResponseHandler cache;
    public SessionManager userManager;
    public AddonsRepository serviceManager;
    public AnalyticsTracker analyticsManager;
    public IHelpAndSupportSettingsProvider settingsProvider;
    public AddonsRepository profileManager;
    public CoreEventBus eventBus;

    /** Gives the ticket list its presenter. */
    public void attach(SupportTicketListActivity activity) {
        activity.setPresenter(new SupportTicketListPresenter(activity, new TicketDetailRouter(activity, this),
                new SupportFormRepository(apiService, cache), eventBus));
    }

    public Intent provideTicketDetailScreen(Context context, SupportTicketResponse.Ticket ticket) {
        return new Intent().setClassName(context, TICKET_DETAIL_SCREEN).putExtra(EXTRA_TICKET, ticket);
    }
}
