package app.core;

/**
 * One row of a sectioned list: the data it shows and the view type (a layout id or an item type
 * constant) by which the adapter creates and binds its view.
 *
 * @param <T> the data type
 */
public class ListItem<T> {

    /**
     * How the adapter frames the item's view.
     */
    public enum ViewStyle {
        DEFAULT,
        NONE
    }

    /**
     * Where the item sits in its section.
     */
    public enum ItemListener {
        FIRST,
        MIDDLE,
        LAST,
        SINGLE
    }

    public T data;

    public int viewType;

    /**
     * Set by the adapter for the last item of a section.
     */
    public boolean isLast;

    /**
     * Where the item sits in its run of items, set by the list adapter.
     */
    public ItemListener position;

    protected final boolean mCardStyle;

    protected ViewStyle mViewStyle = ViewStyle.DEFAULT;

    protected boolean mClickable;

    protected boolean mShowDivider;

    protected int mTopPadding;

    protected int mBottomPadding;

    protected int mSpacingRes;

    protected boolean mEmphasized;

    protected String mContentDescription;

    public ListItem(T data, boolean cardStyle) {
        this.data = data;
        this.mCardStyle = cardStyle;
    }

    /** Whether the item spans the list's full width, without the card frame. */
    protected boolean mFullWidth;

    public void setFullWidth(boolean fullWidth) {
        this.mFullWidth = fullWidth;
    }

    /** Whether the row stays in place while the rows of its card change. */
    protected boolean mSticky;

    public void setSticky(boolean sticky) {
        this.mSticky = sticky;
    }

    public boolean isSticky() {
        return mSticky;
    }

    public T getData() {
        return data;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public ViewStyle getViewStyle() {
        return mViewStyle;
    }

    public void setViewStyle(ViewStyle viewStyle) {
        this.mViewStyle = viewStyle;
    }

    public boolean isClickable() {
        return mClickable;
    }

    public void setClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    public boolean isShowDivider() {
        return mShowDivider;
    }

    /** Called as the row's view is bound to this item; an item that tracks its showing overrides it. */
    public void onBind() {
    }

    public void setShowDivider(boolean showDivider) {
        this.mShowDivider = showDivider;
    }

    public int getTopPadding() {
        return mTopPadding;
    }

    public void setTopPadding(int topPadding) {
        this.mTopPadding = topPadding;
    }

    public int getBottomPadding() {
        return mBottomPadding;
    }

    public void setBottomPadding(int bottomPadding) {
        this.mBottomPadding = bottomPadding;
    }

    public int getSpacingRes() {
        return mSpacingRes;
    }

    public void setSpacingRes(int spacingRes) {
        this.mSpacingRes = spacingRes;
    }

    public boolean isEmphasized() {
        return mEmphasized;
    }

    public void setEmphasized(boolean emphasized) {
        this.mEmphasized = emphasized;
    }

    public String getContentDescription() {
        return mContentDescription;
    }

    public void setContentDescription(String contentDescription) {
        this.mContentDescription = contentDescription;
    }
}
