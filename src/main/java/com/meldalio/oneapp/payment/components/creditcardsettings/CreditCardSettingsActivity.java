/*
 * Lists the payment cards in a RecyclerView whose rows come from the presenter as ListItems
 * through showCardList, and switches between the list and a progress bar while loading.
 * initPresenter injects the screen through the payment component. setView makes the list, the
 * progress bar and the adapter, and onCreate needs them already set when it attaches the adapter
 * after super.onCreate. Row and toolbar listeners get an ActivityRef or the activity, and the
 * static helpers let them reach the activity and its presenter. Each close path in this class goes
 * through navigateBack and returns RESULT_OK.
 */
package com.meldalio.oneapp.payment.components.creditcardsettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.payment.components.creditcardsettings.elements.RemovableTokenizedCardListFooterView;
import com.meldalio.oneapp.payment.components.creditcardsettings.elements.RemovableTokenizedCardListItemView;
import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails;

import java.util.List;

import javax.inject.Inject;

import app.core.BaseListAdapter;
import app.core.CreditCardBackClickListener;
import app.core.CreditCardEditClickListener;
import app.core.CreditCardListPresenter;
import app.core.CreditCardSettingsContract;
import app.core.ListAdapter;
import app.core.ListItem;
import app.core.PaymentBuilder;
import app.core.R;
import app.core.ServiceLocator;

/**
 * The saved cards, from the settings landing's "manage cards": each card with its remove button,
 * and the add-card button under them.
 */
public class CreditCardSettingsActivity extends BaseActivity<CreditCardSettingsContract.View2> implements CreditCardSettingsContract.ViewPresenter {

    /** The activity as the click listeners of its rows hold it. */
    public static final class ActivityRef {
        /**
         * Set once, by the field initializer below, so it always points at this activity.
         */
        public final CreditCardSettingsActivity activity;

        public ActivityRef(CreditCardSettingsActivity activity) {
            this.activity = activity;
        }
    }

    @Inject
    public PaymentBuilder mPaymentBuilder;

    /**
     * The holder that each card row's remove listener receives in bindItemView.
     */
    protected final ActivityRef activityRef = new ActivityRef(this);
    protected ListAdapter adapter;
    protected RecyclerView mList;
    protected ProgressBar mProgressBar;

    /**
     * Going back and closing both end in navigateBack, so both set RESULT_OK.
     */
    public static void goBack(CreditCardSettingsActivity activity) {
        activity.onBack();
    }

    public static void close(CreditCardSettingsActivity activity) {
        activity.navigateBack();
    }

    /**
     * These four getters return the same presenter, and the name only tells which listener asks.
     */
    public static CreditCardSettingsContract.View2 getPresenterForRetry(CreditCardSettingsActivity activity) {
        return activity.mPresenter;
    }

    public static CreditCardSettingsContract.View2 getPresenterForSelect(CreditCardSettingsActivity activity) {
        return activity.mPresenter;
    }

    public static CreditCardSettingsContract.View2 getPresenterForEdit(CreditCardSettingsActivity activity) {
        return activity.mPresenter;
    }

    public static CreditCardSettingsContract.View2 getPresenterForRemove(CreditCardSettingsActivity activity) {
        return activity.mPresenter;
    }

    /**
     * Removal is left to the presenter, and the list changes only when the presenter sends new
     * items through showCardList.
     */
    public static void deleteCard(CreditCardSettingsActivity activity, PaymentMethodDetails card) {
        activity.mPresenter.removeCard(card);
    }

    /** A dialog of the screen closed: the screen is no longer busy. */
    public static void handleDismiss(CreditCardSettingsActivity activity) {
        activity.hideProgress();
    }

    @Override
    public void initPresenter() {
        ((com.meldalio.oneapp.payment.di.PaymentComponent) ServiceLocator.getComponent()).inject(this);
    }

