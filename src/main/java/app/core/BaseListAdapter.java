package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

/**
 * Creates and binds the views of a list's rows; the list adapter asks it for each row. A row's
 * view type is the layout id it shows, so a subclass makes its own views for some types and
 * leaves the others here: the layout is inflated and a card list item view is bound to the row's
 * data.
 */
public class BaseListAdapter {

    protected final Context context;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    public View createItemView(Context context, ListItem.ViewStyle itemStyle, int viewType) {
        return LayoutInflater.from(context).inflate(viewType, null, false);
    }

    public void bindItemView(View view, ListItem item) {
        if (item != null && view instanceof ContentPaddable) {
            ((ContentPaddable) view).bind(item.data);
        }
    }

    /**
     * Updates the part of a row that the payloads of a change name; the row is not bound anew.
     */
    public void bindItemPayloads(View view, ListItem item, List<Object> payloads) {
    }
}
