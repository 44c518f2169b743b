/*
 * Bound field that forwards each value to the hint of a single AppEditText held for its lifetime.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.AppEditText;

public final class AppEditTextHintSetter implements FieldBindings.BoundField {

  private final AppEditText text;

  public AppEditTextHintSetter(AppEditText text) {
    this.text = text;
  }

  @Override
  public void set(CharSequence value) {
    text.setHint(value);
  }
}
