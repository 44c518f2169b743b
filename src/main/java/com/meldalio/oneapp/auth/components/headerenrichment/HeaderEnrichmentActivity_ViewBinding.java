/*
 * Binds HeaderEnrichmentActivity to its inflated layout. The constructor looks up the cancel
 * button, app name and container by id, stores them in the activity's fields, and routes cancel
 * clicks to onCancelBtnClicked through a debouncing listener. unbind drops the activity reference
 * and detaches that listener.
 */
package com.meldalio.oneapp.auth.components.headerenrichment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.ContainerLayout;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HeaderEnrichmentActivity_ViewBinding implements Unbinder {
    private HeaderEnrichmentActivity target;
    private View cancelButtonView;

    public HeaderEnrichmentActivity_ViewBinding(HeaderEnrichmentActivity target, View source) {
        this.target = target;
        // A required lookup; the description string appears in the error raised when source lacks
        // this id.
        View view = Utils.findRequiredView(source, R.id.cancel_button, "field 'mCancelButton' and method 'onCancelBtnClicked'");
        target.mCancelButton = Utils.castView(view, R.id.cancel_button, "field 'mCancelButton'", AppButton.class);
        // Kept so that unbind can remove the click listener later.
        this.cancelButtonView = view;
        // The debouncing listener ignores taps that follow in quick succession, so a burst of taps
        // reaches the presenter as one cancel.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onCancelBtnClicked(clicked);
            }
        });
        target.mAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mAppName'", TextView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, app.core.R.id.container, "field 'mContainer'", ContainerLayout.class);
    }

    @Override
    public void unbind() {
        // View fields already assigned to the activity are left in place; only this binding's own
        // references and the listener are cleared.
        this.target = null;
        if (this.cancelButtonView != null) {
            this.cancelButtonView.setOnClickListener(null);
            this.cancelButtonView = null;
        }
    }
}
