package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.addon.categoryaddon.CategoryAddonActivity;
import com.meldalio.oneapp.service.data.entities.service.Offer;

/** An offer row's click on the add-on category screen: hands the row's offer to the screen's presenter. */
public final class CategoryOfferClickListener implements View.OnClickListener {

    private final CategoryAddonActivity.CategoryItemAdapter adapter;
    private final Offer offer;

    public CategoryOfferClickListener(CategoryAddonActivity.CategoryItemAdapter adapter, Offer offer) {
        this.adapter = adapter;
        this.offer = offer;
    }

    @Override
    public void onClick(View view) {
        CategoryAddonActivity activity = (CategoryAddonActivity) adapter.context;
        ((CategoryAddonContract.Presenter) CategoryAddonActivity.presenterOf(activity)).onOfferClicked(offer);
    }
}
