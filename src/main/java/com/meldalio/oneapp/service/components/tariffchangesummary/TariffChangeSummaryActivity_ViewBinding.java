/*
 * Fills the list, submit button and error text fields of TariffChangeSummaryActivity from the
 * source view during construction; unbind clears nothing.
 */
package com.meldalio.oneapp.service.components.tariffchangesummary;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppRecycler;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.ServiceScreenResourceIds;
import butterknife.internal.Utils;

public class TariffChangeSummaryActivity_ViewBinding implements Unbinder {
    private TariffChangeSummaryActivity target;

    public TariffChangeSummaryActivity_ViewBinding(TariffChangeSummaryActivity target,
                                                   View source) {
        this.target = target;

        // Fields are assigned directly on the target, so they must stay non-private. Each lookup
        // throws if its id is absent or the view type differs, so the summary layout must contain
        // all three views.
        target.mList = Utils.findRequiredViewAsType(source, ServiceScreenResourceIds.ViewId.LIST, "field 'mList'", AppRecycler.class);
        target.mSubmitButton = Utils.findRequiredViewAsType(source, ServiceScreenResourceIds.ViewId.SUBMIT_BUTTON, "field 'mSubmitButton'", SubmitButton.class);
        target.mErrorMessage = Utils.findRequiredViewAsType(source, ServiceScreenResourceIds.ViewId.ERROR_MESSAGE_VIEW, "field 'mErrorMessage'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