    @Override
    public void setView() {
        setContentView(R.layout.payment_credit_card_settings);
        mList = findViewById(R.id.cards_list);
        mProgressBar = findViewById(R.id.progress_bar);
        // The adapter is built here but attached to the list in onCreate.
        adapter = new ListAdapter(new CardListAdapter(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(mLanguageService.getString(R.string.payment__manage_credit_cards__title));
        // The layout may have no toolbar, and then there is no back button to wire.
        if (getToolbar() != null) {
            getToolbar().setNavigationOnClickListener(new CreditCardBackClickListener(this));
        }
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of screens opened from here go on to the presenter after the base class has
        // handled them.
        mPresenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void hideProgress() {
        setLoading(false);
    }

    @Override
    public void showProgress() {
        setLoading(true);
    }

    @Override
    public void navigateBack() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBack() {
        navigateBack();
    }

    @Override
    public void onRefresh() {
        mPresenter.refreshCards();
    }

    @Override
    public void onRetry() {
        // A retry asks the presenter to show loading rather than calling refreshCards, which
        // onRefresh uses.
        mPresenter.showLoading();
    }

    @Override
    public void selectCard(PaymentMethodDetails card) {
        // A card that is not in the list gives index -1, which Math.max turns into 0, so the list
        // scrolls to the top instead.
        mList.smoothScrollToPosition(Math.max(0, indexOf(card)));
    }

    private int indexOf(PaymentMethodDetails card) {
        for (int i = 0; i < adapter.items.size(); i++) {
            // Matches by reference, so only the same PaymentMethodDetails object that the
            // presenter put into the items is found, not an equal copy.
            if (adapter.items.get(i).getData() == card) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void setLoading(boolean loading) {
        // The progress bar and the list are shown one at a time, so loading hides the list.
        mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        mList.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // With no submit button, the flag goes to the list's enabled state.
        mList.setEnabled(enabled);
    }

    @Override
    public void setVisible(boolean visible) {
        // Leaves the progress bar as it is.
        mList.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCardList(List<ListItem> items) {
        ListAdapter.updatePositions(items, 0);
        adapter.setItems(items);
    }

    /** The screen has no submit button: the cards are removed and added one by one. */
    @Override
    public SubmitButton getSubmitButton() {
        return null;
    }

    /**
     * Makes the card rows and the footer by their view type; a card row shows the card and
     * removes it by its button, the footer opens the add-card screen.
     */
    final class CardListAdapter extends BaseListAdapter {
        CardListAdapter(Context context) {
            super(context);
        }

        @Override
        public View createItemView(Context context, ListItem.ViewStyle style, int viewType) {
            // The two row types come from CreditCardListPresenter's constants, and any other type
            // gets the base adapter's view.
            if (viewType == CreditCardListPresenter.CARD_ROW) {
                return new RemovableTokenizedCardListItemView(context);
            }
            if (viewType == CreditCardListPresenter.FOOTER_ROW) {
                return new RemovableTokenizedCardListFooterView(context);
            }
            return super.createItemView(context, style, viewType);
        }

        @Override
        public void bindItemView(View view, ListItem item) {
            if (view instanceof RemovableTokenizedCardListItemView) {
                // A card row's item data must be a PaymentMethodDetails, or this cast fails.
                PaymentMethodDetails card = (PaymentMethodDetails) item.getData();
                RemovableTokenizedCardListItemView row = (RemovableTokenizedCardListItemView) view;
                row.bindData(card.getTokenizedCard());
                // Each bind makes a new listener, so a recycled row removes the card it shows now.
                row.setOnRemoveButtonClickListener(new CreditCardEditClickListener(activityRef, card));
            } else if (view instanceof RemovableTokenizedCardListFooterView) {
                ((RemovableTokenizedCardListFooterView) view).setOnNewCardButtonClickListener(v -> mPresenter.onAddCardClicked());
            } else {
                // Rows of other types keep the base adapter's binding.
                super.bindItemView(view, item);
            }
        }
    }
}
