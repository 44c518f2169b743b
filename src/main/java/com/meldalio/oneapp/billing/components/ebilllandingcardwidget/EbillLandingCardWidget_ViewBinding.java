/*
 * Links the landing card's two container fields to their views by id and clears them on unbind. A
 * second unbind throws, because the target is cleared the first time.
 */
package com.meldalio.oneapp.billing.components.ebilllandingcardwidget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import app.core.R;
import butterknife.internal.Utils;

public class EbillLandingCardWidget_ViewBinding implements Unbinder
{
    private EbillLandingCardWidget target;

    public EbillLandingCardWidget_ViewBinding(EbillLandingCardWidget target, View source)
    {
        this.target = target;
        // Both views are required; a missing id or wrong type throws during binding rather than
        // leaving the field null.
        target.mCardContainer = Utils.findRequiredViewAsType(source, R.id.card_container, "field 'mCardContainer'", FrameLayout.class);
        target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        EbillLandingCardWidget target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCardContainer = null;
        target.mMainContainer = null;
    }
}
