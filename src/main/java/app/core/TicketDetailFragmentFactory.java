package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.SupportTicketDetailActivity;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.editContact.EditContactFragment;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.notificationChannel.NotificationChannelFragment;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketList.SupportTicketListActivity;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketDetail;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider;
import com.meldalio.oneapp.helpandsupport.components.content.view.HelpAndSupportLandingFragment;
import com.meldalio.oneapp.helpandsupportinterface.IHelpAndSupportBuilder;

import io.reactivex.Single;

/**
 * The help and support area's builder: what its screens need (the help API, the services and
 * profile source, the CMS settings, the event bus) and the intents of its screens.
 */
public class TicketDetailFragmentFactory implements IHelpAndSupportBuilder {

    public static final String EXTRA_TICKET = "TICKET";

    /** The screen after a ticket was closed (TicketCloseSuccessActivity), by its class name. */
    public static final String TICKET_CLOSE_SUCCESS_SCREEN = "com.meldalio.oneapp.helpandsupport.components.TicketCloseSuccess.TicketCloseSuccessActivity";

    public ApiClientFactory apiService;
    public RemoteApi.ApiResponseHandler cache;
    public SessionManager userManager;
    public AddonsRepository serviceManager;
    public AnalyticsTracker analyticsManager;
    public IHelpAndSupportSettingsProvider settingsProvider;
    public AddonsRepository profileManager;
    public CoreEventBus eventBus;

    /** Tells the open ticket detail screen that one of its action tabs was saved. */
    public final ActionRelay actionRelay = new ActionRelay();

    /** Gives the ticket list its presenter. */
    public void attach(SupportTicketListActivity activity) {
        activity.setPresenter(new SupportTicketListPresenter(activity, new TicketDetailRouter(activity, this),
                new SupportFormRepository(apiService, cache), eventBus));
    }

    @Override
    public BaseHomeFragment<?> createScreen() {
        return new HelpAndSupportLandingFragment();
    }

    /** The first page of the user's tickets, as the help landing shows them. */
    public Single<SupportTicketResponse> loadTickets() {
        return new SupportFormRepository(apiService, cache).getTickets(1);
    }

    /** The ticket list, showing the given first page (loading it itself when null). */
    public Intent provideTicketListScreen(Context context, SupportTicketResponse tickets) {
        return new Intent(context, SupportTicketListActivity.class).putExtra("TICKET_RESPONSE", tickets);
    }

    public Intent provideTicketDetailScreen(Context context, SupportTicketResponse.Ticket ticket) {
        return new Intent(context, SupportTicketDetailActivity.class).putExtra(EXTRA_TICKET, ticket);
    }

    public Intent provideTicketCloseSuccessScreen(Context context) {
        return new Intent().setClassName(context, TICKET_CLOSE_SUCCESS_SCREEN);
    }

    /** Gives a ticket's detail screen its presenter: details from the help API, actions by its navigator. */
    public void attach(SupportTicketDetailActivity activity) {
        activity.setPresenter(new TicketDetailPresenter(activity, new TicketDetailNavigator(activity, this),
                new TicketDetailInteractor(new SupportFormRepository(apiService, cache)), actionRelay));
    }

    public void attach(EditContactFragment fragment) {
        fragment.setPresenter(new ContactDetailsPresenter(fragment, new TicketDetailRouter(fragment.getContext()),
                new ContactDetailsInteractor(new ApiComponent(new SupportFormRepository(apiService, cache))),
                fragment.mLanguageService, actionRelay));
    }

    public void attach(NotificationChannelFragment fragment) {
        fragment.setPresenter(new NotificationChannelPresenterImpl(fragment, new NotificationChannelNavigator(fragment.getContext()),
                new NotificationChannelInteractorImpl(new ApiComponent(new SupportFormRepository(apiService, cache))), actionRelay));
    }

    public static EditContactFragment newEditContactFragment(SupportTicketDetail ticketDetail) {
        EditContactFragment fragment = new EditContactFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(EditContactFragment.ARG_TICKET_DETAIL, ticketDetail);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static NotificationChannelFragment newNotificationChannelFragment(SupportTicketDetail ticketDetail) {
        NotificationChannelFragment fragment = new NotificationChannelFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(NotificationChannelFragment.ARG_TICKET_DETAIL, ticketDetail);
        fragment.setArguments(arguments);
        return fragment;
    }
}
