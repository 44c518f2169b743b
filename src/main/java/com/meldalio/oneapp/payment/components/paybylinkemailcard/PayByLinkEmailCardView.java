/*
 * A payment card that collects an email address for pay-by-link and collapses to a one-line
 * summary once selected. initView inflates the layout, binds views, injects services, lets the
 * payment builder attach a presenter, and measures the card's height in edit mode.
 * bindToLifecycle, getValue and clear forward to the presenter field, which stays null until
 * setPresenter runs. refresh switches to the selected summary and measures again, clearSelection
 * switches back, and getItemCount reports the difference between the two measured heights.
 */
package com.meldalio.oneapp.payment.components.paybylinkemailcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import app.core.ChangeActionClickListener;
import app.core.ErrorContract;
import app.core.EditTextView;
import app.core.IPaymentBuilder;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import app.core.PayByLinkEmailContract;
import app.core.PaymentBuilder;
import app.core.PaymentCardView;
import app.core.PaymentHostView;
import app.core.PaymentViewVisitor;
import app.core.PaymentScreenResources;
import app.core.SelectableField;
import app.core.ServiceLocator;
import io.reactivex.subjects.BehaviorSubject;
import javax.inject.Inject;
import io.reactivex.Observable;

public class PayByLinkEmailCardView extends FrameLayout implements PayByLinkEmailContract.View, ErrorContract, PaymentCardView {
    protected PayByLinkEmailContract.Presenter presenter;

    @Inject
    public LanguageService mLanguageService;

    @Inject
    public IPaymentBuilder mPaymentBuilder;

    @BindView(PaymentScreenResources.Ids.changeAction)
    TextView mChangeAction;
    @BindView(PaymentScreenResources.Ids.emailFieldCnt)
    View mEmailFieldCnt;
    @BindView(PaymentScreenResources.Ids.emailField)
    AppEditText mEmailField;
    @BindView(PaymentScreenResources.Ids.selectedEmailField)
    TextView mSelectedEmailField;
    @BindView(PaymentScreenResources.Ids.description)
    TextView mDescription;

    /**
     * editHeight is measured once in initView with the email input showing; selectedHeight stays 0
     * until the first refresh.
     */
    protected int editHeight = 0;
    protected int selectedHeight = 0;
    protected boolean selected = false;
    /**
     * changeable decides only whether refresh shows the change action; it is read on each refresh,
     * so a change while selected shows up on the next refresh.
     */
    private boolean changeable = true;
    /**
     * Set only by the (Context, String) constructor; the two attribute-set constructors leave it
     * null, which falls through to the default description.
     */
    private String paymentType;

    protected SelectableField.ContinueEnabledListener continueBtnEnabledStateChangeListener;

    private PaymentCardView.OnPaymentCardChangeClickListener paymentCardChangeClickListener;

    public PayByLinkEmailCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PayByLinkEmailCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public PayByLinkEmailCardView(Context context, String paymentType) {
        super(context);
        // Assigned before initView because updateDescription, run from initView, reads it.
        this.paymentType = paymentType;
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(PaymentScreenResources.Layouts.payByLinkEmailCard, this, true);
        // Inflate, bind and inject must all precede updateDescription, which writes a bound view
        // using the injected language service.
        ButterKnife.bind(this);
        ((PaymentViewVisitor) ServiceLocator.getComponent()).visit(this);
        ((PaymentBuilder) mPaymentBuilder).setUpPresenter(this);
        updateDescription();
        mChangeAction.setOnClickListener(new ChangeActionClickListener(this));
        // UNSPECIFIED specs give the card's natural height with the email input visible,
        // independent of any parent constraints.
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        editHeight = getMeasuredHeight();
    }

