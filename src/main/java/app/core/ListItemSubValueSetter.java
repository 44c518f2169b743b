/*
 * Bound field that writes each value into the sub-value line of one list item with header and
 * footer, held from construction.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.ListItemWithHeaderAndFooter;

public final class ListItemSubValueSetter implements FieldBindings.BoundField {

  private final ListItemWithHeaderAndFooter footer;

  public ListItemSubValueSetter(ListItemWithHeaderAndFooter footer) {
    this.footer = footer;
  }

  @Override
  public void set(CharSequence value) {
    footer.setSubValue(value);
  }
}
