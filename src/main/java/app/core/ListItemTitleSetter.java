/*
 * Bound field that writes each value into the title of one list item with header and footer, held
 * from construction.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.ListItemWithHeaderAndFooter;

public final class ListItemTitleSetter implements FieldBindings.BoundField {

  private final ListItemWithHeaderAndFooter footer;

  public ListItemTitleSetter(ListItemWithHeaderAndFooter footer) {
    this.footer = footer;
  }

  @Override
  public void set(CharSequence value) {
    footer.setTitle(value);
  }
}
