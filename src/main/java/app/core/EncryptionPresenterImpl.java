/*
 * Encrypts a value with the AnalyticsConfig, then saves it under a key through the
 * AddonsRepository's Completable and reports the outcome to the attached view. Failures reach the
 * view through EncryptionErrorConsumer, the view's error mapper then transforms the stream, and
 * completion runs EncryptionSuccessAction. The subscription is kept in the inherited
 * CompositeDisposable.
 */
package app.core;

import io.reactivex.functions.Action;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;

public final class EncryptionPresenterImpl
        extends AbstractInteractor<ServiceContracts.EncryptionView>
        implements ServiceContracts.EncryptionPresenter {
    private final AddonsRepository encryptionService;
    private final AnalyticsConfig keyStorage;

    public EncryptionPresenterImpl(AddonsRepository encryptionService, AnalyticsConfig keyStorage) {
        this.encryptionService = encryptionService;
        this.keyStorage = keyStorage;
    }

    // Encrypts the value, saves it and reports errors or success to the presenter
    @Override
    public final void encrypt(
            String key,
            String value) throws IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException {
        // Encryption runs synchronously before anything is subscribed, so its checked exceptions
        // go to the caller and never reach the view.
        String encrypted = keyStorage.encrypt(value, Boolean.FALSE);
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        Completable source = encryptionService.encryptAndSave(key, encrypted);
        ServiceContracts.EncryptionView presenter = mPresenter;
        EncryptionErrorConsumer errorConsumer = new EncryptionErrorConsumer(presenter);
        Consumer onSubscribe = Functions.emptyConsumer();
        Action emptyAction = Functions.EMPTY_ACTION;
        Action emptyAction2 = Functions.EMPTY_ACTION;
        // Every hook except the error consumer is an empty placeholder, so the only side effect
        // added here is reporting failures to the view, ahead of the error mapper.
        Completable observed = source.doOnLifecycle(
                onSubscribe,
                errorConsumer,
                emptyAction,
                emptyAction,
                emptyAction2,
                emptyAction2);
        // The view's error mapper is cast to CompletableTransformer and applied; a null mapper
        // fails at once with a NullPointerException reading transformer is null.
        Completable transformed = Completable.wrap(((CompletableTransformer) ObjectHelper.requireNonNull(mPresenter.getErrorMapper(), "transformer is null")).apply(observed));
        ServiceContracts.EncryptionView successPresenter = mPresenter;
        compositeDisposable.add(transformed.subscribe(new EncryptionSuccessAction(successPresenter)));
    }

    @Override
    public final boolean isKeyAvailable() {
        return keyStorage != null;
    }
}
