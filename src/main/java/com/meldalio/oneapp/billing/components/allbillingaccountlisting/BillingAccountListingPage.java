package com.meldalio.oneapp.billing.components.allbillingaccountlisting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.billing.components.allbillingaccountlisting.elements.BillingAccountListItemView;
import com.meldalio.oneapp.core.widgets.AppProgressBar;

import java.util.List;

import app.core.AnimationFactory;
import app.core.BillingBuilder;
import app.core.BillingAccountsContract;
import app.core.BillingNavigator;
import app.core.BillingViewInjector;
import app.core.BillItemDecoration;
import app.core.BillItemsAdapter;
import app.core.BaseListAdapter;
import app.core.EbillNotificationItem;
import app.core.EbillNotificationOptionView;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import app.core.ListItem;
import io.reactivex.Observable;
import app.core.BillingScreenResourceIds;
import app.core.ServiceLocator;

/**
 * This class represents Billing Accounts List
 */
public class BillingAccountListingPage extends FrameLayout implements BillingAccountsContract.AccountsListView {

    /**
     * Filled by the ServiceLocator injector call in the constructor. The row views the factory
     * creates use it too.
     */
    @Inject
    public LanguageService mLanguageService;

    /**
     * Filled by the same injector call. The constructor then casts it to BillingBuilder to inject
     * this page, so the bound implementation must be a BillingBuilder.
     */
    @Inject
    public BillingNavigator mBuilder;

    /**
     * Every account row shares this loader. It is set in the constructor, before the adapter can
     * create any row view.
     */
    protected final AnimationFactory imageLoader;
    @BindView(BillingScreenResourceIds.Ids.LIST)
    RecyclerView mList;
    @BindView(BillingScreenResourceIds.Ids.PROGRESS_BAR)
    AppProgressBar mProgressBar;
    @BindView(BillingScreenResourceIds.Ids.FILLED_LIST_CONTAINER)
    ViewGroup mFilledListContainer;
    @BindView(BillingScreenResourceIds.Ids.EMPTY_VIEW)
    ConstraintLayout mEmptyView;

    protected BillingAccountsContract.AccountsPresenter presenter;

    protected BillItemsAdapter adapter;

