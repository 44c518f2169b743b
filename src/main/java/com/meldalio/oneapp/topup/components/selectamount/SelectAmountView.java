/*
 * Shows top-up offers as a vertical list of radio rows, lets the user pick one, and can collapse
 * the list to show only the chosen row. The presenter holds the offers and the current selection.
 * This view forwards clicks to it and implements the contract calls that add rows, check a row by
 * id, set the description, and show or hide the progress bar or empty message. Heights measured
 * before and after collapsing are exposed to the host through getDiffHeight. Selecting and
 * deselecting are sent to the analytics tracker under the session id. setPresenter and
 * setPaymentHostView must run before clicks, selectOffer, setDescription, refreshHost or
 * detaching, because those methods use the fields without null checks.
 */
package com.meldalio.oneapp.topup.components.selectamount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.AppSession;
import app.core.BaseView;
import app.core.ServiceLocator;
import com.meldalio.oneapp.core.base.ViewEvent;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.utils.TextFormatter;
import app.core.AnalyticsTracker;
import com.meldalio.oneapp.core.utils.analytics.ecommerce.ProductEvent;
import com.meldalio.oneapp.core.utils.analytics.ecommerce.PurchaseEvent;
import com.meldalio.oneapp.core.widgets.CoreProgressBar;
import com.meldalio.oneapp.paymentinterface.PaymentComponentView;
import app.core.PaymentHostView;
import com.meldalio.oneapp.paymentinterface.SelectablePaymentView;
import app.core.R;
import com.meldalio.oneapp.topup.TopUpModuleImpl;
import com.meldalio.oneapp.topup.di.TopUpComponent;
import com.meldalio.oneapp.topupinterface.TopUpModule;
import com.meldalio.oneapp.topupinterface.data.entity.offer.TopUpOffer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectAmountView extends FrameLayout implements BaseView,
        PaymentComponentView,
        SelectablePaymentView,
        SelectAmountContract.View {

    /**
     * Only stored and handed back through the getters below; nothing in this class invokes either
     * listener.
     */
    protected PaymentComponentView.OnAutoSelectCompleteListener autoSelectListener;
    protected PaymentComponentView.OnContinueBtnEnabledStateChangeListener continueStateListener;
    @Inject
    public TopUpModule topUpService;
    @Inject
    public AnalyticsTracker tracker;
    @Inject
    public AppSession session;
    protected SelectAmountContract.Presenter presenter;
    protected PaymentHostView paymentHost;
    /**
     * getAutoSelect returns a pair only when both key and value are non-null.
     */
    protected String autoSelectKey;
    protected String autoSelectValue;
    @BindView(R.id.amount_list)
    LinearLayout mAmountList;
    @BindView(R.id.description)
    TextView mDescription;
    @BindView(R.id.progress_bar)
    CoreProgressBar mProgressBar;
    @BindView(R.id.empty_message)
    TextView mEmptyMessage;
    /**
     * True while the list is collapsed to one offer; while it is set, onAmountClicked ignores row
     * clicks.
     */
    protected boolean offerSelected = false;
    /**
     * Both heights stay zero until measured, so getDiffHeight is only meaningful after
     * measureUnselected or setDescription, and then expandSelected, have run.
     */
    protected int unselectedHeight = 0;
    protected int selectedHeight = 0;
    protected int position;
    protected SelectablePaymentView.SelectionListener selectionListener;
    protected String productId;


    public SelectAmountView(Context context, String productId) {
        super(context);
        this.productId = productId;
        initView();
    }

    /**
     * The order matters: the layout must be inflated before ButterKnife can find the bound views,
     * and injection must come before attachView and registerEvents, which use the injected
     * topUpService and tracker.
     */
    protected void initView() {
        inflateLayout(LayoutInflater.from(getContext()));
        ButterKnife.bind(this);
        ((TopUpComponent) ServiceLocator.getComponent()).inject(this);
        ((TopUpModuleImpl) topUpService).attachView(this);
        registerEvents();
    }

    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public void setEmptyMessageVisibility(boolean visible) {
        // Exactly one of the empty message and the amount list is visible at a time.
        mEmptyMessage.setVisibility(visible ? VISIBLE : GONE);
        mAmountList.setVisibility(!visible ? VISIBLE : GONE);
    }

    @Override
    public void selectOffer(Object offer) {
        TopUpOffer selected = (TopUpOffer) offer;
        List<TopUpOffer> list = new ArrayList<>();
        list.add(selected);
        presenter.setOffers(list);
        presenter.selectOffer(selected.getId());
        expandSelected();
    }

    @Override
    public void expandSelected() {
        TopUpOffer selected = presenter.getSelectedOffer();
        if (selected != null) {
            offerSelected = true;
            mDescription.setVisibility(GONE);
            for (int i = 0; i < mAmountList.getChildCount(); i++) {
                TopUpAmountListItem item = (TopUpAmountListItem) mAmountList.getChildAt(i);
                if (item.getTag().equals(selected.getId())) {
                    item.setVisibility(VISIBLE);
                    item.hideRadio();
                } else {
                    item.setVisibility(GONE);
                }
            }
            // A measure spec of 0 means UNSPECIFIED, so this records the natural content height of
            // the collapsed layout.
            measure(0, 0);
            selectedHeight = getMeasuredHeight();
        }
    }

    @Override
    public void resetSelection() {
        // Deselection is tracked only when an offer is selected and has a price. The list is
        // restored either way.
        if (presenter.getSelectedOffer() != null && presenter.getSelectedOffer().getPrice() != null) {
            tracker.trackDeselection(
                    ProductEvent.create(session.getSessionId())
                            .setId(presenter.getSelectedOffer().getId())
                            .setName(presenter.getSelectedOffer().getName())
                            .setPrice(presenter.getSelectedOffer().getPrice().toMoney())
                            .setQuantity(1)
                            .setVariant(presenter.getSelectedOffer().getName()),
                    1);
        }
        offerSelected = false;
        mDescription.setVisibility(VISIBLE);
        for (int i = 0; i < mAmountList.getChildCount(); i++) {
            TopUpAmountListItem item = (TopUpAmountListItem) mAmountList.getChildAt(i);
            item.setVisibility(VISIBLE);
            item.showRadio();
        }
        // The presenter is notified only after the full list and its radios are visible again.
        presenter.onBackButtonClicked();
    }

    @Override
    public void refreshHost() {
        paymentHost.refreshLayout();
    }

    @Override
    public TopUpOffer getValue() {
        return presenter.getSelectedOffer();
    }

    @Override
    public void setAutoSelect(String key, String value) {
        autoSelectKey = key;
        autoSelectValue = value;
    }

    @Override
    public Pair<String, String> getAutoSelect() {
        // For example, a key that is set with a null value still returns null.
        return (autoSelectKey == null || autoSelectValue == null) ? null : new Pair<>(autoSelectKey, autoSelectValue);
    }

    @Override
    public void setAutoSelectCompleteListener(PaymentComponentView.OnAutoSelectCompleteListener listener) {
        autoSelectListener = listener;
    }

    @Override
    public PaymentComponentView.OnAutoSelectCompleteListener getOnAutoSelectCompleteListener() {
        return autoSelectListener;
    }

    @Override
    public void setPaymentHostView(PaymentHostView paymentHostView) {
        paymentHost = paymentHostView;
    }

    /**
     * attachToRoot is true, so the layout's children become children of this FrameLayout. A
     * replacement layout in a subclass must still contain all four bound ids.
     */
    protected void inflateLayout(LayoutInflater inflater) {
        inflater.inflate(R.layout.view_select_amount, this, true);
    }

    @Override
    public void addAmountItem(String tag, String value, String amountInfo, String validFor, String validDate) {
        TopUpAmountListItem listItem = new TopUpAmountListItem(getContext());
        listItem.bindValues(value, amountInfo, validFor, validDate);
        listItem.setTag(tag);
        listItem.setOnClickListener(view -> onAmountClicked(tag, view));
        mAmountList.addView(listItem);
    }

    private void onAmountClicked(String offerId, View view) {
        // Clicks are ignored while collapsed. After selecting, the offer is read back from the
        // presenter, so this relies on selectOffer leaving that id selected.
        if (!offerSelected) {
            presenter.selectOffer(offerId);
            ProductEvent event = ProductEvent.create(session.getSessionId())
                    .setId(presenter.getSelectedOffer().getId())
                    .setName(presenter.getSelectedOffer().getName())
                    .setQuantity(1)
                    .setVariant(presenter.getSelectedOffer().getName());
            // Price is added only when the offer has one, so priceless offers are still tracked.
            setMoneyIfNotNull(event);
            tracker.trackSelection(event, 6);
        }
    }

    @Override
    public void measureUnselected() {
        // Records the full-list height; it should run while every row is visible.
        measure(0, 0);
        unselectedHeight = getMeasuredHeight();
    }

    // Height difference between the full list and the collapsed single-offer state
    @Override
    public int getDiffHeight() {
        // For example, a 480px list collapsed to 120px gives 360.
        return unselectedHeight - selectedHeight;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void refreshPresenter() {
        presenter.refresh();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void setCheckedById(String id) {
        // Checks the row whose tag equals id and unchecks all others. The selection listener is
        // told true once per row, so a list of three rows triggers three calls and an empty list
        // triggers none.
        for (int i = 0; i < mAmountList.getChildCount(); i++) {
            TopUpAmountListItem item = (TopUpAmountListItem) mAmountList.getChildAt(i);
            item.setChecked(item.getTag().equals(id));
            if (selectionListener != null)
                selectionListener.isSuccessful(true);
        }
    }

    @Override
    public void setDescription(String description) {
        // Showing the description changes the full-list height, so that height is re-measured here
        // before the host relayouts.
        mDescription.setText(TextFormatter.format(description));
        mDescription.setVisibility(VISIBLE);
        measure(0, 0);
        unselectedHeight = getMeasuredHeight();
        paymentHost.refreshLayout();
    }

    @Override
    public void setProgressBarVisibility(boolean visible) {
        mProgressBar.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setPresenter(SelectAmountContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void bindPaymentStream(Observable<ViewEvent> stream) {
        presenter.bindPaymentStream(stream);
    }

    @Override
    public void onDetachedFromWindow() {
        presenter.onDetach();
        super.onDetachedFromWindow();
    }

    @Override
    public void setOnContinueBtnEnabledStateChangeListener(PaymentComponentView.OnContinueBtnEnabledStateChangeListener listener) {
        continueStateListener = listener;
    }

    @Override
    public PaymentComponentView.OnContinueBtnEnabledStateChangeListener getOnContinueBtnEnabledStateChangeListener() {
        return continueStateListener;
    }

    private void registerEvents() {
        // Uses the runtime class name, so a subclass registers under its own name.
        String clazz = getClass().getName();
        tracker.registerScreen(this, clazz);
    }

    private void setMoneyIfNotNull(ProductEvent event) {
        // Copies the selected offer's price as money only when it is present.
        if (presenter.getSelectedOffer().getPrice() != null) {
            event.setPrice(presenter.getSelectedOffer().getPrice().toMoney());
        }
    }

    private void setMoneyIfNotNull(PurchaseEvent event) {
        if (presenter.getSelectedOffer().getPrice() != null) {
            event.setPrice(presenter.getSelectedOffer().getPrice().toMoney());
        }
    }

    @Override
    public void clearSelection() {
        if (mAmountList != null) {
            for (int i = 0; i < mAmountList.getChildCount(); i++) {
                ((TopUpAmountListItem) mAmountList.getChildAt(i)).setChecked(false);
            }
        }
        presenter.clearSelection();
    }

    @Override
    public void setSelectionListener(SelectablePaymentView.SelectionListener listener) {
        selectionListener = listener;
    }
}
