package app.core;

import com.meldalio.oneapp.service.elements.StaticContentCard.StaticContentCardListItemView;

/**
 * A list row of a static content card (StaticContentCardListItemView): its data is the tile's
 * title, HTML body, link action and whether the body may be expanded.
 */
public class CardContent extends ListItem<CardContent.InfoTileItemBuilder> {

    public CardContent(InfoTileItemBuilder tile) {
        super(tile, true);
        setViewType(ServiceScreenResourceIds.AnalyticsScreen.CONTENT_CARD_LAYOUT);
    }

    /** The content of one info tile. */
    public static class InfoTileItemBuilder {

        private final CharSequence title;
        private final CharSequence body;
        /** Told the address of a link tapped in the body. */
        public final StaticContentCardListItemView.ActionListener actionListener;
        private final boolean hasInfo;

        public InfoTileItemBuilder(CharSequence title, CharSequence body,
                StaticContentCardListItemView.ActionListener actionListener, boolean hasInfo) {
            this.title = title;
            this.body = body;
            this.actionListener = actionListener;
            this.hasInfo = hasInfo;
        }

        public CharSequence getTitle() {
            return title;
        }

        public CharSequence getBody() {
            return body;
        }

        public boolean hasInfo() {
            return hasInfo;
        }
    }
}
