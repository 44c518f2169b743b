/*
 * Shows one bundle as a list row with a name, an optional icon and a delete button. The
 * constructor inflates the row layout into this view and binds the child view fields, and bindItem
 * then fills the row from a Bundle. The public setters change single parts of the row and can be
 * called again after bindItem. For a non-null bundle, bindItem hides the delete button and the
 * right arrow, so a caller that wants either one must set it after binding.
 */
package com.meldalio.oneapp.service.components.landing.elements;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.R;
import com.meldalio.oneapp.service.data.entities.profile.Bundle;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.BundleType;

import o.ComponentBinder;
import o.IconProvider;

/**
 * The only constructor takes a Context and an IconProvider, so none of the standard view
 * constructors exist and the lint warning about them is suppressed.
 */
@SuppressLint("ViewConstructor")
public class BundleListItemView extends LinearLayout
        implements ComponentBinder {
    /**
     * Supplies the bitmaps that bindItem draws; it is set once in the constructor.
     */
    private IconProvider iconProvider;

    @BindView
    ViewGroup mContainer;

    @BindView
    TextView mNameText;

    @BindView
    TextView mSecondaryDesc;

    @BindView
    ImageView mIconImage;

    @BindView
    ImageView mRightArrowImage;

    @BindView
    public View mDividerView;

    @BindView
    public FrameLayout mDeleteButton;

    @BindView
    public ImageButton mDeleteImage;

    @Override
    public final void bindItem(Object pItem) {

        // An item that is not a Bundle throws ClassCastException here, while a null item passes
        // the cast and leaves the row unchanged.
        Bundle bundle = (Bundle) pItem;

        if (bundle != null) {

            setName(bundle.getName());
            setDeletable(false);
            mRightArrowImage.setVisibility(GONE);
            // MAGENTA_1 bundles get their own icon, and every other type, including a null type
            // because of the == test, gets the default package icon; both use the same color.
            int bundleErrorMagenta1Icon = R.drawable.magenta_11_gray;
            int bundleErrorDefaultIcon = R.drawable.ic_default_package_light;
            if (bundle.getType() == BundleType.MAGENTA_1) {
                setIcon(iconProvider.getIcon(bundleErrorMagenta1Icon, R.color.dusk, -1));
            } else {
                setIcon(iconProvider.getIcon(bundleErrorDefaultIcon, R.color.dusk, -1));
            }
        }
    }

    public BundleListItemView(Context pContext, IconProvider iconProvider) {
        super(pContext);

        this.iconProvider = iconProvider;

        // Inflating with this as the root puts the layout's views under this LinearLayout, where
        // ButterKnife.bind then looks them up as required views.
        LayoutInflater inflater = LayoutInflater.from(pContext);
        inflater.inflate(R.layout.component_landing_bundle_list_item, this);

        ButterKnife.bind(this);

    }

    @Override
    public void setContentPadding(int pLeft, int pTop, int pRight, int pBottom) {
        mContainer.setPadding(pLeft, pTop, pRight, pBottom);
    }

    public void setName(CharSequence name) {
        mNameText.setText(name);
    }

    public void setSecondaryDesc(CharSequence secondaryDesc) {
        mSecondaryDesc.setText(secondaryDesc);
    }

    public final void setDeletable(boolean deletable) {
        mDeleteButton.setVisibility(deletable ? VISIBLE : View.GONE);
    }

    /**
     * A null bitmap hides the icon with GONE, so the row closes up the icon's space instead of
     * showing an empty image.
     */
    public void setIcon(Bitmap image) {
        if (image == null) {
            mIconImage.setVisibility(GONE);
        } else {
            mIconImage.setImageBitmap(image);
            mIconImage.setVisibility(VISIBLE);
        }
    }

    /**
     * The listener goes on mDeleteButton, which can only be tapped while setDeletable(true) keeps
     * it visible.
     */
    public void setOnDisconnectButtonClickListener(OnClickListener listener) {
        mDeleteButton.setOnClickListener(listener);
    }

}
