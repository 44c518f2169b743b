/*
 * Connects the six view fields of an AppDialog to views in a given root and later disconnects
 * them. The constructor looks up the header text, content text, both buttons and the two
 * containers by id, with ButterKnife's Utils throwing if a view is absent or of the wrong class.
 * unbind nulls the same six fields and throws if the binding was already cleared.
 */
package com.meldalio.oneapp.core.widgets.popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class AppDialog_ViewBinding implements Unbinder {
  private AppDialog target;

  public AppDialog_ViewBinding(AppDialog target, View source) {
    this.target = target;

    target.mHeaderText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'mHeaderText'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'mContentText'", TextView.class);
    target.mPositiveButton = Utils.findRequiredViewAsType(source, R.id.positive_button, "field 'mPositiveButton'", AppButton.class);
    target.mNegativeButton = Utils.findRequiredViewAsType(source, R.id.negative_button, "field 'mNegativeButton'", AppButton.class);
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.container_content, "field 'mContentContainer'", ViewGroup.class);
    target.mProgressBarContainer = Utils.findRequiredViewAsType(source, R.id.container_progress_bar, "field 'mProgressBarContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    AppDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind fails the null check above instead
    // of touching the dialog again.
    this.target = null;

    target.mHeaderText = null;
    target.mContentText = null;
    target.mPositiveButton = null;
    target.mNegativeButton = null;
    target.mContentContainer = null;
    target.mProgressBarContainer = null;
  }
}
