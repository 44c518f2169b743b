/*
 * Sets BodyTextCardListItemView's text field from the view with id text in a given root, requiring
 * it to exist and be a TextView, and nulls that field on unbind, which throws if called a second
 * time.
 */
package com.meldalio.oneapp.core.widgets.adapters.cardlist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import butterknife.internal.Utils;

public class BodyTextCardListItemView_ViewBinding implements Unbinder {
  private BodyTextCardListItemView target;

  public BodyTextCardListItemView_ViewBinding(BodyTextCardListItemView target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    BodyTextCardListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}
