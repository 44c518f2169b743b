/*
 * Remote callback whose event handler does nothing with the event code it receives.
 */
package app.core;

import android.os.RemoteException;

public class BaseRemoteCallback extends RemoteCallbackStub {
    @Override
    public void onEvent(int i) throws RemoteException {

    }
}
