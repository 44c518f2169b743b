/*
 * Creates the cards of the status screen with the router's context. One method returns a
 * JuvoStatusCardAdapter for a status container and the other returns a JuvoHistoryCardAdapter for
 * a service id.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.service.components.juvohistorycard.JuvoHistoryCardAdapter;
import com.meldalio.oneapp.service.components.juvostatuscard.JuvoStatusCardAdapter;
import com.meldalio.oneapp.service.data.entities.service.details.JuvoStatusContainer;

public final class JuvoStatusRouterImpl extends BaseRouter implements JuvoStatusContracts.StatusRouter {

    protected final ServiceBuilder cardDependencies;
    protected final HomeBuilder cardNavigator;

    public JuvoStatusRouterImpl(Context context,
            ServiceBuilder cardDependencies, HomeBuilder cardNavigator) {
        super(context);
        this.cardDependencies = cardDependencies;
        this.cardNavigator = cardNavigator;
    }

    @Override
    public final JuvoHistoryCardAdapter createHistoryCard(final String serviceId) {
        // Each call builds a new adapter, and nothing is cached between calls.
        return new JuvoHistoryCardAdapter(mContext, serviceId);
    }

    @Override
    public final RatingCardAdapter createStatusCard(final JuvoStatusContainer status) {
        return new JuvoStatusCardAdapter(mContext, status);
    }
}
