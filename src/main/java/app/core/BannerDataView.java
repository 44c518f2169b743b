package app.core;

/** A campaign view: shows the campaign (bindData does the same) and tracks that it is seen. */
public interface BannerDataView<T> extends ContentPaddable<T> {

    void showBanner(T banner);

    void trackBannerDisplayed();

    @Override
    default void bindData(T data) {
        showBanner(data);
    }
}
