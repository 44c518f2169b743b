/*
 * Loading runs once per presenter. The first bindToLifecycle call fetches the companies from
 * ProfileService off the main thread, fills the view and selects the first company through
 * onCompanySelected, as a user's choice would. A selection asks the router to build new unpaid and
 * paid bills widgets for that company and puts them into the page.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.ICompany;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The business page: loads the profile's companies into the choice, the first one chosen; a chosen
 * company gets its unpaid bills and its paid bills' months (the bills of that customer).
 */
public class BusinessBillingPresenter extends BasePresenter<BusinessBillingContract.View, BillingBuilder, Object>
        implements BusinessBillingContract.Presenter {

    private final ProfileService profileService;
    private boolean loaded;
    private String selectedCompanyId;

    public BusinessBillingPresenter(BusinessBillingContract.View view, BillingBuilder router, ProfileService profileService) {
        super(view, router, null);
        this.profileService = profileService;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        super.bindToLifecycle(lifecycle);
        // The flag is set before the fetch starts, so a later binding never fetches again, even
        // when the first load failed.
        if (!loaded) {
            loaded = true;
            mView.showLoading();
            mCompositeDisposable.add(profileService.getCompanies()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(companies -> {
                        mView.hideLoading();
                        mView.setCompaniesList(companies);
                        if (!companies.isEmpty()) {
                            onCompanySelected(companies.get(0).getId());
                        }
                    }, error -> {
                        Logger.error(error);
                        mView.hideLoading();
                    }));
        }
    }

    @Override
    public void onCompanySelected(String companyId) {
        // A null id or the id already selected is ignored, so picking the current company again
        // doesn't rebuild its widgets.
        if (companyId == null || companyId.equals(selectedCompanyId)) {
            return;
        }
        selectedCompanyId = companyId;
        mView.setUnpaidBills(mRouter.createUnpaidBillsWidget(mView.getViewContext(), companyId));
        mView.setPaidBills(mRouter.createPaidBillsWidget(mView.getViewContext(), companyId));
    }
}
