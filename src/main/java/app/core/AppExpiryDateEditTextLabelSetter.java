/*
 * Bound field that forwards each value to the label of one expiry-date edit text, kept from
 * construction onward.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.AppExpiryDateEditText;

public final class AppExpiryDateEditTextLabelSetter implements FieldBindings.BoundField {

  private final AppExpiryDateEditText text;

  public AppExpiryDateEditTextLabelSetter(AppExpiryDateEditText text) {
    this.text = text;
  }

  @Override
  public void set(CharSequence value) {
    text.setLabel(value);
  }
}
