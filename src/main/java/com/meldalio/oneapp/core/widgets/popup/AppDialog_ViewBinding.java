package com.meldalio.oneapp.core.widgets.popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import o.ViewLookup;

public class AppDialog_ViewBinding implements Unbinder {
  private AppDialog target;

  public AppDialog_ViewBinding(AppDialog target, View source) {
    this.target = target;

    target.mHeaderText = ViewLookup.findRequiredViewAsType(source, R.id.header_text, "field 'mHeaderText'", TextView.class);
    target.mContentText = ViewLookup.findRequiredViewAsType(source, R.id.content_text, "field 'mContentText'", TextView.class);
    target.mPositiveButton = ViewLookup.findRequiredViewAsType(source, R.id.positive_button, "field 'mPositiveButton'", AppButton.class);
    target.mNegativeButton = ViewLookup.findRequiredViewAsType(source, R.id.negative_button, "field 'mNegativeButton'", AppButton.class);
    // setLoading switches between these two containers, so both ids must be in dialog_app_default.
    target.mContentContainer = ViewLookup.findRequiredViewAsType(source, R.id.container_content, "field 'mContentContainer'", ViewGroup.class);
    target.mProgressBarContainer = ViewLookup.findRequiredViewAsType(source, R.id.container_progress_bar, "field 'mProgressBarContainer'", ViewGroup.class);
  }
}
