package app.core;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.widgets.MultiColumnListItem;

/**
 * Holds no state, so the shared instance below can be reused.
 */
public final class MultiColumnListItemBinder2 implements FieldBindings.ViewMapper {

  public static final MultiColumnListItemBinder2 INSTANCE = new MultiColumnListItemBinder2();

  @Override
  public FieldBindings.BoundField map(View view) {
    return TelekomApplication.bindMultiColumnListItem((MultiColumnListItem) view);
  }
}
