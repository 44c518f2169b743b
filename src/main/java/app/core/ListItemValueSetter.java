/*
 * Bound field that writes each value into the main value of one list item with header and footer,
 * held from construction.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.ListItemWithHeaderAndFooter;

public final class ListItemValueSetter implements FieldBindings.BoundField {

  private final ListItemWithHeaderAndFooter footer;

  public ListItemValueSetter(ListItemWithHeaderAndFooter footer) {
    this.footer = footer;
  }

  @Override
  public void set(CharSequence value) {
    footer.setValue(value);
  }
}
