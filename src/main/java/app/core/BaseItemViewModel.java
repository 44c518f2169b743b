package app.core;

import com.meldalio.oneapp.core.utils.Pair;

/**
 * A list row's model of the list framework's other version: a {@link ListItem} whose setters name
 * the row's layout (its view type) and its divider.
 *
 * @param <T> the row's data type
 */
public class BaseItemViewModel<T> extends ListItem<T> {

    /** The divider's height (a dimension resource); 0 for none. */
    protected int dividerResId;
    /** The divider's start and end insets (dimension resources), or null. */
    protected Pair<Integer, Integer> dividerInsets;
    protected int marginResId;
    protected int backgroundResId;

    public BaseItemViewModel(T data) {
        super(data, false);
    }

    /** The layout the row shows, which is its view type. */
    public void setLayoutId(int layoutId) {
        setViewType(layoutId);
    }

    public void setLayoutResId(int layoutId) {
        setViewType(layoutId);
    }

    public void setLayoutRes(int layoutId) {
        setViewType(layoutId);
    }

    public void setScreen(int layoutId) {
        setViewType(layoutId);
    }

    public void setAnalyticsScreen(int layoutId) {
        setViewType(layoutId);
    }

    public void setContentDescriptionResourceId(int layoutId) {
        setViewType(layoutId);
    }

    public void setHeader(int layoutId) {
        setViewType(layoutId);
    }

    public void setDividerEnabled(boolean enabled) {
        setShowDivider(enabled);
    }

    public boolean isDividerEnabled() {
        return isShowDivider();
    }

    public void setDividerResource(int dimenResId) {
        this.dividerResId = dimenResId;
    }

    public void setDividerHeight(int dimenResId) {
        this.dividerResId = dimenResId;
    }

    public int getDividerResource() {
        return dividerResId;
    }

    public void setDividerInsets(Pair<Integer, Integer> insets) {
        this.dividerInsets = insets;
    }

    public Pair<Integer, Integer> getDividerInsets() {
        return dividerInsets;
    }

    public void setMarginResId(int marginResId) {
        this.marginResId = marginResId;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }
}
