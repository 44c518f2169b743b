package app.core;

public final class SupportFormConfig extends ListItem<SupportFormConfigData> {

    /**
     * Instantiates a new support form config item.
     *
     * @param data the data
     */
    public SupportFormConfig(SupportFormConfigData data) {
        super(data, false);
        // Plain list item for the support form layout, with a divider, large top padding and
        // medium bottom padding.
        setViewStyle(ListItem.ViewStyle.NONE);
        setViewType(HelpResources.Layouts.supportFormItem);
        setShowDivider(true);
        setTopPadding(HelpResources.Dimens.spacingLarge);
        setBottomPadding(HelpResources.Dimens.spacingMedium);
    }
}
