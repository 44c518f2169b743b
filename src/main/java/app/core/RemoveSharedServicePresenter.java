package app.core;

import io.reactivex.schedulers.Schedulers;

import app.core.ServiceScreenResourceIds.StringIds;

import com.meldalio.oneapp.service.api.response.PukCodeResponse;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

/**
 * Presenter that requests the PUK code of a shared service.
 */
public final class RemoveSharedServicePresenter extends BasePresenter<SharedServiceContract.SharedServiceContractView, SharedServiceContract.SharedServiceRouter, SharedServiceContract.SharedServiceListener> implements SharedServiceContract.SharedServicePresenter {

    protected LanguageService resourceProvider;

    protected DetailedProduct product;

    protected String productName;

    protected String simIdentifierName;

    /**
     * @see SharedServiceContract.SharedServicePresenter
     *
     * @param view             {@link SharedServiceContract.SharedServiceContractView}
     * @param router           {@link SharedServiceContract.SharedServiceRouter}
     * @param interactor       {@link SharedServiceContract.SharedServiceListener}
     * @param resourceProvider {@link LanguageService}
     */
    public RemoveSharedServicePresenter(SharedServiceContract.SharedServiceContractView view,
                                        SharedServiceContract.SharedServiceRouter router,
                                        SharedServiceContract.SharedServiceListener interactor,
                                        LanguageService resourceProvider
    ) {
        super(view, router, interactor);
        this.resourceProvider = resourceProvider;
    }

    /**
     * @see BasePresenter#onCreate()
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        // The view must supply a product, because every later step and submit dereference it.
        product = mView.getProduct();

        productName = product.getName();

        // Shows the SIM name when there is one, otherwise the raw SIM identifier.
        if (product.hasSimIdentifierName()) {
            simIdentifierName = product.getSimIdentifierName();
        } else {
            simIdentifierName = product.getSimIdentifier();
        }

        mView.setName(productName);

        mView.setSimIdentifier(simIdentifierName);

        // The label string follows the same choice as the displayed value.
        mView.showMessage(resourceProvider.getString(
                product.hasSimIdentifierName() ? StringIds.SIM_NAME : StringIds.SIM_IDENTIFIER
        ));

        // Runs last, so the request starts on creation after product has been assigned.
        submit();
    }

    /**
     *
     * @see SharedServiceContract.SharedServicePresenter#submit()
     */
    @Override
    public final void submit() {
        mView.setLoading(true);
        // Always sends the raw SIM identifier, never the display name chosen in onCreate.
        mInteractor.requestPukCode(product.getId(), product.getSimIdentifier(), mView.getRequestType());
    }


    /**
     * Shows the given message as error, or hides the error when the message is empty.
     *
     * @param message message to show
     */
    @Override
    public final void validatePuk(CharSequence message) {
        // Clears the loading state set by submit before either outcome is shown.
        mView.setLoading(false);

        // A null or empty message both hide the error.
        if (StringUtils.isNullOrEmpty(message)) {
            mView.hideError();
        } else {
            mView.showError(productName, message);
        }
    }

    @Override
    public final NetworkErrorComposer<PukCodeResponse> getPukCodeResult() {
        NetworkErrorComposerFactory.getInstance();
        // A new composer is built on each call. PukCodeRetryRunnable lets it repeat the request with
        // the current request type.
        return NetworkErrorComposerFactory.create(mView.getViewContext(),
                new PukCodeRetryRunnable(this),
                Schedulers.io(),
                new ErrorAction("Action.CloseHost"), true);
    }

}
