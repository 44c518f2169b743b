/*
 * Amount entry widget that inflates its own layout, binds its child views, injects its builder and
 * registers itself with that builder. It then acts as the view half of an amount entry presenter.
 * The label, amount, editable flag and listener are fixed at construction and returned unchanged
 * by getters. The display setters write into the bound text views and the amount input. Methods
 * that forward to the presenter depend on setPresenter having been called first.
 */
package com.meldalio.oneapp.billing.components.enterbillamountwidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppAmountEditText;
import com.meldalio.oneapp.core.widgets.AppEditText;

import app.core.ActivityResult;
import app.core.BillingBuilder;
import app.core.BillingIdentificationMethod;
import app.core.BillingViewInjector;
import app.core.ConsentForm;
import app.core.EbillAmountEntryContract.EbillAmountEntryPresenter;
import app.core.EbillAmountEntryContract.EbillAmountEntryView;
import app.core.ErrorContract;
import javax.inject.Inject;
import app.core.LifecycleEvent;
import io.reactivex.Observable;
import app.core.PriceFormatter;
import app.core.ResourceIds;
import app.core.ServiceLocator;

public class EnterAmountView extends FrameLayout implements EbillAmountEntryView, ErrorContract {

    @Inject
    public BillingBuilder mBillingBuilder;

    /**
     * Set once by the constructor and returned by getBillIdentifierType.
     */
    protected BillingIdentificationMethod identificationMethod;

    /**
     * Assigned only through setPresenter. Until then it is null, so refreshPresenter,
     * getInputValue, setAmount and bindToLifecycle throw NullPointerException.
     */
    protected EbillAmountEntryPresenter presenter;

    @BindView(value = ResourceIds.Ids.title)
    TextView mTitle;

    @BindView(value = ResourceIds.Ids.description)
    TextView mDescription;

    @BindView(value = ResourceIds.Ids.infoText)
    TextView mInfoText;

    @BindView(value = ResourceIds.Ids.infoValueText)
    TextView mInfoValueText;

    @BindView(value = ResourceIds.Ids.inputField)
    AppAmountEditText mInputField;

    @BindView(value = ResourceIds.Ids.textError)
    TextView mTextError;

    @BindView(value = ResourceIds.Ids.fixedValueLabel)
    TextView mFixedValueLabel;

    @BindView(value = ResourceIds.Ids.fixedValue)
    TextView mFixedValue;

    /**
     * These four constructor values are final and are returned as given; getAmount can return null
     * because the amount is a boxed Double.
     */
    private final String label;
    private final Double amount;
    private final boolean editable;
    private final ConsentForm.AmountListener listener;

    public EnterAmountView(Context context, BillingIdentificationMethod identificationMethod,
                           String label, Double amount, boolean editable, ConsentForm.AmountListener listener) {
        super(context);
        this.identificationMethod = identificationMethod;
        this.label = label;
        this.amount = amount;
        this.editable = editable;
        this.listener = listener;

        // Inflating with attachToRoot true adds the layout's views as children of this frame, so
        // ButterKnife.bind on the next line can find them. Binding before inflating would fail on
        // the first required view.
        LayoutInflater.from(getContext()).inflate(ResourceIds.Layouts.ENTER_AMOUNT_VIEW, this, true);
        ButterKnife.bind(this);

        // Injection has to run before the next line uses mBillingBuilder, which is null until
        // inject fills it.
        BillingViewInjector injector = (BillingViewInjector) ServiceLocator.getComponent();
        injector.inject(this);
        mBillingBuilder.bindEnterAmountView(this);
    }

    /**
     * Static helper that makes the given view's presenter submit; the view must already have a
     * presenter.
     */
    public static void refreshPresenter(EnterAmountView view) {
        view.presenter.submit();
    }

    @Override
    public final ConsentForm.AmountListener getAmountListener() {
        return listener;
    }

    public final CharSequence getInputValue() {
        return presenter.getPlaceholder();
    }

    @Override
    public void setPresenter(EbillAmountEntryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    /**
     * Depends on BaseActivity.fromContext resolving this view's context to the hosting
     * BaseActivity, whose activity result stream is returned.
     */
    public Observable<ActivityResult> getActivityResultObservable() {
        return BaseActivity.fromContext(getViewContext()).getActivityResultObservable();
    }

    @Override
    public final BillingIdentificationMethod getBillIdentifierType() {
        return identificationMethod;
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    @Override
    public void setDescription(CharSequence description) {
        mDescription.setText(description);
    }

    @Override
    public void setInfo(CharSequence description) {
        mInfoText.setText(description);
    }

    @Override
    public void setInputLabel(CharSequence label) {
        mInputField.setLabel(label);
    }

    @Override
    public void setInfoValue(CharSequence infoValue) {
        mInfoValueText.setText(infoValue);
    }

    /**
     * Writes the same value both to the input field and, formatted with the presenter's currency
     * code, to the fixed value text, so the two stay in step whichever one is visible.
     */
    @Override
    public void setAmount(Double amount) {
        mInputField.setText(String.valueOf(amount));
        mFixedValue.setText(PriceFormatter.format(amount, presenter.getCurrencyCode()));
    }

    @Override
    public final CharSequence getAmountText() {
        return label;
    }

    @Override
    public final Double getAmount() {
        return amount;
    }

    @Override
    public final boolean isAmountValid() {
        return editable;
    }

    @Override
    public final void setAmountEnabled(boolean enabled) {
        mFixedValueLabel.setVisibility(enabled ? VISIBLE : GONE);
        mFixedValue.setVisibility(enabled ? VISIBLE : GONE);
        mInputField.setVisibility(enabled ? GONE : VISIBLE);
    }

    @Override
    public final String getCurrencyCode() {
        return mInfoValueText.getText().toString();
    }

    @Override
    public final void showForm() {
        mTextError.setVisibility(VISIBLE);
        listener.onEnabledChanged(false);
    }

    @Override
    public void setCurrencySymbol(CharSequence symbol) {
        mInputField.setCurrencySymbol(symbol);
    }

    @Override
    public final AppEditText getAmountInput() {
        return mInputField;
    }

    /**
     * Lifecycle events are passed unchanged to the presenter, which must already be set.
     */
    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycleEvents) {
        presenter.bindToLifecycle(lifecycleEvents);
    }
}
