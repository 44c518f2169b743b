package app.core;

import com.meldalio.oneapp.eshop.components.webshop.EShopActivity;

/**
 * The injection method of the web shop screen, which casts the component to this type.
 */
public interface EShopComponent {

    void inject(EShopActivity activity);
}
