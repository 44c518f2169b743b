/*
 * Lists payment methods as PaymentMethodListItem rows and lets the user collapse them to the
 * chosen one. initView inflates the layout, binds views, gets fields injected through the
 * ServiceLocator visitor and attaches itself to the payment builder. The presenter given to
 * setPresenter holds the selected type. refresh shows only the matching row in collapsed style and
 * sets bound. clearSelection shows every row in expanded style and clears bound. setPresenter must
 * come before setValue, refresh, clear, clearSelection, clearSelection2 and getValue, because they
 * all dereference presenter. Heights measured in setMaxHeight and refresh feed getItemCount.
 */
package com.meldalio.oneapp.payment.components.paymentmethodselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

import app.core.AnalyticsEvent;
import app.core.AnalyticsTracker;
import app.core.ErrorContract;
import app.core.IPaymentBuilder;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import app.core.PaymentBuilder;
import app.core.PaymentCardView;
import app.core.PaymentHostView;
import app.core.PaymentMethodClickListener;
import app.core.PaymentMethodSelectorClickListener;
import app.core.PaymentMethodSelectorContract;
import app.core.PaymentViewVisitor;
import app.core.R;
import app.core.SelectableField;
import app.core.ServiceLocator;
import javax.inject.Inject;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import com.braintreepayments.cardform.utils.CardType;

