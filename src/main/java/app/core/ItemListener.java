package app.core;

/** A listener of a list's items (the campaign lists' BannerClickListener, untyped). */
@SuppressWarnings("rawtypes")
public interface ItemListener extends BannerClickListener {
}
