/*
 * Forwards each click on the view it is attached to into
 * MagentaOffersBannerActivity.onSubmitButtonClicked for the activity given at construction. The
 * clicked View itself is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.banner.components.magentaoffersbanner.MagentaOffersBannerActivity;

public final class MagentaOffersBannerClickListener implements View.OnClickListener {
    private final MagentaOffersBannerActivity activity;

    public MagentaOffersBannerClickListener(MagentaOffersBannerActivity magentaOffersBannerActivity) {
        this.activity = magentaOffersBannerActivity;
    }

    @Override
    public final void onClick(View view) {
        MagentaOffersBannerActivity.onSubmitButtonClicked(this.activity);
    }
}
