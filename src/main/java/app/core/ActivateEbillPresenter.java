/*
 * onCreate calls load, which fetches the account summaries and the notification options together.
 * show then picks the account, builds the form through the router and wires the form's enabled
 * state to the action button. The form is kept in a field: proceed reads its entries, sends them
 * as selected options and tracks progress on the submit view. After a successful save it reloads,
 * which rebuilds the form, and it opens the success screen; a failure goes to the form and to the
 * error screen.
 */
package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.BillingAccount;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOption;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOptions;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationSelection;
import com.meldalio.oneapp.core.utils.Pair;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * E-bill activation of one billing account: loads the account and its notification options, hands
 * the screen the notification form, and saves the options chosen there (which turns the e-bill on),
 * then shows the success feedback, or the error feedback when saving fails.
 */
public class ActivateEbillPresenter extends BasePresenter<ActivateEbillContract.View, BillingBuilder, BaseInteractor>
        implements ActivateEbillContract.Presenter {

    private final BillRepository repository;
    private ActivateEbillView form;

    public ActivateEbillPresenter(ActivateEbillContract.View view, BillingBuilder router, BillRepository repository) {
        // No interactor is passed to the base; the work goes through the repository directly.
        super(view, router, null);
        this.repository = repository;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        load();
    }

    private void load() {
        final String id = mView.getBillingAccountId();
        mView.showLoading();
        // The two requests run together, and the screen is shown only once both have answered. If
        // either fails, the loading indicator is just hidden.
        mCompositeDisposable.add(Single.zip(repository.getBillingAccountsSummaries(),
                        repository.getEbillNotificationOptions(id, mView.getBillingAccountName()),
                        (accounts, options) -> new Pair<>(find(accounts.getBillingAccounts(), id), options))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> show(loaded.first, loaded.second), error -> {
                    Logger.error(error);
                    mView.hideLoading();
                }));
    }

    /**
     * Matches on business id. A null id or no match throws; because this runs inside the zip
     * function, the exception reaches load's error branch.
     */
    private static BillingAccount find(List<BillingAccount> accounts, String id) {
        for (BillingAccount account : accounts) {
            if (id != null && id.equals(account.getBusinessId())) {
                return account;
            }
        }
        throw new IllegalStateException("No billing account " + id);
    }

    private void show(BillingAccount account, EbillNotificationOptions options) {
        // The e-bill counts as active when at least one option is already selected; an empty
        // option list gives false.
        boolean active = false;
        for (EbillNotificationOption option : options.getNotificationOptions()) {
            active |= option.isSelected();
        }
        // The form combines the options with AND logic.
        form = mRouter.createNotificationForm(mView.getViewContext(),
                new EbillNotificationSelection(options.getNotificationOptions(), EbillNotificationSelection.Logic.AND));
        // The form's enabled-state changes drive the screen's action button directly.
        form.setOnActivateEbillBtnEnabledStateChangeListener(mView::setActionEnabled);
        mView.onAccountLoaded(form, account, active);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void proceed() {
        // Nothing is sent before the form has loaded, or when the form returns no data.
        if (form == null) {
            return;
        }
        List<Pair<EbillNotificationOption.Type, CharSequence>> inputs =
                (List<Pair<EbillNotificationOption.Type, CharSequence>>) form.getData();
        if (inputs == null) {
            return;
        }
        List<EbillNotificationOption> chosen = new ArrayList<>();
        for (Pair<EbillNotificationOption.Type, CharSequence> input : inputs) {
            // Each form entry becomes a selected option; its text is kept as a string, or as null
            // when the entry has none.
            chosen.add(new EbillNotificationOption(input.first, input.second == null ? null : input.second.toString(), true));
        }
        final ErrorDialog submit = mView.getSubmitView();
        // The submit view shows 50 while saving, 100 on success and returns to 0 on failure.
        submit.setProgress(50);
        mCompositeDisposable.add(repository.updateEbillNotifications(mView.getBillingAccountId(), chosen)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    submit.setProgress(100);
                    // The account and options are loaded again, which replaces the form once they
                    // answer, while the success screen opens.
                    load();
                    mRouter.openEbillSuccess(mView.getViewContext(), mView.getBillingAccountName(), chosen);
                }, error -> {
                    submit.setProgress(0);
                    // The error goes both to the form and to the error screen.
                    form.showError(error);
                    mRouter.openEbillError(mView.getViewContext(), mView.getBillingAccountName());
                }));
    }
}
