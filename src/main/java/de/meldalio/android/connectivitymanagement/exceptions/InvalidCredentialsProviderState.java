/*
 * An IllegalStateException for a credentials provider in an invalid state. The no-argument form
 * builds its message from the simple class names of ConnectionSteeringApi and CredentialsProvider.
 */
package de.meldalio.android.connectivitymanagement.exceptions;

import de.meldalio.android.connectivitymanagement.ConnectionSteeringApi;
import de.meldalio.android.connectivitymanagement.CredentialsProvider;

public class InvalidCredentialsProviderState extends IllegalStateException {
    public InvalidCredentialsProviderState() {
        super(new StringBuilder("Invalid CredentialsProvider.Make sure ")
                .append(ConnectionSteeringApi.class.getSimpleName())
                .append("<provideCredentials>(").append(CredentialsProvider.class.getSimpleName())
                .append(") was called at the initialization step!").toString());
    }

    /**
     * Uses the caller's text as the whole message, without the default wording.
     */
    public InvalidCredentialsProviderState(final String s) {
        super(s);
    }
}
