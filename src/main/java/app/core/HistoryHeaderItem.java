package app.core;

/**
 * The title row of a history card; it tells whether the card's first page still loads.
 */
public class HistoryHeaderItem extends ListItem<CharSequence> {

    protected boolean loading;

    public HistoryHeaderItem(CharSequence title) {
        super(title, true);
        setViewType(R.layout.juvo_title_row);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
