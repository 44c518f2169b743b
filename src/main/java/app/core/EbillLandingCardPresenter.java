package app.core;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The e-bill card: shows itself while the customer's e-bill summary counts an account without
 * e-bill, hides otherwise (also when the summary fails); a tap leads to choosing the account to
 * activate e-bill for.
 */
public class EbillLandingCardPresenter extends BasePresenter<EbillLandingCardContract.View, BillingBuilder, Object>
        implements EbillLandingCardContract.Presenter {

    private final BillRepository repository;

    public EbillLandingCardPresenter(EbillLandingCardContract.View view, BillingBuilder router, BillRepository repository) {
        super(view, router, null);
        this.repository = repository;
    }

    /** Each time the card shows, the summary is read anew (an activation elsewhere changes it). */
    @Override
    public void onResume() {
        mCompositeDisposable.add(repository.getEbillSummary(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(summary -> {
                    if (summary.getInactiveCount() > 0) {
                        mView.show();
                    } else {
                        mView.hide();
                    }
                }, error -> {
                    Logger.error(error);
                    mView.hide();
                }));
    }

    @Override
    public void onMainContainerClicked() {
        mRouter.openEbillActivation(mView.getViewContext());
    }
}
