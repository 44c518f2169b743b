/*
 * A FrameLayout row that inflates its layout into itself and binds a category's name and add-on
 * count into two text views. It also applies the padding the list asks for.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

/** A category row of the add-on category screen: the category's name and how many add-ons it holds. */
public class CategoryListItemView extends FrameLayout implements ContentPaddable<CategoryListItemModel.CategoryData> {

    public final View mDivider;
    private final TextView mName;
    private final TextView mCount;

    public CategoryListItemView(Context context, IServiceCmsSettings config) {
        super(context);
        // attachToRoot true makes this view the parent of the inflated layout, so the findViewById
        // calls below find its children.
        LayoutInflater.from(context).inflate(R.layout.service_addon_category_item, this, true);
        mDivider = findViewById(R.id.service_addon_row_divider);
        mName = findViewById(R.id.service_addon_row_name);
        mCount = findViewById(R.id.service_addon_row_detail);
    }

    @Override
    public void bindData(CategoryListItemModel.CategoryData data) {
        mName.setText(data != null ? data.name : null);
        // The count is shown as plain digits, so 4 becomes "4". A null category clears both texts.
        mCount.setText(data != null ? String.valueOf(data.count) : null);
    }

    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
        setPadding(left, verticalPadding, right, verticalPadding);
    }
}