    private void updateDescription() {
        // Matching is exact string equality, so combined types such as
        // "upfrontPayment,recurringPayment" must arrive in exactly that order and spelling; any
        // other value, including null, gets the default text.
        if ("billPayment".equals(paymentType)) {
            mDescription.setText(mLanguageService.getString(PaymentScreenResources.Strings.billPaymentDescription));
        } else if ("upfrontPayment,recurringPayment".equals(paymentType)) {
            mDescription.setText(mLanguageService.getString(PaymentScreenResources.Strings.upfrontPaymentDescription));
        } else if ("productRemainingInstallments".equals(paymentType)) {
            mDescription.setText(mLanguageService.getString(PaymentScreenResources.Strings.remainingInstallmentsDescription));
        } else if ("subscriptionUpfrontPayment,recurringPayment".equals(paymentType)) {
            mDescription.setText(mLanguageService.getString(PaymentScreenResources.Strings.subscriptionDescription));
        } else {
            mDescription.setText(mLanguageService.getString(PaymentScreenResources.Strings.defaultDescription));
        }
    }

    @Override
    public void setPresenter(PayByLinkEmailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> eventSubject) {
        presenter.bindToLifecycle(eventSubject);
    }

    @Override
    public final void observeState(BehaviorSubject<StreamData<Object>> stateStream) { }

    @Override
    public final void refresh() {
        // Collapses to the selected state: the input is hidden, the entered email is shown through
        // a localized format, and the change action appears only if changeable.
        selected = true;
        mEmailFieldCnt.setVisibility(View.GONE);
        mChangeAction.setVisibility(changeable ? View.VISIBLE : View.GONE);
        mSelectedEmailField.setText(mLanguageService.getString(PaymentScreenResources.Strings.selectedEmailFormat, mEmailField.getText()));
        mSelectedEmailField.setVisibility(View.VISIBLE);
        // Measured after the visibility changes so selectedHeight reflects the collapsed layout
        // that getItemCount compares against.
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        selectedHeight = getMeasuredHeight();
    }

    @Override
    public final void clearSelection() {
        selected = false;
        mEmailFieldCnt.setVisibility(View.VISIBLE);
        // The change action is always hidden in edit mode, whatever changeable says.
        // selectedHeight is not reset, so getItemCount keeps the last collapsed difference.
        mChangeAction.setVisibility(View.GONE);
        mSelectedEmailField.setVisibility(View.GONE);
    }

    @Override
    public final boolean isCardSelectionEnabled() {
        return changeable;
    }

    @Override
    public void setChangeable(boolean isChangeable) {
        changeable = isChangeable;
    }

    @Override
    public void setOnContinueBtnEnabledStateChangeListener(SelectableField.ContinueEnabledListener listener) {
        continueBtnEnabledStateChangeListener = listener;
    }

    @Override
    public void setOnContinueBtnLoadingStateChangeListener(SelectableField.ContinueLoadingListener listener) { }

    @Override
    public void setOnPaymentCardChangeClickListener(PaymentCardView.OnPaymentCardChangeClickListener listener) {
        paymentCardChangeClickListener = listener;
    }

    @Override
    public final boolean isCardSelected() {
        return selected;
    }

    @Override
    public final SelectableField.ContinueEnabledListener getContinueEnabledListener() {
        return continueBtnEnabledStateChangeListener;
    }

    @Override
    public final Object getValue() {
        return presenter.getResult();
    }

    @Override
    public final void setValue(Object value) { }

    // Height the card shrinks by when switching from the email input to the selected email.
    @Override
    public final int getItemCount() {
        // Example: an edit height of 300 and a selected height of 120 give 180; before any refresh
        // the result is the full 300.
        return editHeight - selectedHeight;
    }

    @Override
    public final void clear() {
        presenter.reset();
    }

    @Override
    public void setAutoSelect(String key, String value) { }

    @Override
    public void setAutoSelectCompleteListener(SelectableField.AutoSelectCompleteListener listener) { }

    @Override
    public void setPaymentHostView(PaymentHostView hostView) { }

    @Override
    public void setEmail(String email) {
        mEmailField.setText(email);
    }

    @Override
    public final EditTextView getEmailField() {
        return mEmailField;
    }

    @Override
    public final int getSelectedIndex() {
        // The card holds a single entry, so the selected index is fixed at 0.
        return 0;
    }

    /**
     * Forwards a change-action tap to the registered listener; with no listener set, the tap is
     * ignored.
     */
    public static void notifyPaymentCardChangeClick(PayByLinkEmailCardView view) {
        if (view.paymentCardChangeClickListener != null) {
            view.paymentCardChangeClickListener.onPaymentCardChangeClick(view);
        }
    }
}
