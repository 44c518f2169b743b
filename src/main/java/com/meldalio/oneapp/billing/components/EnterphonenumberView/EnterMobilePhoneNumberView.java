/*
 * A form view for entering a phone number. Every constructor inflates a layout, binds its views,
 * has dependencies injected and attaches itself to the injected BillingBuilder. Later,
 * setPresenter supplies the presenter that receives lifecycle events and the primary and secondary
 * actions sent through the static helpers. Subclasses change the layout, the reported
 * identification method and the label by overriding inflateLayout, showError and getBillStream.
 * Several list-item and add-on hooks do nothing or return 0.
 */
package com.meldalio.oneapp.billing.components.EnterphonenumberView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.coreinterface.data.enums.KeyboardType;

import java.util.Objects;

import app.core.AnalyticsTracker;
import app.core.ActivityResult;
import app.core.AddonDataView;
import app.core.BillingBuilder;
import app.core.BillingIdentificationMethod;
import app.core.BillingViewInjector;
import app.core.ConsentForm;
import app.core.ErrorContract;
import app.core.FormButton;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import app.core.ListItem;
import app.core.PayForSomeoneContract;
import app.core.PhoneNumberActionListener;
import app.core.PhoneNumberTool;
import app.core.R;
import app.core.ServiceLocator;
import io.reactivex.Observable;
import javax.inject.Inject;

public class EnterMobilePhoneNumberView extends FrameLayout implements PayForSomeoneContract.PayForSomeoneEntryView, ErrorContract, AddonDataView
{

  @Inject
  public LanguageService mLanguageService;

  @Inject
  public PhoneNumberTool mPhoneNumberTool;

  @Inject
  public AnalyticsTracker mAnalyticsUtil;

  @Inject
  public BillingBuilder mBillingBuilder;

  @BindView(R.id.phoneNumberId)
  AppEditText mPhoneNumber;

  @BindView(R.id.billDetailLoadingId)
  LinearLayout mBillDetailLoading;

  /**
   * Set only by the two-argument constructor and null otherwise, while setToggleChecked
   * dereferences it.
   */
  private ConsentForm.Listener consentListener;

  /**
   * Set through setPresenter. bindToLifecycle and both static action helpers dereference it, so it
   * must be set before they run.
   */
  protected PayForSomeoneContract.PayForSomeoneBillView presenter;

  public EnterMobilePhoneNumberView(Context context)
  {
      super(context);
      initViews();
  }

  public EnterMobilePhoneNumberView(Context context, ConsentForm.Listener consentListener)
  {
      super(context);
      // Assigned before initViews, so the listener is already in place when the view is attached
      // to the builder.
      this.consentListener = consentListener;
      initViews();
  }

  public EnterMobilePhoneNumberView(Context context, AttributeSet attrs)
  {
      super(context, attrs);
      initViews();
  }

  public EnterMobilePhoneNumberView(Context context, AttributeSet attrs, int defStyleAttr)
  {
      super(context, attrs, defStyleAttr);
      initViews();
  }

    /**
     * The order matters: views must be inflated before ButterKnife.bind looks them up by id, and
     * injection must come before attachView uses mBillingBuilder.
     */
    private void initViews()
    {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflateLayout(inflater);
        ButterKnife.bind(this);
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);

        mBillingBuilder.attachView(this);
    }

    protected void inflateLayout(LayoutInflater inflater)
    {
        inflater.inflate(R.layout.enterMobilePhoneNumberView, this, true);
    }

    public void setPresenter(PayForSomeoneContract.PayForSomeoneBillView presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext()
    {
        return this.getContext();
    }

    @Override
    public final ConsentForm.Listener hideLoading(){
        return consentListener;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle){
        presenter.bindToLifecycle(lifecycle);
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom)
    {

    }

    /**
     * With true, the loading row is shown and the consent listener is disabled. With false, the
     * row is hidden and the listener is enabled again.
     */
    @Override
    public final void setToggleChecked(boolean isChecked)
    {
        mBillDetailLoading.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        consentListener.setEnabled(!isChecked);
    }

    @Override
    public final FormButton getPhoneNumberField()
    {
        return mPhoneNumber;
    }

    @Override
    public Observable<ActivityResult> getActivityResultObservable()
    {
        // Throws NullPointerException when fromContext returns null for this view's context.
        return Objects.requireNonNull(BaseActivity.fromContext(getViewContext())).getActivityResultObservable();
    }

    @Override
    public BillingIdentificationMethod showError()
    {
        return BillingIdentificationMethod.MOBILE_PHONE_NUMBER;
    }

    @Override
    public final void setData(Object data)
    {
    }

    @Override
    public final int getLayoutHeight()
    {
        return 0;
    }

    @Override
    public final void setScrollListener(ListItem.ItemListener listener)
    {

    }

    /**
     * getLayoutHeight is final and returns 0, so every instance reports view type 0.
     */
    @Override
    public final int getViewType()
    {
        return getLayoutHeight();
    }

    /**
     * Forwards to setScrollListener, whose body is empty, so the listener is dropped.
     */
    @Override
    public final void onRefresh(ListItem.ItemListener itemListener)
    {
        setScrollListener(itemListener);
    }

    public CharSequence getBillStream()
    {
        return mLanguageService.getString(R.string.mobileNumberLabel, new Object[0]);
    }

    @Override
    public void setPhoneNumber(String phoneNumber){
        mPhoneNumber.setText(phoneNumber);
    }

    /**
     * Each call adds another text watcher and replaces the action button's listener with one that
     * holds this view.
     */
    @Override
    public void setupPhoneNumberView(){
        mPhoneNumber.addTextChangedListener(mPhoneNumberTool.createTextWatcher());
        mPhoneNumber.setActionButton(R.drawable.actionButtonIcon, new PhoneNumberActionListener(this));
    }

    @Override
    public void setKeyboardType(KeyboardType keyboardType){
        mPhoneNumber.setInputType(keyboardType);
    }

    /**
     * Static entry points that take the view explicitly. Each needs presenter to be set first.
     */
    public static void onPrimaryAction(EnterMobilePhoneNumberView self){
        self.presenter.primaryAction();
    }

    public static void onSecondaryAction(EnterMobilePhoneNumberView self){
        self.presenter.secondaryAction();
    }
}
