/*
 * Connects StaticContentCardListItemView's six @BindView fields to the child views of an inflated
 * layout, and later disconnects them. ButterKnife.bind looks up this class by the target's name
 * with a _ViewBinding suffix. The constructor fills the fields, and unbind nulls them.
 */
package com.meldalio.oneapp.service.elements.StaticContentCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.ServiceScreenResourceIds;
import butterknife.internal.Utils;

public class StaticContentCardListItemView_ViewBinding implements Unbinder {
    private StaticContentCardListItemView target;

    /**
     * Each lookup throws if the id is missing from source or the view has a different class, so a
     * layout lacking any of the six views fails at bind time instead of later.
     */
    public StaticContentCardListItemView_ViewBinding(StaticContentCardListItemView target, View source) {
        this.target = target;

        target.mContainer = Utils.findRequiredViewAsType(source, ServiceScreenResourceIds.ViewId.CONTAINER, "field 'mContainer'", LinearLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, ServiceScreenResourceIds.ViewId.TITLE, "field 'mTitle'", TextView.class);
        target.mBody = Utils.findRequiredViewAsType(source, ServiceScreenResourceIds.ViewId.BODY, "field 'mBody'", TextView.class);
        target.mInfoButton = Utils.findRequiredViewAsType(source, ServiceScreenResourceIds.ViewId.INFO_BUTTON, "field 'mInfoButton'", LinearLayout.class);
        target.mArrow = Utils.findRequiredViewAsType(source, ServiceScreenResourceIds.ViewId.ARROW, "field 'mArrow'", ImageView.class);
        target.mTextInfo = Utils.findRequiredViewAsType(source, ServiceScreenResourceIds.ViewId.TEXT_INFO, "field 'mTextInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nulling target before the fields means a second unbind call hits the null check and
        // throws instead of silently succeeding.
        StaticContentCardListItemView bound = target;
        if (bound == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        bound.mContainer = null;
        bound.mTitle = null;
        bound.mBody = null;
        bound.mInfoButton = null;
        bound.mArrow = null;
        bound.mTextInfo = null;
    }

}
