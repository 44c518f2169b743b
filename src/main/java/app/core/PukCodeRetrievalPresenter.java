/*
 * Fills the screen from the view's product when it is created. On the code action it opens the
 * dialog at once, then asks the repository, off the main thread, for the code of the view's PUK
 * type. The answer fills the dialog with the service name and the code; an error closes the dialog
 * and shows the failure snackbar.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows the service's number and SIM card, and on request its PUK (or PUK2) code in a dialog; a
 * failed request closes the dialog and offers a retry.
 */
public class PukCodeRetrievalPresenter extends BasePresenter<PukCodeRetrievalContract.View, PukCodeRetrievalContract.Router, PukCodeRetrievalRepository>
        implements PukCodeRetrievalContract.Presenter {

    private final AnalyticsTracker analytics;

    public PukCodeRetrievalPresenter(PukCodeRetrievalContract.View view, PukCodeRetrievalContract.Router router,
            PukCodeRetrievalRepository repository, AnalyticsTracker analytics) {
        super(view, router, repository);
        this.analytics = analytics;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DetailedProduct product = mView.getProduct();
        mView.setPhoneNumber(product.getName());
        mView.setSimId(product.getSimIdentifier());
        mView.setSimLabel(mView.getViewContext().getString(R.string.service__manage_service__puk_code__sim_label));
        // The code request sends the SIM identifier, so the submit button is hidden when the
        // product has none.
        mView.setSubmitVisible(product.getSimIdentifier() != null);
    }

    @Override
    public void onPukCodeAction() {
        DetailedProduct product = mView.getProduct();
        mView.showSuccessDialog();
        // A PUK type of 2 reads the PUK2 code; any other value reads the PUK.
        mCompositeDisposable.add(mInteractor.getPukCode(mView.getPukType(), product.getId(), product.getSimIdentifier())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> mView.showSuccess(product.getName(), response.getPukCode()), error -> {
                    mView.hideDialog();
                    mView.showFailureSnackbar();
                }));
    }
}
