/*
 * Forwards each click on the view it is attached to into
 * MagentaOfferSummaryActivity.onSubmitButtonClicked for the activity given at construction. The
 * clicked View itself is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.banner.components.magentaoffersummary.MagentaOfferSummaryActivity;

public final class MagentaOfferSummaryClickListener implements View.OnClickListener {
    private final MagentaOfferSummaryActivity activity;

    public MagentaOfferSummaryClickListener(MagentaOfferSummaryActivity magentaOfferSummaryActivity) {
        this.activity = magentaOfferSummaryActivity;
    }

    @Override
    public final void onClick(View view) {
        MagentaOfferSummaryActivity.onSubmitButtonClicked(this.activity);
    }
}
