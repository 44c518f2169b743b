package app.core;

import android.view.View;

/** The last row of a paged card: a button that loads the next page, or its loading text. */
public class LoadMoreItem extends ListItem<LoadMoreItem.Data> {

    public LoadMoreItem(Data data) {
        super(data, true);
        setViewType(TopUpResources.ViewTypes.loadMoreButton);
    }

    public void setLoading(boolean loading) {
        data.loading = loading;
    }

    public boolean isLoading() {
        return data.loading;
    }

    public static class Data {
        public final CharSequence text;
        public final CharSequence loadingText;
        public final View.OnClickListener listener;
        boolean loading;

        public Data(CharSequence text, CharSequence loadingText, View.OnClickListener listener) {
            this.text = text;
            this.loadingText = loadingText;
            this.listener = listener;
        }

        public boolean isLoading() {
            return loading;
        }
    }
}
