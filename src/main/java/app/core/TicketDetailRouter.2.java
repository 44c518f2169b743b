package app.core;

import android.content.Context;

import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;

/**
 * Opens a tapped ticket's detail screen. The factory builds the intent; this router only starts
 * it.
 */
public final class TicketDetailRouter extends BaseRouter implements SupportTicketListContract.TicketListRouter {

    private final TicketDetailFragmentFactory screenProvider;

    public TicketDetailRouter(Context context, TicketDetailFragmentFactory provider) {
        super(context);
        screenProvider = provider;
    }

    @Override
    public final void onTicketOpened(SupportTicketResponse.Ticket ticket) {
        mContext.startActivity(screenProvider.provideTicketDetailScreen(mContext, ticket));
    }
}
