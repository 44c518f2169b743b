/*
 * Screen for activating e-bill on a billing account. After injection it passes the account id and
 * name from the intent to the injected navigator, cast to BillingBuilder. Later, onAccountLoaded
 * delivers the account, its active flag and a form view to embed. While loading, the progress bar
 * replaces the content container. The account name comes from the loaded account once there is
 * one, and from the intent extra before that. A click on the submit button hides the soft keyboard
 * and asks the presenter to proceed.
 */
package com.meldalio.oneapp.billing.components.activateebill;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.meldalio.oneapp.billing.data.entity.bill.BillingAccount;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.toolbar.ServiceDetailsToolbar;

import app.core.ActivateEbillClickListener;
import app.core.ActivateEbillContract;
import app.core.ActivateEbillView;
import app.core.BillingBuilder;
import app.core.BillingNavigator;
import app.core.BillingViewInjector;
import app.core.ErrorContract;
import app.core.ErrorDialog;
import app.core.LifecycleEvent;
import app.core.R;
import app.core.ServiceLocator;
import javax.inject.Inject;

public class ActivateEbillActivity extends BaseActivity<ActivateEbillContract.Presenter> implements ActivateEbillContract.View {
    @BindView(R.id.escalationErrorId)
    public SubmitButton mActivateEbillButton;
    @Inject
    public BillingNavigator mBillingBuilder;
    @BindView(R.id.serviceNumberContainerId)
    LinearLayout mServiceNumberContainer;
    @BindView(R.id.emptyNotificationSelectionErrorId)
    TextView mEmptyNotificationSelectionError;
    @BindView(R.id.billingAccountIdId)
    TextView mBillingAccountId;
    @BindView(R.id.numberOfServiceId)
    TextView mNumberOfService;
    @BindView(R.id.footerCardId)
    public
    ConstraintLayout mFooterCard;
    @BindView(R.id.progressBarId)
    AppProgressBar mProgressBar;
    @BindView(R.id.formCardContainerId)
    FrameLayout mFormCardContainer;
    @BindView(R.id.containerId)
    View mContainer;
    @BindView(R.id.toolbarId)
    public ServiceDetailsToolbar mToolbar;
    /**
     * Null until onAccountLoaded runs. A null or empty value falls back to the intent extra
     * everywhere the name is read.
     */
    private String accountName;

    @Override
    public void setView() {
        setContentView(R.layout.activateEbill);
    }

    /**
     * getStringExtra returns null when an extra is absent, so the id or name handed to the builder
     * can be null.
     */
    @Override
    public void initPresenter() {
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);


        ((BillingBuilder) mBillingBuilder).setBillingAccount(this, getIntent().getStringExtra("Param.BillingAccountId"), (accountName != null && !accountName.isEmpty()) ? accountName : getIntent().getStringExtra("Param.BillingAccountName"));


    }


    @Override
    public int toolbarContentHeight() {
        return getResources().getDimensionPixelSize(R.dimen.toolbarContentHeight);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same name fallback as getBillingAccountName.
        mToolbar.setServiceSubtitle((accountName != null && !accountName.isEmpty()) ? accountName : getIntent().getStringExtra("Param.BillingAccountName"));
        mToolbar.setNavigationIcon(Integer.valueOf(R.drawable.toolbarNavigationIcon), true);
    }

    @Override
    public final void showLoading() {
        mContainer.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoading() {
        mContainer.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public final String getBillingAccountId() {
        return getIntent().getStringExtra("Param.BillingAccountId");
    }

    @Override
    public final String getBillingAccountName() {
        // Until the account has been loaded, the name passed in the intent is used
        return (accountName != null && !accountName.isEmpty()) ? accountName : getIntent().getStringExtra("Param.BillingAccountName");


    }

    @Override
    public final ErrorDialog getSubmitView() {
        return mActivateEbillButton;
    }

    @Override
    public final void onAccountLoaded(ActivateEbillView view, BillingAccount account, boolean isActive) {
        // isActive picks between the active and inactive text for the button. mLanguageService is
        // inherited, since it is not declared in this class.
        mActivateEbillButton.setText(mLanguageService.getString(isActive ? R.string.ebillActiveText : R.string.ebillInactiveText, new Object[0]));
        // Stored so that later name lookups prefer the loaded name over the intent extra.
        accountName = account.getName();
        mProgressBar.setVisibility(View.GONE);
        mContainer.setVisibility(View.VISIBLE);
        mBillingAccountId.setText(account.getBusinessId());
        // A count of 0 hides the service row, but "0" is still written below. A later load with
        // services shows the row again.
        if (account.getNumberOfServices() == 0) {
            mServiceNumberContainer.setVisibility(View.GONE);
        } else {
            mServiceNumberContainer.setVisibility(View.VISIBLE);
        }

        mNumberOfService.setText(String.valueOf(account.getNumberOfServices()));
        // The old form is removed first, so a repeated load replaces the embedded form instead of
        // stacking another one.
        mFormCardContainer.removeAllViews();
        ViewGroup container = mFormCardContainer;
        // The cast requires the passed ActivateEbillView to be an Android View; otherwise it
        // throws ClassCastException.
        View componentView = (View) view;
        // The form's presenter is created now, so it is handed CREATE before the current event.
        io.reactivex.Observable<LifecycleEvent> lifecycleSubject = getMLifecycleEvent().startWith(LifecycleEvent.CREATE);
        // A form that is not an ErrorContract is still added but gets no lifecycle events.
        if (componentView instanceof ErrorContract) {
            ((ErrorContract) componentView).bindToLifecycle(lifecycleSubject);
        }
        // The form fills the container's width and wraps its own height.
        container.addView(componentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // A new listener replaces the previous one on every load.
        mActivateEbillButton.setOnClickListener(new ActivateEbillClickListener(this));
    }

    @Override
    public final void setActionEnabled(boolean enabled) {
        mActivateEbillButton.setEnabled(enabled);
    }

    @Override
    public final boolean isDeepLink() {
        // Defaults to false when the extra is missing.
        return getIntent().getBooleanExtra("is_deep_link_flag", false);
    }

    @Override
    public final void hideFooter() {
        mFooterCard.setVisibility(View.GONE);
    }

    @Override
    public boolean isBackHandled() {
        return false;
    }

    /**
     * Static helper that takes the activity explicitly. It hides the keyboard using the submit
     * button's window token, then calls the presenter.
     */
    public static void hideKeyboardAndProceed(ActivateEbillActivity self) {
        View view = self.mActivateEbillButton;
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the input method service is unavailable, hiding is skipped but proceed still runs.
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        self.mPresenter.proceed();
    }
}
