/*
 * Shared stateless mapper that casts a View to ListItemWithHeaderAndFooter and returns the bound
 * field built by a static application helper; other view types fail the cast.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.widgets.ListItemWithHeaderAndFooter;

public final class ListItemWithHeaderAndFooterBinder implements FieldBindings.ViewMapper {

  public static final ListItemWithHeaderAndFooterBinder INSTANCE = new ListItemWithHeaderAndFooterBinder();

  @Override
  public FieldBindings.BoundField map(View view) {
    return TelekomApplication.bindListItemWithHeaderAndFooter((ListItemWithHeaderAndFooter) view);
  }
}
