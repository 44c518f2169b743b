/*
 * Binds the scroll view and the card container of the screen-lock layout into the activity's
 * fields on construction, and sets both to null on unbind. Each lookup fails if its id is missing
 * or the view has the wrong type; the container is typed only as a ViewGroup.
 */
package com.meldalio.oneapp.screenlock.components.screenlock;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.Unbinder;

import app.core.R;
import butterknife.internal.Utils;

public class ScreenLockActivity_ViewBinding implements Unbinder {
    private ScreenLockActivity target;

    public ScreenLockActivity_ViewBinding(ScreenLockActivity screenLockActivity, View view) {
        this.target = screenLockActivity;
        screenLockActivity.mScrollView = Utils.findRequiredViewAsType(view, R.id.screen_lock__scroll_view, "field 'mScrollView'", ScrollView.class);
        screenLockActivity.mScreenLockWidgetContainer = Utils.findRequiredViewAsType(view, R.id.screen_lock__scroll_view_wrapper, "field 'mScreenLockWidgetContainer'", ViewGroup.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ScreenLockActivity screenLockActivity = this.target;
        if (screenLockActivity != null) {
            this.target = null;
            screenLockActivity.mScrollView = null;
            screenLockActivity.mScreenLockWidgetContainer = null;
            return;
        }
        // A second unbind throws, because the first one already cleared target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
