/*
 * Connects the internet access screen's fields to views found under source, and the select-all
 * checkbox's clicks to onSelectAllClicked. Each lookup throws if its id is missing or the view has
 * the wrong type, and the message names the field involved. unbind nulls the bound fields and
 * removes the click listener. It can run only once: a second call throws.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.internetaccess;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InternetAccessActivity_ViewBinding implements Unbinder {
    private InternetAccessActivity target;
    private View latestClickedView;

    public InternetAccessActivity_ViewBinding(final InternetAccessActivity target, View source) {
        this.target = target;
        // A single lookup serves both the mAllDevices field and the click method, so the same view
        // is cast and then given the listener.
        View view = Utils.findRequiredView(source,
                R.id.cb_internet_access_all, "field 'mAllDevices' and method " +
                        "'onSelectAllClicked'");
        target.mAllDevices = Utils.castView(view, R.id.cb_internet_access_all, "field 'mAllDevices'", CheckBox.class);
        // The view is kept so that unbind can later remove the listener it receives here.
        latestClickedView = view;
        // Butter Knife's debouncing listener ignores clicks that arrive in quick succession, so a
        // fast double tap runs onSelectAllClicked once.
        latestClickedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onSelectAllClicked();
            }
        });
        target.mEmptyDeviceText = Utils.findRequiredViewAsType(source,
                R.id.tv_empty_message, "field 'mEmptyDeviceText'", TextView.class);
        // The container is looked up by a raw id rather than an R constant, so that id must exist
        // in the activity's layout.
        target.mDevicesContainer = Utils.findRequiredViewAsType(source,
                2131296825, "field 'mDevicesContainer'", LinearLayout.class);
        target.mMainContainer = Utils.findRequiredViewAsType(source,
                R.id.act_internet_access_container, "field 'mMainContainer'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source,
                R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mSubmitButton = Utils.findRequiredViewAsType(source,
                R.id.btn_apply, "field 'mSubmitButton'", SubmitButton.class);
    }

    @Override
    public void unbind() {
        // A null target means bindings were already cleared, so unbind is one-shot.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            InternetAccessActivity target = this.target;
            this.target = null;
            target.mAllDevices = null;
            target.mEmptyDeviceText = null;
            target.mDevicesContainer = null;
            target.mMainContainer = null;
            target.mProgressBar = null;
            target.mSubmitButton = null;
            // Removing the listener stops the checkbox from keeping a reference to the activity
            // after unbind.
            latestClickedView.setOnClickListener((View.OnClickListener) null);
            latestClickedView = null;
        }
    }
}
