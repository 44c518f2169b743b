package app.core;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * The web shop's navigator: the fragment that shows a shop page.
 */
public class EShopNavigator implements EShopContract.Navigator {

    private final Context context;
    private final EshopBuilder builder;

    public EShopNavigator(Context context, EshopBuilder builder) {
        this.context = context;
        this.builder = builder;
    }

    @Override
    public Fragment createShopFragment(String url) {
        return EShopWebFragment.newInstance(url);
    }
}
