/*
 * Fills InfoView's icon and text fields from a source view by id, requiring each one to exist with
 * the right type, and clears them again on unbind.
 */
package com.meldalio.oneapp.service.elements;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import butterknife.internal.Utils;

public class InfoView_ViewBinding implements Unbinder {
    private InfoView target;

    public InfoView_ViewBinding(InfoView pTarget, View pSource) {
        target = pTarget;
        pTarget.mTopIcon = Utils.findRequiredViewAsType(pSource, R.id.top_icon, "field 'mTopIcon'", ImageView.class);
        pTarget.mContentText = Utils.findRequiredViewAsType(pSource, R.id.content_text, "field 'mContentText'", TextView.class);
    }

    @Override
    public void unbind() {
        InfoView bound = target;
        // A second unbind finds target already null and throws, so each binding can be undone only
        // once.
        if (bound == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        bound.mTopIcon = null;
        bound.mContentText = null;
    }
}
