/*
 * RxJava consumer that ignores the item it receives and passes its stored EncryptionHandler to the
 * static EncryptionHandler.handleAccept, so each emission triggers that handler once.
 */
package app.core;

import io.reactivex.functions.Consumer;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

final class ActionConsumer
implements Consumer {
    private final EncryptionHandler target;

    public ActionConsumer(EncryptionHandler encryptionHandler) {
        this.target = encryptionHandler;
    }

    @Override
    public final void accept(Object object) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The received object is discarded, and any checked crypto exception from handleAccept
        // propagates to the RxJava caller.
        EncryptionHandler.handleAccept(this.target);
    }
}
