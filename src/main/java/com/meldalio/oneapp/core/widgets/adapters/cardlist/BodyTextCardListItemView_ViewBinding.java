package com.meldalio.oneapp.core.widgets.adapters.cardlist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import o.ViewLookup;

public class BodyTextCardListItemView_ViewBinding implements Unbinder {
  private BodyTextCardListItemView target;

  public BodyTextCardListItemView_ViewBinding(BodyTextCardListItemView target, View source) {
    this.target = target;

    // The list_item_card_text_body layout must contain a view with R.id.text from the imported R
    // class.
    target.mText = ViewLookup.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }
}
