/*
 * Wires the three bound child views of a JuvoLoanListItemView: the constructor looks each one up
 * by id in source and assigns it to the target's field, and unbind clears them again.
 */
package com.meldalio.oneapp.payment.elements;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.R;

public class JuvoLoanListItemView_ViewBinding implements Unbinder {
  private JuvoLoanListItemView target;

  public JuvoLoanListItemView_ViewBinding(JuvoLoanListItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type.
    target.selectedRadioButtonadio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'selectedRadioButtonadio'", RadioButton.class);
    target.mListItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'mListItem'", LinearLayout.class);
    target.mJuvoInfoCta = Utils.findRequiredViewAsType(source, R.id.juvo_info_cta, "field 'mJuvoInfoCta'", AppButton.class);
  }

  @Override
  public void unbind() {
    JuvoLoanListItemView target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedRadioButtonadio = null;
    target.mListItem = null;
    target.mJuvoInfoCta = null;
  }
}
