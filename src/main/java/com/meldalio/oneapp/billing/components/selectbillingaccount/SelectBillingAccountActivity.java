/*
 * Lets the user pick one billing account from a list of radio-button rows and passes the choice to
 * the presenter. setView inflates the layout, initPresenter injects dependencies and binds this
 * view through the navigator cast to BillingBuilder, and onCreate wires the confirm button.
 * showBillingAccounts rebuilds the rows, preselects the first one and stores its account in
 * selectedAccount. onRowClicked replaces that account, and onActionButtonClicked sends it to the
 * presenter. The static methods take the activity or row as explicit parameters instead of using
 * this.
 */
package com.meldalio.oneapp.billing.components.selectbillingaccount;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.meldalio.oneapp.billing.components.selectbillingaccount.elements.RadioButtonRowView;
import com.meldalio.oneapp.billing.data.entity.bill.BillingAccount;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppProgressBar;

import java.util.ArrayList;
import java.util.List;

import app.core.BillingBuilder;
import app.core.BillingNavigator;
import app.core.BillingResources;
import app.core.BillingViewInjector;
import app.core.ConfirmClickListener;
import javax.inject.Inject;
import app.core.LanguageService;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.functions.ObjectHelper;
import app.core.OtherRowPredicate;
import app.core.RowClickListener;
import app.core.SelectBillingAccountContract;
import app.core.SelectionCallbacks;
import app.core.ServiceLocator;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

public class SelectBillingAccountActivity extends BaseActivity<SelectBillingAccountContract.Presenter> implements SelectBillingAccountContract.View {

    @BindView
    LinearLayout mRadioButtonContainer;

    @BindView
    AppButton mActionButton;

    @BindView
    AppProgressBar mProgressBar;

    @BindView
    View mContentContainer;

    @Inject
    public BillingNavigator mBillingBuilder;

    @Inject
    public LanguageService mLanguageService;

    /**
     * Holds the rows in the same order as the account list last shown. It is rebuilt on each
     * non-empty showBillingAccounts call and stays null until the first one.
     */
    protected List<RadioButtonRowView> radioButtonRows;

    /**
     * The account that confirm sends. It is set to the first account when a list is shown and
     * replaced on each row click, and it is null before any list arrives.
     */
    protected BillingAccount selectedAccount;

    @Override
    public void setView() {
        setContentView(BillingResources.Layouts.selectBillingAccount);
    }


    @Override
    public void initPresenter() {
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);
        ((BillingBuilder) mBillingBuilder).bindView(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must leave mActionButton non-null for this call to
        // succeed.
        mActionButton.setOnClickListener(new ConfirmClickListener(this));
    }


    @SuppressLint("CheckResult")
    @Override
    public final void showBillingAccounts(List<BillingAccount> billingAccounts) {

        // A null or empty list closes the screen instead of showing an empty chooser. A non-empty
        // list replaces any rows from an earlier call.
        if (billingAccounts != null && billingAccounts.size() > 0) {
            mRadioButtonContainer.removeAllViews();
            radioButtonRows = new ArrayList<>();

            mProgressBar.setVisibility(View.GONE);
            mContentContainer.setVisibility(View.VISIBLE);

            for (int i = 0; i < billingAccounts.size(); i++) {

                final BillingAccount account = billingAccounts.get(i);
                // The divider shows on every row but the last. With 3 accounts, i = 0 and 1 show
                // it and i = 2 hides it.
                final boolean showDivider = i < billingAccounts.size() - 1;

                final RadioButtonRowView radioButtonRow = new RadioButtonRowView(SelectBillingAccountActivity.this);

                radioButtonRow.setTitle(account.getName());

                // Zero services selects a subtitle filled with the business id alone. Otherwise
                // the count is passed too, so 4 services fills servicesCountSubtitle with the
                // business id and 4.
                if (0 == account.getNumberOfServices()) {
                    radioButtonRow.setSubtitle(mLanguageService.getString(BillingResources.Strings.noServicesSubtitle, account.getBusinessId()));
                } else {
                    radioButtonRow.setSubtitle(mLanguageService.getString(BillingResources.Strings.servicesCountSubtitle,
                            account.getBusinessId(), account.getNumberOfServices()));
                }

                radioButtonRow.mDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);

                // Each listener carries its own row and account, so a click can check that row and
                // record that account.
                radioButtonRow.setOnClickListener(new RowClickListener(this, radioButtonRow, account));

                radioButtonRows.add(radioButtonRow);

                mRadioButtonContainer.addView(radioButtonRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            // The first row is preselected so that confirm has an account to send even if the user
            // taps nothing.
            radioButtonRows.get(0).setRadioButtonSelected(true);
            selectedAccount = billingAccounts.get(0);
        } else {
            finish();
        }
    }


    /**
     * Reverses the visibility switch done in showBillingAccounts, hiding the content until
     * accounts arrive.
     */
    @Override
    public final void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        mContentContainer.setVisibility(View.GONE);
    }

    public static void onActionButtonClicked(SelectBillingAccountActivity activity) {
        // Sends the current selection, which is the first account unless a row was tapped.
        activity.mPresenter.onBillingAccountSelected(activity.selectedAccount);
    }

    public static void onRowClicked(SelectBillingAccountActivity activity, RadioButtonRowView view, BillingAccount account) {
        // Deselect every row except the clicked one
        Observable rows = Observable.fromIterable(activity.radioButtonRows);
        OtherRowPredicate otherRowPredicate = new OtherRowPredicate(view);
        ObjectHelper.requireNonNull(otherRowPredicate, "predicate is null");
        Observable otherRows = new ObservableFilter<>(rows, otherRowPredicate);
        (RxJavaPlugins.onAssembly(otherRows)).subscribe(
                SelectionCallbacks.INSTANCE, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        view.setRadioButtonSelected(true);
        activity.selectedAccount = account;
    }

    /**
     * Unchecks a single row, leaving selectedAccount unchanged.
     */
    public static void deselectRow(RadioButtonRowView view) {
        view.setRadioButtonSelected(false);
    }

    public static boolean isOtherRow(RadioButtonRowView clickedRow, RadioButtonRowView row) {
        // Compares by identity, so only the exact clicked instance is excluded, even if another
        // row looks the same.
        return row != clickedRow;
    }
}
