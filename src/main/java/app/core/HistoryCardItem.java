/*
 * Wraps one history entry as a list item view model that uses the history item layout and turns on
 * a divider with a set height and start and end insets. The nested HistoryItemData holds the
 * entry's date, description, subject, type and position, and JuvoHistoryPresenter builds one per
 * loaded history item.
 */
package app.core;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.service.data.entities.juvohistory.JuvoHistoryItem;

import org.joda.time.DateTime;

public final class HistoryCardItem extends BaseItemViewModel<HistoryCardItem.HistoryItemData> {

    public HistoryCardItem(HistoryItemData item) {
        super(item);
        setLayoutRes(ServiceScreenResourceIds.AnalyticsScreen.juvoHistoryItem);
        setDividerEnabled(true);
        setDividerHeight(ServiceScreenResourceIds.DimenIds.dividerHeight);
        setDividerInsets(new Pair<>(ServiceScreenResourceIds.DimenIds.dividerInsetStart, ServiceScreenResourceIds.DimenIds.dividerInsetEnd) );
    }

    public static final class HistoryItemData {

        protected DateTime date;

        protected String description;

        protected String subject;

        protected JuvoHistoryItem.Type type;

        /**
         * Position of the entry across the loaded history, starting at 1. JuvoHistoryPresenter
         * increments its count before building each item, so three items after five earlier ones
         * get 6, 7 and 8.
         */
        protected int index;

        public HistoryItemData(DateTime date, String description, String subject, JuvoHistoryItem.Type type, int index) {
            this.date = date;
            this.description = description;
            this.subject = subject;
            this.type = type;
            this.index = index;
        }

        public DateTime getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        public String getSubject() {
            return subject;
        }

        public JuvoHistoryItem.Type getType() {
            return type;
        }
    }
}