    /**
     * Constructs a new instance of {@link BillingAccountListingPage}.
     * @param pContext A {@link Context} object.
     */
    public BillingAccountListingPage(Context pContext) {
        super(pContext);
        // Inflating and binding come first so that mList is non-null when its layout manager and
        // decoration are set below.
        ButterKnife.bind(inflate(pContext, BillingScreenResourceIds.Layouts.BILLING_ACCOUNT_LISTING_PAGE, this));
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);
        ((BillingBuilder) mBuilder).inject(this);
        imageLoader = AnimationFactory.create(pContext);
        mList.setLayoutManager(new LinearLayoutManager(getViewContext()));
        mList.addItemDecoration(new BillItemDecoration(getViewContext()));
    }

    /**
     * Hides {@link AppProgressBar} widget.
     */
    @Override
    public final void showProgress() {
        mProgressBar.setVisibility(GONE);
    }

    /**
     * Loads any given items onto the {@link BillItemsAdapter}.
     * @param pItems A {@link List} of {@link ListItem} objects.
     */
    @Override
    public final void addItems(List<ListItem> pItems) {
        // The adapter is created on the first addItems or setItems call, not in the constructor.
        ensureAdapter();
        mEmptyView.setVisibility(GONE);
        mFilledListContainer.setVisibility(VISIBLE);
        adapter.addItems(pItems, true);
    }

    /**
     * Creates the {@link BillItemsAdapter} and attaches it to the list if this has not been done yet.
     */
    private void ensureAdapter() {
        // Runs once; later calls reuse the same adapter and its items.
        if (adapter == null) {
            BillingAccountViewFactory creator = new BillingAccountViewFactory(getViewContext());
            adapter = new BillItemsAdapter(creator);
            mList.setLayoutManager(new LinearLayoutManager(getViewContext())); // Update the layout manager
            mList.setAdapter(adapter);
        }
    }

    /**
     * Replaces all items maintained by the {@link BillItemsAdapter} with whatever {@link ListItem} objects are present on the
     * given {@link List}.
     * @param pItems A {@link List} of {@link ListItem} objects.
     */
    @Override
    public void setItems(List<ListItem> pItems) {
        ensureAdapter();
        mEmptyView.setVisibility(GONE);
        mFilledListContainer.setVisibility(VISIBLE);
        adapter.setItems(pItems);
    }

    /**
     * Hides the filled list container and shows {@link BillingAccountListingPage} EmptyView.
     */
    @Override
    public final void clearItems() {
        mFilledListContainer.setVisibility(GONE);
        mEmptyView.setVisibility(VISIBLE);

    }

    /**
     * Clears all the contents if any from the {@link BillItemsAdapter} and forces it to refresh.
     */
    @Override
    public final void showEmpty() {
        // Requires an earlier addItems or setItems, because adapter is created only there.
        this.adapter.items.clear();
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Binds the given {@code Observable<LifecycleEvent>} to the {@link #presenter} object.
     */
    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> pLifecycle) {
        // Requires setPresenter to have been called first.
        presenter.bindToLifecycle(pLifecycle);
    }

    /**
     * This method is used to set the Presenter.
     * @param pPresenter Used to Inject BillingAccountPresenter into BillingAccountListingPage.
     */
    @Override
    public void setPresenter(BillingAccountsContract.AccountsPresenter pPresenter) {
        this.presenter = pPresenter;
    }

    /**
     * Returns the {@link Context} of this object.
     * @return A {@link Context} object.
     */
    @Override
    public Context getViewContext() {
        return super.getContext();
    }

    /**
     * Creates the row views of the account list.
     */
    public final class BillingAccountViewFactory extends BaseListAdapter {

        /**
         * Constructs a new instance of {@link BillingAccountViewFactory}.
         * @param pContext A {@link Context} object.
         */
        BillingAccountViewFactory(Context pContext) {
            super(pContext);
        }

        /**
         * Creates the row view for the given layout id.
         * @param context to inflate
         * @param listener view style of the item
         * @param pViewType layout
         * @return View
         */
        @Override
        public final View createItemView(Context context, ListItem.ViewStyle listener, int pViewType) {
            // Layout resource ids serve as view types. Any other type falls back to the base
            // adapter.
            if (pViewType == BillingScreenResourceIds.Layouts.BILLING_ACCOUNT_LIST_ITEM) {
                // This is an inner class, so each row gets the page's mLanguageService and
                // imageLoader.
                return new BillingAccountListItemView(context, mLanguageService, imageLoader);
            } else if (pViewType == BillingScreenResourceIds.Layouts.EBILL_NOTIFICATION_OPTION) {
                return new EbillNotificationOptionView(context, mLanguageService);
            }
            return super.createItemView(context, listener, pViewType);
        }

        /**
         * Binds the given item to its view and opens the account details when the view is clicked.
         * @param pView the row view
         * @param pDataUnit the item shown by the row
         */
        @Override
        public final void bindItemView(View pView, ListItem pDataUnit) {
            // Base binding runs before the null check, so it also receives null items.
            super.bindItemView(pView, pDataUnit);
            if (pDataUnit == null) {
                return;
            }
            // Only e-bill notification rows get a click listener here; account rows get none.
            if (pDataUnit.getViewType() == BillingScreenResourceIds.Layouts.EBILL_NOTIFICATION_OPTION) {
                EbillNotificationOptionView view = (EbillNotificationOptionView) pView;
                final EbillNotificationItem item = (EbillNotificationItem) pDataUnit;
                // The item's title is passed as the account id and its description as the business
                // id.
                String accountId = item.title;
                String businessId = item.description;
                // If either value is null, no listener is set.
                if (accountId != null && businessId != null) {
                    view.setOnClickListener(v -> presenter.showAccountDetails(accountId, businessId));
                }
            }
        }
    }
}
