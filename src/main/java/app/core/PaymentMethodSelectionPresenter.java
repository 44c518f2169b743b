/*
 * Shows a list of payment methods for selection and tracks which one is chosen. The interactor
 * loads methods on create and pushes loading and result callbacks here. onPaymentMethodsLoaded
 * rebuilds the view list by applying status, max-limit and top-up-limit rules, then may
 * auto-select a method. selectMethod enables the primary action once it finds a method, and
 * onResume restores that state. selectMethod searches paymentMethods, so it needs a list to have
 * been loaded first.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentMethod;
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettingsProvider;

import java.util.List;
import io.reactivex.schedulers.Schedulers;

public final class PaymentMethodSelectionPresenter extends BasePresenter<PaymentMethodsContract.ViewContract, PaymentMethodsContract.RouterContract, PaymentMethodsContract.InteractorContract> implements PaymentMethodsContract.PresenterContract {

    /**
     * Chosen method, or null until selectMethod matches an id. It decides whether onCreate loads
     * and whether onResume enables the primary action.
     */
    protected PaymentMethod selectedMethod;
    protected List<PaymentMethod> paymentMethods;
    protected LanguageService languageService;
    protected IPaymentSettingsProvider paymentSettingsProvider;

    public PaymentMethodSelectionPresenter(PaymentMethodsContract.ViewContract view, PaymentMethodsContract.InteractorContract interactor, PaymentMethodsContract.RouterContract router, LanguageService languageService, IPaymentSettingsProvider paymentSettingsProvider) {
        super(view, router, interactor);
        this.languageService = languageService;
        this.paymentSettingsProvider = paymentSettingsProvider;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Loading starts only when nothing is selected yet. The primary action is disabled in
        // either case until onResume or selectMethod enables it.
        if (selectedMethod == null) {
            mInteractor.init();
        }
        mView.getPrimaryAction().setEnabled(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        mView.getPrimaryAction().setEnabled(selectedMethod != null);
    }

    @Override
    public final void onPaymentMethodsLoaded(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
        mView.clearItems();
        mView.setLoading(false);

        boolean showDescription = false;
        // lastShown is the index of the last shown method, and each added row gets i < lastShown
        // as a flag. For example, with shown methods at 0, 2 and 3, lastShown is 3, rows 0 and 2
        // get true and row 3 gets false.
        int lastShown = -1;
        for (int i = 0; i < paymentMethods.size(); i++) {
            if (isShown(paymentMethods.get(i))) {
                lastShown = i;
            }
        }
        for (int i = 0; i < paymentMethods.size(); i++) {
            boolean active;
            CharSequence description;
            PaymentMethod method = paymentMethods.get(i);
            active = method.getStatus() == PaymentMethod.Status.ACTIVE;
            description = method.getDescription();
            // An inactive method shows the inactive text in place of its description.
            if (!active) {
                description = languageService.getString(R.string.payment_method_inactive);
            }
            boolean max = false;
            // When the amount is above the method's max limit, the limit message replaces the
            // description and the row becomes inactive. For example, amount 60 against limit 50
            // sets max and clears active; amount 50 does not, since the check is strictly greater.
            if (method.getMaxLimit() != null && mView.getAmountInput().getAmount().doubleValue() > method.getMaxLimit().getAmount().doubleValue()) {
                max = true;
                description = languageService.getString(R.string.max_limit_exceeded, method.getMaxLimit().format());
                active = false;
            }
            if (isShown(method)) {

                // With the top-up limit disabled, max is forced to true for every shown row. With
                // it enabled, max keeps the result of the limit check above.
                max = ! paymentSettingsProvider.getPaymentSettings().isTopUpLimitEnabled() ? true : max;

                mView.addMethod(method.getId(), method.getName(), description, method.getMaxLimit(), active, i < lastShown, max);
                // The description text appears when at least one shown row is active.
                if (active) {
                    showDescription = true;
                }
            }
        }
        mView.setDescriptionText(showDescription);
        // The empty state follows the full list, not the shown rows, so a non-empty list whose
        // methods are all hidden shows no empty state.
        mView.setEmptyState(paymentMethods.isEmpty());
        mView.setMaxHeight();
        Pair<String, String> pair = mView.getAutoSelectPair();
        boolean isAutoSelect = false;
        // Auto-select runs only when the pair's first value is the AutoSelectOn.ID marker. It
        // picks the first active method whose id matches the second value, ignoring case. The
        // secondary action's active state records whether a match was found, and it stays
        // untouched when the pair is null.
        if (pair != null) {
            if ("AutoSelectOn.ID".equals(pair.first)) {
                for (int i = 0; i < this.paymentMethods.size(); i++) {
                    if (this.paymentMethods.get(i).getId().equalsIgnoreCase(pair.second)
                            && this.paymentMethods.get(i).getStatus() == PaymentMethod.Status.ACTIVE) {
                        selectMethod(this.paymentMethods.get(i).getId());
                        isAutoSelect = true;
                        break;
                    }
                }
            }
            mView.getSecondaryAction().setActive(isAutoSelect);
        }
    }


    @Override
    public final void showLoading() {
        mView.setLoading(true);
    }

    @Override
    public final PaymentMethod getSelectedMethod() {
        return selectedMethod;
    }

    @Override
    public final void selectMethod(String id) {
        // The search stops at the first exact id match. Position stays 0 when nothing matches, but
        // the view still receives the id and the position. This method can enable the primary
        // action but never disables it.
        selectedMethod = null;
        int position = 0;
        for (int i = 0; i < paymentMethods.size() && selectedMethod == null; i++) {
            PaymentMethod item = paymentMethods.get(i);
            if (id.equals(item.getId())) {
                selectedMethod = item;
                position = i;
            }
        }
        if (selectedMethod != null) {
            mView.getPrimaryAction().setEnabled(true);
        }

        mView.setSelected(id);
        mView.setPosition(position);
    }

    @Override
    public final int getSelectedPosition() {
        // The interactor uses this value to choose its stream: 1 and 0 select different sources,
        // and any other value loads nothing.
        return mView.getPosition();
    }

    @Override
    public final NetworkErrorComposer<StreamData<List<PaymentMethod>>> createMethodsObservable() {
        // Builds the composer that the interactor applies to the methods stream. It uses the
        // view's context, a runnable that calls the interactor's refresh, the io scheduler and an
        // error action named Action.ResetHost.
        return NetworkErrorComposerFactory.create(mView.getViewContext(), new InteractorRefreshRunnable(mInteractor), Schedulers.io(), new ErrorAction("Action.ResetHost"));
    }

    @Override
    public final String getTitle() {
        return mView.getTitle();
    }

    @Override
    public final void dismiss() {
        // Detaches from the lifecycle first, then runs the destroy path directly.
        detachFromLifecycle();
        onDestroy();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * With the top-up limit enabled, every method is shown. Otherwise only active methods are
     * shown, and only if their max limit is absent or not below the amount.
     */
    private boolean isShown(PaymentMethod method) {
        if (paymentSettingsProvider.getPaymentSettings().isTopUpLimitEnabled()) {
            return true;
        }
        if (method.getStatus() != PaymentMethod.Status.ACTIVE) {
            return false;
        }
        return method.getMaxLimit() == null || !(mView.getAmountInput().getAmount().doubleValue() > method.getMaxLimit().getAmount().doubleValue());
    }

}
