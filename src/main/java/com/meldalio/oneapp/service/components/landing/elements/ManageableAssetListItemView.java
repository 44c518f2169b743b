/*
 * Shows one manageable asset as a list row with a label line, a name line and a category line.
 * bindData picks the displayed name: formatted through the phone number tool when one is given,
 * raw otherwise. When the label is missing or empty, the label line shows that name instead.
 * Compact rows and assets without a category hide the category line. setContentPadding puts the
 * outer padding on the inner container, not on the row itself.
 */
package com.meldalio.oneapp.service.components.landing.elements;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.core.utils.ContactService;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;

import app.core.AnimationFactory;
import app.core.ContentPaddable;
import app.core.PhoneNumberTool;
import app.core.R;

/**
 * A row of the services list: the service's label, its name (a mobile number formatted for
 * display) and its category; the arrow shows that the row opens the service.
 */
@SuppressLint("ViewConstructor")
public class ManageableAssetListItemView extends LinearLayout implements ContentPaddable<ManageableAsset> {

    private final PhoneNumberTool phoneNumberTool;
    private final AnimationFactory iconFactory;
    private final ContactService contactService;
    /**
     * Fixed at construction; in bindData it only decides whether the category line is visible.
     */
    private final boolean compact;

    public final ViewGroup mContainer;
    public final View mArrow;
    private final TextView mLabel;
    private final TextView mName;
    private final TextView mCategory;

    public ManageableAssetListItemView(Context context, PhoneNumberTool phoneNumberTool, AnimationFactory iconFactory,
                                       ContactService contactService) {
        this(context, phoneNumberTool, iconFactory, contactService, false);
    }

    /** compact: the row without its category line. */
    public ManageableAssetListItemView(Context context, PhoneNumberTool phoneNumberTool, AnimationFactory iconFactory,
                                       ContactService contactService, boolean compact) {
        super(context);
        this.phoneNumberTool = phoneNumberTool;
        this.iconFactory = iconFactory;
        this.contactService = contactService;
        this.compact = compact;
        setOrientation(VERTICAL);
        inflate(context, R.layout.services_asset_item, this);
        mContainer = findViewById(R.id.services_asset_container);
        mArrow = findViewById(R.id.services_asset_arrow);
        mLabel = findViewById(R.id.services_asset_label);
        mName = findViewById(R.id.services_asset_name);
        mCategory = findViewById(R.id.services_asset_category);
    }

    @Override
    public void bindData(ManageableAsset asset) {
        // A null asset leaves every line showing what the previous bind set.
        if (asset == null) {
            return;
        }
        String name = phoneNumberTool != null ? asset.getFormattedName(phoneNumberTool) : asset.getName();
        String label = asset.getLabel();
        // Example: with a null or empty label and the name "Work phone", both the label line and
        // the name line read "Work phone".
        mLabel.setText(label != null && !label.isEmpty() ? label : name);
        mName.setText(name);
        mCategory.setText(asset.getCategory() != null ? asset.getCategory().name() : null);
        // When compact, the category text is still set and only hidden. An asset without a
        // category leaves the text null and the line gone.
        mCategory.setVisibility(compact || asset.getCategory() == null ? GONE : VISIBLE);
    }

    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
        // verticalPadding goes to both top and bottom; left and right are used as given.
        mContainer.setPadding(left, verticalPadding, right, verticalPadding);
    }
}
