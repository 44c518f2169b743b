package app.core;

import android.content.Context;

import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;

/**
 * Two uses. As the contact edit router it adds no navigation and only needs the context from the
 * base router. As the ticket list router it opens a tapped ticket's detail screen: the factory
 * builds the intent; this router only starts it.
 */
public final class TicketDetailRouter extends BaseRouter implements EditContactContract.EditContactRouter, SupportTicketListContract.TicketListRouter {

    private final TicketDetailFragmentFactory screenProvider;

    public TicketDetailRouter(Context mContext) {
        super(mContext);
        screenProvider = null;
    }

    public TicketDetailRouter(Context context, TicketDetailFragmentFactory provider) {
        super(context);
        screenProvider = provider;
    }

    @Override
    public final void onTicketOpened(SupportTicketResponse.Ticket ticket) {
        mContext.startActivity(screenProvider.provideTicketDetailScreen(mContext, ticket));
    }
}
