package app.core;

import android.view.View;

import java.util.List;

/**
 * The screen that hosts the disconnect services card: it shows the card and ends with the card's
 * answer (disconnect the services, or not).
 */
public interface DisconnectServicesHost {

    void addCard(View card);

    /** true with the services to disconnect; false leaves the screen with nothing done. */
    void finishWithResult(boolean result, List<String> serviceIds);
}
