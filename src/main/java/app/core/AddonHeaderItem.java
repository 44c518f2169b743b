/*
 * List item for an addon header row: clickable, drawn with the addon status view type and given
 * the addon header spacing.
 */
package app.core;

public final class AddonHeaderItem
  extends ListItem<AddonItem.AddonItemData>
{
  public AddonHeaderItem(AddonItem.AddonItemData itemData)
  {
    super(itemData, false);
    setViewType(ServiceScreenResourceIds.AnalyticsScreen.addonStatusView);
    setClickable(true);
    setSpacingRes(ServiceScreenResourceIds.DimenIds.addonHeaderSpacing);
  }
}
