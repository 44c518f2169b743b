package app.core;

import androidx.fragment.app.Fragment;

/**
 * Presenter of the additional credentials host: its first step is the access-restricted login of
 * the refused username.
 */
public final class AdditionalCredentialsPresenter extends BasePresenter<AdditionalCredentialsContract.View, BaseRouter, BaseInteractor>
        implements AdditionalCredentialsContract.Presenter {

    private final CredentialsFactory credentialsFactory;

    public AdditionalCredentialsPresenter(AdditionalCredentialsContract.View view, CredentialsFactory credentialsFactory) {
        super(view, null, null);
        this.credentialsFactory = credentialsFactory;
    }

    @Override
    public Fragment createFragment() {
        return credentialsFactory.createAccessRestrictedLogin(mView.getAccessRestrictedUsername());
    }
}
