package app.core;

import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;

/**
 * The web shop's builder: the service stream that its data source reads.
 */
public class EshopBuilder implements EshopBuilderApi {

    private final IServiceModelStream stream;

    public EshopBuilder(IServiceModelStream stream) {
        this.stream = stream;
    }

    public IServiceModelStream getStream() {
        return stream;
    }
}
