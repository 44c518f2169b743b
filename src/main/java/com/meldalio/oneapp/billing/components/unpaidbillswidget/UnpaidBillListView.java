/*
 * Shows unpaid bills as a vertical list of UnpaidBillListItem rows and records which bills are
 * checked in selectableItems, which matches the child rows by position. setItems rebuilds rows and
 * flags together, and gives each row a BillSelectionHandler that holds this view and the row's
 * CheckedItem. setItemChecked reports the changed bill to the selection listener. Both
 * setItemChecked and selectAll notify the validation handler. Bills marked unpayable are left out
 * of select-all and of the all-selected check.
 */
package com.meldalio.oneapp.billing.components.unpaidbillswidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meldalio.oneapp.billing.components.unpaidbilllistitem.UnpaidBillListItem;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;

import java.util.ArrayList;
import java.util.List;

import app.core.BillSelectionHandler;
import app.core.CheckedItem;
import app.core.ConsentField;
import app.core.LifecycleEvent;
import app.core.ValidationHandler;
import io.reactivex.Observable;

public class UnpaidBillListView extends LinearLayout implements ConsentField {
    protected Observable<LifecycleEvent> lifecycleProvider;

    protected ValidationHandler validatableHandler;
    protected BillSelectionListener selectionListener;

    /**
     * Entry i belongs to child view i; null until setItems runs.
     */
    List<CheckedItem<UnpaidBill>> selectableItems;

    public UnpaidBillListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public UnpaidBillListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final void setItems(final List<UnpaidBill> data, Observable<LifecycleEvent> lifecycle,
                               BillSelectionListener listener, boolean selectable, boolean addBillPrice) {
        // Clears old rows and flags, so every bill starts unchecked after each call.
        removeAllViews();
        selectionListener = listener;
        lifecycleProvider = lifecycle;
        selectableItems = new ArrayList<>();

        for (UnpaidBill i : data) {
            CheckedItem<UnpaidBill> item = new CheckedItem<>(i, false);
            selectableItems.add(item);
            UnpaidBillListItem unpaidBillListItem = new UnpaidBillListItem(getContext(), selectable);
            unpaidBillListItem.setCheckedVisibility(addBillPrice);
            // New rows copy the list's current enabled state.
            unpaidBillListItem.setEnabled(isEnabled());
            unpaidBillListItem.bindToLifecycle(lifecycleProvider);
            // Gives each row a handler that holds this view and the row's CheckedItem.
            unpaidBillListItem.setOnCheckedChangeListener(new BillSelectionHandler(this, item));
            unpaidBillListItem.bindBill(item.item, item.checked);
            addView(unpaidBillListItem);
        }
    }

    @Override
    public void setValidatableHandler(ValidationHandler handler) {
        validatableHandler = handler;
    }

    /**
     * Unpayable bills don't count, so an empty list or one with only unpayable bills returns true;
     * bills A (payable, checked) and B (unpayable, unchecked) give true.
     */
    protected final boolean isAllSelected() {
        for (CheckedItem<UnpaidBill> i : selectableItems) {
            if (!i.checked && !i.item.isBillUnpayable()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Changes only payable bills, first the flags and then the matching rows by index, and
     * notifies the validation handler once at the end.
     */
    public final void selectAll(boolean checked) {
        for (CheckedItem<UnpaidBill> i : selectableItems) {
            if (!i.item.isBillUnpayable()) {
                i.checked = checked;
            }
        }
        for (int index = 0; index < getChildCount(); index++) {
            // Depends on child i being the UnpaidBillListItem for selectableItems.get(i), as
            // setItems sets up.
            if (!selectableItems.get(index).item.isBillUnpayable()) {
                ((UnpaidBillListItem) getChildAt(index)).setChecked(checked);
            }
        }
        validatableHandler.onValueChanged(null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).setEnabled(enabled);
        }
    }

    /**
     * The list has no error display; the method does nothing.
     */
    @Override
    public void setError(CharSequence errorText) {
    }

    @Override
    public final void clearError() {
    }

    /**
     * Any checked bill counts, and cleanupOnly is not used.
     */
    @Override
    public final boolean hasSelection(boolean cleanupOnly) {
        for (CheckedItem<UnpaidBill> i : selectableItems) {
            if (i.checked) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a new list of the checked bills in display order.
     */
    @Override
    public final Object getSelectedItems() {
        List<UnpaidBill> result = new ArrayList<UnpaidBill>();
        for (CheckedItem<UnpaidBill> i : selectableItems) {
            if (i.checked) {
                result.add(i.item);
            }
        }
        return result;
    }

    /**
     * Sets the checked state of the given item and notifies the listener and the validation handler.
     */
    public static void setItemChecked(UnpaidBillListView view, CheckedItem<UnpaidBill> item, boolean checked) {
        item.checked = checked;
        // Unlike the account list, the listener also gets the bill whose checkbox changed.
        view.selectionListener.onSelectionChanged(item.item, checked);
        view.validatableHandler.onValueChanged(null);
    }

    /**
     * Interface for selection listener callback.
     */
    public interface BillSelectionListener {
        void onSelectionChanged(UnpaidBill bill, boolean totalSelectionChanged);
    }
}
