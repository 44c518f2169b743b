package de.meldalio.android.connectivitymanagement;

import android.content.Context;

import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.oneclient.ClientConfig;
import de.meldalio.collect.oneclient.OneClient;

/**
 * The speed-test pipeline's consumer: hands speed-test results and awareness events on to the
 * steering SDK, each awareness event with the pipeline's client (from its config).
 */
public class SpeedTestConsumer extends BaseSpeedTestConsumer {

    private OneClient oneClient;

    public SpeedTestConsumer(Context context) {
        super();
    }

    @Override
    public void start(Pipeline.Config config) {
        super.start(config);
        oneClient = (OneClient) config.get(ClientConfig.CLIENT_INSTANCE, null);
    }

    @Override
    OneClient provideOneClient() {
        return oneClient;
    }
}
