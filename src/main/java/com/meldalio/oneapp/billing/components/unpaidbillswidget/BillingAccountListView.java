/*
 * Shows billing accounts as a vertical list of UnpaidBillListItem rows and records which ones are
 * checked in selectableItems, a list that matches the child rows by position. setItems rebuilds
 * both the rows and that list, and gives each row an AccountCheckListener that holds this view and
 * the row's CheckedItem. setItemChecked and selectAll change the checked flags and notify the
 * validation handler. isAllSelected, hasSelection and getSelectedItems only read the flags.
 * setValidatableHandler and setItems must run before any selection change or read, because those
 * fields are used without null checks.
 */
package com.meldalio.oneapp.billing.components.unpaidbillswidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meldalio.oneapp.billing.components.unpaidbilllistitem.UnpaidBillListItem;
import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo.BillingAccountData;

import java.util.ArrayList;
import java.util.List;

import app.core.AccountCheckListener;
import app.core.CheckedItem;
import app.core.ConsentField;
import app.core.LifecycleEvent;
import app.core.ValidationHandler;
import io.reactivex.Observable;

/**
 * View for selection of billing accounts.
 */
public class BillingAccountListView extends LinearLayout implements ConsentField {
    /**
     * Stored by setItems and handed to each new row's bindToLifecycle.
     */
    protected Observable<LifecycleEvent> lifecycleProvider;

    /**
     * Receives onValueChanged(null) after every selection change made through selectAll or
     * setItemChecked, and stays null until setValidatableHandler is called.
     */
    protected ValidationHandler validatableHandler;
    protected AccountSelectionListener selectionListener;

    /**
     * One entry per account, in the same order as the data passed to setItems, so entry i belongs
     * to child view i; null before the first setItems.
     */
    List<CheckedItem<BillingAccountData>> selectableItems;

    @Override
    public void setValidatableHandler(ValidationHandler handler) {
        validatableHandler = handler;
    }

    /**
     * Accounts whose amount due is zero or less are skipped, so an empty list or one with only
     * zero-balance accounts gives true; for amounts 10 and 0 with only the first checked, the
     * result is true.
     */
    protected final boolean isAllSelected() {
        for (CheckedItem<BillingAccountData> i : selectableItems) {
            if (!i.checked && i.item.getAmountDue().getValue().doubleValue() > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only accounts with a positive amount due change, in both the flags and the rows; the
     * validation handler is notified once at the end, after both loops.
     */
    public final void selectAll(boolean checked) {
        for (CheckedItem<BillingAccountData> i : selectableItems) {
            if (i.item.getAmountDue().getValue().doubleValue() > 0) {
                i.checked = checked;
            }
        }
        // Uses the index pairing set up by setItems: child i is cast to UnpaidBillListItem and
        // matched with selectableItems.get(i).
        for (int index = 0; index < getChildCount(); index++) {
            if (selectableItems.get(index).item.getAmountDue().getValue().doubleValue() > 0) {
                ((UnpaidBillListItem) getChildAt(index)).setChecked(checked);
            }
        }
        validatableHandler.onValueChanged(null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Rows that already exist follow the new state here; rows made later copy isEnabled() in
        // setItems.
        super.setEnabled(enabled);
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).setEnabled(enabled);
        }
    }

    public BillingAccountListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public BillingAccountListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Sets new items to the billing account list.
     *
     * @param data         items to set
     * @param lifecycle    lifecycle for data binding
     * @param listener     selection listener
     * @param selectable   passed to each created list item
     * @param addBillPrice visibility of each item's checkbox
     */

    public final void setItems(final List<BillingAccountData> data, Observable<LifecycleEvent> lifecycle,
                               AccountSelectionListener listener, boolean selectable, boolean addBillPrice) {
        // Old rows and their CheckedItems are dropped, so earlier selections are lost and every
        // account starts unchecked.
        removeAllViews();
        selectionListener = listener;
        lifecycleProvider = lifecycle;
        selectableItems = new ArrayList<CheckedItem<BillingAccountData>>();

        for (BillingAccountData i : data) {
            CheckedItem<BillingAccountData> item = new CheckedItem<BillingAccountData>(i, false);
            selectableItems.add(item);
            UnpaidBillListItem unpaidBillListItem = new UnpaidBillListItem(getContext(), selectable);
            unpaidBillListItem.setCheckedVisibility(addBillPrice);
            unpaidBillListItem.setEnabled(isEnabled());
            unpaidBillListItem.bindToLifecycle(lifecycleProvider);
            // The listener holds both this view and the row's CheckedItem, so a checkbox change
            // can be written back to the matching flag.
            unpaidBillListItem.setOnCheckedChangeListener(new AccountCheckListener(this, item));
            unpaidBillListItem.bindAccount(item.item, item.checked);
            addView(unpaidBillListItem);
        }
    }

    /**
     * Error text is never shown by this list; the method does nothing.
     */
    @Override
    public void setError(CharSequence errorText) {
    }

    @Override
    public final void clearError() {
    }

    /**
     * True as soon as any flag is set, including zero-balance accounts that were checked through
     * their own row; cleanupOnly is not used.
     */
    @Override
    public final boolean hasSelection(boolean cleanupOnly) {
        for (CheckedItem<BillingAccountData> i : selectableItems) {
            if (i.checked) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new list of the checked accounts in display order, returned as Object to match the
     * ConsentField signature.
     */
    @Override
    public final Object getSelectedItems() {
        List<BillingAccountData> result = new ArrayList<BillingAccountData>();
        for (CheckedItem<BillingAccountData> i : selectableItems) {
            if (i.checked) {
                result.add(i.item);
            }
        }
        return result;
    }

    /**
     * Static entry point for row listeners: it sets the flag first, then passes the new checked
     * state to the selection listener, then notifies the validation handler; both fields must
     * already be set.
     */
    public static void setItemChecked(BillingAccountListView view, CheckedItem<BillingAccountData> item, boolean checked) {
        item.checked = checked;
        view.selectionListener.onSelectionChanged(checked);
        view.validatableHandler.onValueChanged(null);
    }

    /**
     * Interface for selection listener callback.
     */
    public interface AccountSelectionListener {
        /**
         * setItemChecked passes the checked state of the single row that changed.
         */
        void onSelectionChanged(boolean totalSelectionChanged);
    }
}
