/*
 * Bound field that forwards each value to the label of a single AppEditText held for its lifetime.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.AppEditText;

public final class AppEditTextLabelSetter implements FieldBindings.BoundField {

  private final AppEditText text;

  public AppEditTextLabelSetter(AppEditText text) {
    this.text = text;
  }

  @Override
  public void set(CharSequence value) {
    text.setLabel(value);
  }
}
