/*
 * Fills the activity's five view fields by id from the given root view and clears them again on
 * unbind. Utils.findRequiredViewAsType throws an exception naming the field when a view is missing
 * or has another type. So if the layout drops any of these ids, the screen fails while it is being
 * created.
 */
package com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import butterknife.internal.Utils;

public class SeamlessConnectivityActivity_ViewBinding implements Unbinder {
  private SeamlessConnectivityActivity target;

  public SeamlessConnectivityActivity_ViewBinding(SeamlessConnectivityActivity target, View source) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, app.core.R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mContainer = Utils.findRequiredViewAsType(source, app.core.R.id.container, "field 'mContainer'", ViewGroup.class);
    target.mReadMoreContainer = Utils.findRequiredViewAsType(source, app.core.R.id.read_more_container, "field 'mReadMoreContainer'", ViewGroup.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SeamlessConnectivityActivity target = this.target;
    // The first call sets target to null, so a second unbind throws. The fields are nulled so the
    // views can no longer be reached through the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mProgressBar = null;
    target.mContainer = null;
    target.mReadMoreContainer = null;
    target.mTitle = null;
  }
}
