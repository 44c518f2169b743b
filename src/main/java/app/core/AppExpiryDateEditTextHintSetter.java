/*
 * Bound field that forwards each value to the hint of one expiry-date edit text, kept from
 * construction onward.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.AppExpiryDateEditText;

public final class AppExpiryDateEditTextHintSetter implements FieldBindings.BoundField {

  private final AppExpiryDateEditText text;

  public AppExpiryDateEditTextHintSetter(AppExpiryDateEditText text) {
    this.text = text;
  }

  @Override
  public void set(CharSequence value) {
    text.setHint(value);
  }
}