public class PaymentMethodSelectorView extends LinearLayout implements
															PaymentMethodSelectorContract.PaymentMethodSelectorPresenter,
															ErrorContract,
															PaymentCardView {

	/**
	 * Filled by the visitor in initView; the cast to PaymentBuilder there requires that concrete
	 * type.
	 */
	@Inject
	public IPaymentBuilder			mPaymentBuilder;
	@BindView
	ProgressBar						mProgressBar;
	@BindView
	LinearLayout					mMethodList;
	@BindView
	TextView						mTvPaymentTypeDescription;
	@BindView
	TextView						mChangeAction;
	@Inject
	public LanguageService          mLanguageService;
	@Inject
	public AnalyticsTracker			mAnalyticsUtil;

	/**
	 * Set only by the category constructors; it stays null with the attribute-set constructors, so
	 * trackScreen records nothing.
	 */
	protected PaymentMethodSelectorContract.PaymentMethodSelectorPresenter.ProductCategory
													flowType;
	/**
	 * Returned by getTitle; null when built with the preselected-type constructor.
	 */
	protected String flowId;
	protected	PaymentMethodSelectorContract.PaymentMethodSelectorPresenter.Listener	selectionListener;
	protected	AnalyticsEvent						analyticsParams;
	/**
	 * Reported by hasSelection; only the five-argument constructor sets it, so it is false
	 * otherwise.
	 */
	protected	boolean								analyticsEnabled;
	/**
	 * Reported by isEditable and set by setLastPaymentMethodEnable.
	 */
	protected	boolean								lastPaymentMethodEnabled;
	/**
	 * setMaxHeight writes maxHeight and refresh writes measuredHeight; getItemCount subtracts
	 * them.
	 */
	protected	int									maxHeight			= 0;
	protected	int									measuredHeight		= 0;
	/**
	 * True after refresh (collapsed) and false after clearSelection (expanded); selectIfNotBound
	 * checks it.
	 */
	protected	boolean								bound				= false;
	protected PaymentMethodSelectorContract.PaymentMethodSelectorView2 presenter;
	protected SelectableField.ContinueEnabledListener			continueEnabledListener;
	/**
	 * Returned by getPaymentMethodType; only the four-argument constructor with a type sets it.
	 */
	protected PaymentMethodType	preselectedType;
	private PaymentCardView.OnPaymentCardChangeClickListener	paymentCardChangeListener;
	/**
	 * Controls whether refresh shows the change action; isCardSelectionEnabled reports it.
	 */
	private boolean								changeable			= true;
	/**
	 * autoSelectKey and autoSelectValue are kept only for getLabelPair.
	 */
	protected String							autoSelectKey;
	protected String							autoSelectValue;
    protected SelectableField.AutoSelectCompleteListener        autoSelectCompleteListener;

	public PaymentMethodSelectorView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		initView();
	}

	public PaymentMethodSelectorView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		initView();
	}

	public PaymentMethodSelectorView(
			Context context,
			PaymentMethodSelectorContract.PaymentMethodSelectorPresenter.ProductCategory category,
			String flowId,
			AnalyticsEvent analyticsParams) {

		super(context);
		// Fields are assigned before initView because trackScreen, run at its end, reads flowType
		// and analyticsParams.
		flowType = category;
		this.flowId = flowId;
		this.analyticsParams = analyticsParams;
		initView();
	}

	public PaymentMethodSelectorView(
			Context context,
			PaymentMethodSelectorContract.PaymentMethodSelectorPresenter.ProductCategory category,
			String flowId,
			AnalyticsEvent analyticsParams,
			boolean analyticsEnabled) {

		super(context);
		flowType = category;
		this.flowId = flowId;
		this.analyticsParams = analyticsParams;
		this.analyticsEnabled = analyticsEnabled;
		initView();
	}

	public PaymentMethodSelectorView(
			Context context,
			PaymentMethodSelectorContract.PaymentMethodSelectorPresenter.ProductCategory category,
			AnalyticsEvent analyticsParams,
			PaymentMethodType preselectedType) {

		super(context);
		flowType = category;
		flowId = null;
		this.analyticsParams = analyticsParams;
		this.preselectedType = preselectedType;
		initView();
	}

	/**
	 * The order matters: bind needs the inflated views, injection must precede attachView and
	 * trackScreen, which use mPaymentBuilder and mAnalyticsUtil.
	 */
	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.payment_method_selector, this, true);
		ButterKnife.bind(this);
		((PaymentViewVisitor) ServiceLocator.getComponent()).visit(this);
		((PaymentBuilder) mPaymentBuilder).attachView(this);
		mChangeAction.setOnClickListener(new PaymentMethodSelectorClickListener(this));
		trackScreen();
	}

    @Override
    public void setProgressBarVisibility(final boolean isVisible) {
        mProgressBar.setVisibility(isVisible ? VISIBLE : GONE);
        mMethodList.setVisibility(isVisible ? GONE : VISIBLE);
    }

	private void trackScreen() {
		// Uses the runtime class name, so a subclass reports its own name, e.g. TOPUP gives the
		// class name plus ".Topup".
		String screenName = getClass().getName();
		if (flowType == PaymentMethodSelectorContract.PaymentMethodSelectorPresenter.ProductCategory.TOPUP) {
			mAnalyticsUtil.trackScreen(this, screenName + ".Topup", analyticsParams);
		} else if (flowType == PaymentMethodSelectorContract.PaymentMethodSelectorPresenter.ProductCategory.BILL) {
			mAnalyticsUtil.trackScreen(this, screenName + ".Bill", analyticsParams);
		} else if (flowType == PaymentMethodSelectorContract.PaymentMethodSelectorPresenter.ProductCategory.CMD_UPFRONT) {
			mAnalyticsUtil.trackScreen(this, screenName + ".CmdUpfront", analyticsParams);
		}
	}

	@Override
	public final boolean hasSelection() {
		return analyticsEnabled;
	}

	@Override
	public final boolean isEditable() {
		return lastPaymentMethodEnabled;
	}

	@Override
	public final void hidePaymentMethod(PaymentMethodType type) {
		if (flowType == PaymentMethodSelectorContract.PaymentMethodSelectorPresenter.ProductCategory.CMD_UPFRONT) {
			AnalyticsEvent trackParams = AnalyticsEvent.create(analyticsParams);
			trackParams.params.put("method", type.mapToAnalyticsPaymentMethod().name());
			mAnalyticsUtil.track("cp_payment_method_selection_screen_option_clicked", trackParams);
		}
	}

	@Override
	public final PaymentMethodSelectorContract.PaymentMethodSelectorPresenter.ProductCategory getCategory() {
		return flowType;
	}

	@Override
	public final String getTitle() {
		return flowId;
	}

	@Override
	public final void showPaymentMethodDetails(
			PaymentMethodType paymentMethodType,
			CharSequence name,
			String gift,
			boolean showExternalIcon,
			boolean showDivider) {

		// Same as showPaymentMethodList with no card icons.
		showPaymentMethodList(paymentMethodType, name, null, gift, showExternalIcon, showDivider);
	}

	@Override
	public final void showPaymentMethodList(
			PaymentMethodType paymentMethodType,
			CharSequence name,
			List<CardType> cards,
			String gift,
			boolean showExternalIcon,
			boolean showDivider) {

		// Each call creates and appends a new row, so rows appear in call order and a repeated
		// type gets a second row.
		PaymentMethodListItem methodCnt = new PaymentMethodListItem(getContext());
		methodCnt.setDetails(name.toString(), gift, showExternalIcon);
		methodCnt.setTag(paymentMethodType);
		// The flag is stored for later applySelectedStyle calls, and the divider is also set now
		// for the first layout.
		methodCnt.dividerVisible = showDivider;
		methodCnt.mDivider.setVisibility(showDivider ? VISIBLE : GONE);

		if (cards != null) {
			methodCnt.setCards(cards);
		}

		// The row's click listener carries this view and the row's type.
		methodCnt.setOnClickListener(new PaymentMethodClickListener(this, paymentMethodType));
		mMethodList.addView(methodCnt);
	}

	@Override
	public final void showPaymentMethod(PaymentMethodType type) {
		for (int i = 0; i < mMethodList.getChildCount(); i++) {
			PaymentMethodListItem item = (PaymentMethodListItem) mMethodList.getChildAt(i);
			item.setChecked(matchesType(type, (PaymentMethodType) item.getTag()));
		}
	}

	@Override
	public void setOnContinueBtnLoadingStateChangeListener(
																	SelectableField.ContinueLoadingListener listener) {
	}

	@Override
	public void setOnContinueBtnEnabledStateChangeListener(final SelectableField.ContinueEnabledListener listener) {
		continueEnabledListener = listener;
	}

	@Override
	public void setOnPaymentCardChangeClickListener(final PaymentCardView.OnPaymentCardChangeClickListener listener) {
		paymentCardChangeListener = listener;
	}

	@Override
	public void setChangeable(final boolean changeable) {
		this.changeable = changeable;
	}

	@Override
	public final boolean isCardSelectionEnabled() {
		return changeable;
	}

	public final boolean isBound() {
		return bound;
	}

	@Override
	public final void setValue(Object selectedValue) {
		final PaymentMethodType type = (PaymentMethodType) selectedValue;
		presenter.hideProgress();
		presenter.setSelectedMethodType(type);
		refresh();
	}

	@Override
	public final SelectableField.ContinueEnabledListener getItemSource() {
		return continueEnabledListener;
	}

	/**
	 * Unchecks every radio and shows the presenter's progress; unlike clearSelection it leaves row
	 * visibility, styles and bound untouched.
	 */
	public final void clearSelection2() {
		for (int i = 0; i < mMethodList.getChildCount(); i++) {
			PaymentMethodListItem item = (PaymentMethodListItem) mMethodList.getChildAt(i);
			item.setChecked(false);
		}
		presenter.showProgress();
	}

	public void setSelectionListener(PaymentMethodSelectorContract.PaymentMethodSelectorPresenter.Listener selectionListener) {
		this.selectionListener = selectionListener;
	}

	public void setLastPaymentMethodEnable(boolean isEnabled) {
		this.lastPaymentMethodEnabled = isEnabled;
	}

	@Override
	public final PaymentMethodSelectorContract.PaymentMethodSelectorPresenter.Listener getSelectionListener() {
		return selectionListener;
	}

	private void updateDescription(PaymentMethodType selectedMethodType) {
		// Only EPS gets a localized description line; every other type hides it.
		if (selectedMethodType == PaymentMethodType.EPS) {
			mTvPaymentTypeDescription.setText(mLanguageService.getString(R.string.eps_description));
			mTvPaymentTypeDescription.setVisibility(VISIBLE);
		} else {
			mTvPaymentTypeDescription.setVisibility(GONE);
		}
	}

	@Override
	public void setPresenter(PaymentMethodSelectorContract.PaymentMethodSelectorView2 presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void refresh() {
		bound = true;
		mChangeAction.setVisibility(changeable ? VISIBLE : GONE);
		PaymentMethodType type = presenter.getSelectedMethodType();
		if (type != null) {
			updateDescription(type);
			for (int i = 0; i < mMethodList.getChildCount(); i++) {
				PaymentMethodListItem item = (PaymentMethodListItem) mMethodList.getChildAt(i);
				if (matchesType(type, (PaymentMethodType) item.getTag())) {
					item.setVisibility(VISIBLE);
					item.applyUnselectedStyle();
				} else {
					item.setVisibility(GONE);
				}
			}
			// measure(0, 0) passes UNSPECIFIED specs, so the height is the collapsed content's
			// natural height, not a parent-limited one.
			measure(0, 0);
			measuredHeight = getMeasuredHeight();
		}
	}

	/**
	 * Both arguments are dereferenced, so neither may be null. E.g. BANK_CARD and TOKENIZED_CARD
	 * match in either order, EPS matches only EPS, and EPS against GOOGLE_PAY is false.
	 */
	private static boolean matchesType(PaymentMethodType selectedMethodType, PaymentMethodType itemMethodType) {
		return selectedMethodType.equals(PaymentMethodType.BANK_CARD) && itemMethodType.equals(PaymentMethodType.TOKENIZED_CARD)
				|| selectedMethodType.equals(PaymentMethodType.TOKENIZED_CARD) && itemMethodType.equals(PaymentMethodType.BANK_CARD)
				|| itemMethodType.equals(selectedMethodType);
	}

	@Override
	public void setMaxHeight() {
		measure(0, 0);
		maxHeight = getMeasuredHeight();
	}

	@Override
	public final int getItemCount() {
		return maxHeight - measuredHeight;
	}

	@Override
	public final void clear() {
		presenter.onRetry();
	}

	@Override
	public final void clearSelection() {
		mChangeAction.setVisibility(GONE);
		mTvPaymentTypeDescription.setVisibility(GONE);
		for (int i = 0; i < mMethodList.getChildCount(); i++) {
			PaymentMethodListItem item = (PaymentMethodListItem) mMethodList.getChildAt(i);
			item.setVisibility(VISIBLE);
			item.applySelectedStyle();
		}

		continueEnabledListener.onEnabledChanged(presenter.getSelectedMethodType() != null);

		bound = false;
	}

	@Override
	public void setAutoSelect(String labelKey, String labelValue) {
		autoSelectKey = labelKey;
		autoSelectValue = labelValue;
	}

	@Override
	public final Pair<String, String> getLabelPair() {
		// Null unless both parts were given through setAutoSelect.
		return autoSelectKey == null || autoSelectValue == null ? null : new Pair<>(autoSelectKey, autoSelectValue);
	}

    @Override public void setAutoSelectCompleteListener(final SelectableField.AutoSelectCompleteListener listener) {
        autoSelectCompleteListener = listener;
    }

    @Override public final SelectableField.AutoSelectCompleteListener getAutoSelectCompleteListener() {
        return autoSelectCompleteListener;
    }


    @Override
	public final PaymentMethodType getPaymentMethodType() {
		return preselectedType;
	}

	@Override
	public Context getViewContext() {
		return getContext();
	}

	@Override
	public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
		presenter.bindToLifecycle(lifecycle);
	}

	@Override
	public final void observeState(BehaviorSubject<StreamData<Object>> stream) {
	}

	@Override
	public void setPaymentHostView(PaymentHostView view) {
	}

	@Override
	public final int getSelectedIndex() {
		return 0;
	}

	@Override
	public final Object getValue() {
		return presenter.getSelectedMethodType();
	}

	/**
	 * Forwards a change-action click to the registered listener; with none set it does nothing.
	 */
	public static void notifyCardChangeClick(final PaymentMethodSelectorView view) {
		if (view.paymentCardChangeListener != null) {
			view.paymentCardChangeListener.onPaymentCardChangeClick(view);
		}
	}

	/**
	 * Only while expanded (bound false) does a row click update the presenter; once refresh has
	 * collapsed the list it is ignored, and no refresh is triggered here.
	 */
	public static void selectIfNotBound(final PaymentMethodSelectorView view, final PaymentMethodType type) {
		if (!view.bound) {
			view.presenter.setSelectedMethodType(type);
		}
	}
}
