/*
 * Shows one billing account as a list row. The constructor inflates the row layout into this view
 * and binds its container, icon, name and id views. bind then fills them from a BillingAccount,
 * and setContentPadding puts padding on the inner container instead of on the row.
 */
package com.meldalio.oneapp.billing.components.allbillingaccountlisting.elements;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.billing.data.entity.bill.BillingAccount;

import app.core.AddonDataView;
import app.core.AnimationFactory;
import app.core.LanguageService;
import app.core.ListItem;
import app.core.BillingScreenResourceIds;

@SuppressLint("ViewConstructor")
public class BillingAccountListItemView extends LinearLayout implements AddonDataView {
    @BindView(BillingScreenResourceIds.Ids.CONTAINER)
    ConstraintLayout mContainer;
    @BindView(BillingScreenResourceIds.Ids.IMAGE_ICON)
    ImageView mImageIcon;
    @BindView(BillingScreenResourceIds.Ids.NAME_TEXT)
    TextView mNameText;
    @BindView(BillingScreenResourceIds.Ids.ID_TEXT)
    TextView mIdText;

    protected LanguageService languageService;
    protected final AnimationFactory imageLoader;

    public BillingAccountListItemView(Context pContext, LanguageService languageService, AnimationFactory imageLoader) {
        super(pContext);
        this.imageLoader = imageLoader;
        this.languageService = languageService;
        ButterKnife.bind(inflate(pContext, BillingScreenResourceIds.Layouts.BILLING_ACCOUNT_LIST_ITEM, this));
        // Clears the row's own padding so that spacing comes from the inner container's padding
        // set through setContentPadding.
        setPadding(0, 0, 0, 0);
    }

    @Override
    public final void onRefresh(ListItem.ItemListener listener) {
        //no need at the moment
    }

    @Override
    public void setContentPadding(int pLeft, int pTop, int pRight, int pBottom) {
        mContainer.setPadding(pLeft, pTop, pRight, pBottom);
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void bind(Object pItem) {
        // The cast runs before the null check, so a null item gets through it and returns with the
        // row's texts and icon left as they were, while a non-null item that is not a
        // BillingAccount throws ClassCastException.
        BillingAccount account = (BillingAccount) pItem;
        if (account == null) {
            return;
        }
        mNameText.setText(account.getName());
        String businessId = account.getBusinessId();
        // The business id is shown when it has at least one character, otherwise the account id;
        // for example a business id of "" or null shows getId() instead.
        mIdText.setText(businessId != null && !businessId.isEmpty() ? account.getBusinessId() : account.getId());
        Bitmap img = imageLoader.createIcon(BillingScreenResourceIds.Drawables.ACCOUNT_ICON, BillingScreenResourceIds.Colors.ACCOUNT_ICON_PRIMARY,
                BillingScreenResourceIds.Colors.ACCOUNT_ICON_SECONDARY);
        // When createIcon gives no bitmap the icon is hidden rather than left showing an earlier
        // image, and a later bitmap makes it visible again.
        if (img == null) {
            mImageIcon.setVisibility(GONE);
        } else {
            mImageIcon.setImageBitmap(img);
            mImageIcon.setVisibility(VISIBLE);
        }
    }
}
