package com.meldalio.oneapp.service.elements;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import o.u44f;

public class InfoView_ViewBinding implements Unbinder {
    private InfoView target;

    public InfoView_ViewBinding(InfoView pTarget, View pSource) {
        target = pTarget;
        // InfoView uses both fields without null checks, so both must be non-null after this runs.
        pTarget.mTopIcon = u44f.ॱ(pSource, R.id.top_icon, "field 'mTopIcon'", ImageView.class);
        pTarget.mContentText = u44f.ॱ(pSource, R.id.content_text, "field 'mContentText'", TextView.class);
    }
}
