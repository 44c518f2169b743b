/*
 * Groups the contract interfaces for an encryption flow and a tariff change screen.
 * EncryptionPresenter starts encryption for an EncryptionView, which shows loading, errors and
 * success and supplies the ErrorMapper that EncryptionPresenterImpl applies to its stream.
 * TariffChangeRouter handles navigation. TariffChangeView, parameterised by EncryptionView,
 * exposes the product and the view-level calls.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class ServiceContracts {
    public static interface EncryptionView
    extends MvpPresenter {
        public void showLoading();

        public void showError(Throwable error);

        public ErrorMapper getErrorMapper();

        public void onSuccess();
    }

    public static interface EncryptionPresenter
    extends BaseInteractor<EncryptionView> {
        public boolean isKeyAvailable();

        /**
         * The checked crypto exceptions are declared so implementations can let synchronous
         * encryption failures propagate to the caller.
         */
        public void encrypt(String key, String value) throws IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException;
    }

    public static interface TariffChangeRouter
    extends MvpRouter {
        public void openScreen(String screen);

        public void navigateBack();
    }

    public static interface TariffChangeView
    extends MvpView<EncryptionView> {
        public FormButton getCurrentPlanModel();

        public int getErrorMapper();

        public FormButton onSuccess();

        public void finish();

        public DetailedProduct getProduct();

        public ErrorDialog showLoading();

        public void showMessage(String message);
    }
}
