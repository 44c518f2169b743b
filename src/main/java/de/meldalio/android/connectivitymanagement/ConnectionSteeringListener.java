/*
 * A callback that receives each ConnectionSteeringEvent, registered through
 * provideSteeringListener on the connection flow controller.
 */
package de.meldalio.android.connectivitymanagement;

import de.meldalio.android.connectivitymanagement.models.ConnectionSteeringEvent;

public interface ConnectionSteeringListener {

    void onSteeringEvent(ConnectionSteeringEvent event);
}
