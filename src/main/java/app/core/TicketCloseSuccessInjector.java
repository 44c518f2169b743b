/*
 * Injection helper that stores a ticket detail fragment factory in the close-success activity's
 * mBuilder field, without checks or a return value.
 */
package app.core;

import com.meldalio.oneapp.helpandsupport.components.TicketCloseSuccess.TicketCloseSuccessActivity;

public final class TicketCloseSuccessInjector implements MembersInjector<TicketCloseSuccessActivity> {
    public static void injectBuilder(TicketCloseSuccessActivity ticketCloseSuccessActivity, TicketDetailFragmentFactory ticketDetailFragmentFactory) {
        ticketCloseSuccessActivity.mBuilder = ticketDetailFragmentFactory;
    }
}
