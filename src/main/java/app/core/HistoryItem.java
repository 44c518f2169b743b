/*
 * A row of the top-up history list. HistoryItem passes its Data to ListItem with the flag true and
 * the history view type. Data holds one past top-up record and two flags, selectable and selected,
 * which both start false and change only through their setters.
 */
package app.core;

/** A row of the top-up history card: one past top-up, selectable for deletion. */
public class HistoryItem extends ListItem<HistoryItem.Data> {

    public HistoryItem(Data data) {
        super(data, true);
        setViewType(TopUpResources.ViewTypes.historyItem);
    }

    public static class Data {
        private final TopupHistoryItem details;
        private boolean selectable;
        private boolean selected;

        public Data(TopupHistoryItem details) {
            this.details = details;
        }

        /**
         * The id is read from the wrapped record on every call, so a null record throws
         * NullPointerException here rather than in the constructor.
         */
        public String getId() {
            return details.getId();
        }

        public TopupHistoryItem getDetails() {
            return details;
        }

        public boolean isSelectable() {
            return selectable;
        }

        public void setSelectable(boolean selectable) {
            this.selectable = selectable;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
