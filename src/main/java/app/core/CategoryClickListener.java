package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.addon.categoryaddon.CategoryAddonActivity;

/** A category row's click on the add-on category screen: hands the row's category to the screen's presenter. */
public final class CategoryClickListener implements View.OnClickListener {

    private final CategoryAddonActivity.CategoryItemAdapter adapter;
    private final CategoryListItemModel.CategoryData category;

    public CategoryClickListener(CategoryAddonActivity.CategoryItemAdapter adapter, CategoryListItemModel.CategoryData category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        CategoryAddonActivity activity = (CategoryAddonActivity) adapter.context;
        ((CategoryAddonContract.Presenter) CategoryAddonActivity.presenterFor(activity)).onCategoryClicked(category);
    }
}
