/*
 * Bound field that writes each value into the label text, not the button text, of one
 * ButtonRowView.
 */
package app.core;

import com.meldalio.oneapp.service.elements.ButtonRowView;

public final class ButtonRowViewLabelTextSetter implements FieldBindings.BoundField {

  private final ButtonRowView view;

  public ButtonRowViewLabelTextSetter(ButtonRowView view) {
    this.view = view;
  }

  @Override
  public void set(CharSequence value) {
    view.setLabelText(value);
  }
}
