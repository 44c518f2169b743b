/*
 * Static setter that puts the fragment factory into a SupportTicketListActivity's builder field
 * without any check.
 */
package app.core;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketList.SupportTicketListActivity;

public final class SupportTicketListActivityInjector implements MembersInjector<SupportTicketListActivity> {

    public static void injectMBuilder(final SupportTicketListActivity instance, final TicketDetailFragmentFactory ticketDetailFragmentFactory) {
        instance.mBuilder = ticketDetailFragmentFactory;
    }
}
