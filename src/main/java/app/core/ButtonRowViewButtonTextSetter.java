/*
 * Bound field that writes each value into the button text, not the label, of one ButtonRowView.
 */
package app.core;

import com.meldalio.oneapp.service.elements.ButtonRowView;

public final class ButtonRowViewButtonTextSetter implements FieldBindings.BoundField {

  private final ButtonRowView view;

  public ButtonRowViewButtonTextSetter(ButtonRowView view) {
    this.view = view;
  }

  @Override
  public void set(CharSequence value) {
    view.setButtonText(value);
  }
}
