/*
 * Looks up five child views of a selectable offer row inside a given root view, stores them in the
 * row's fields, and releases them again on unbind. The constructor does every lookup at once. Each
 * lookup goes through Utils.findRequiredViewAsType, which throws when the id is absent or the view
 * has another type, so a field is never silently left null. unbind may run only once per binding,
 * because a second call throws.
 */
package com.meldalio.oneapp.service.components.addon.activateaddon.elements;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import app.core.R;
import butterknife.internal.Utils;

public class SelectableOfferListItemView_ViewBinding
implements Unbinder {
    /**
     * Holds the bound row until unbind runs. After that it is null, and the null value is what
     * marks the binding as already cleared.
     */
    private SelectableOfferListItemView target;

    public SelectableOfferListItemView_ViewBinding(final SelectableOfferListItemView selectableOfferListItemView, final View view) {
        this.target = selectableOfferListItemView;
        selectableOfferListItemView.mContainer = Utils.findRequiredViewAsType(view, R.id.container, "field 'mContainer'", ViewGroup.class);
        selectableOfferListItemView.mRadioButton = Utils.findRequiredViewAsType(view, app.core.R.id.radio, "field 'mRadioButton'", RadioButton.class);
        selectableOfferListItemView.mNameText = Utils.findRequiredViewAsType(view, app.core.R.id.service__service_addon__component_item__name_text, "field 'mNameText'", TextView.class);
        selectableOfferListItemView.mPriceText = Utils.findRequiredViewAsType(view, app.core.R.id.service__service_addon__component_item__price_text, "field 'mPriceText'", TextView.class);
        selectableOfferListItemView.mRecurrenceText = Utils.findRequiredViewAsType(view, app.core.R.id.service__service_addon__component_item__recurrence_text, "field 'mRecurrenceText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final SelectableOfferListItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before the row's fields, so a repeated call fails at the
        // null check.
        this.target = null;
        target.mContainer = null;
        target.mRadioButton = null;
        target.mNameText = null;
        target.mPriceText = null;
        target.mRecurrenceText = null;
    }
}
