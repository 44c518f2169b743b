package app.core;

import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;

/**
 * The web shop's data source: the customer's services as the service stream holds them.
 */
public final class StreamRepository implements EShopContract.DataSource {

    private final IServiceModelStream stream;

    public StreamRepository(IServiceModelStream stream) {
        this.stream = stream;
    }
}
