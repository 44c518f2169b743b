/*
 * A card that inflates its layout into itself and gives the list code access to only its report
 * button's click listener.
 */
package com.meldalio.oneapp.helpandsupport.components.cardlistitem;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.core.R;

/**
 * The card that opens the support form to report a new issue.
 */
public class ReportAnIssueListItemView extends FrameLayout {

    private final View mReportButton;

    public ReportAnIssueListItemView(Context context) {
        super(context);
        inflate(context, R.layout.layout_report_issue_card, this);
        mReportButton = findViewById(R.id.report_issue_button);
    }

    /**
     * Replaces any listener set earlier on the button. The rest of the card keeps whatever click
     * handling the layout gives it.
     */
    public void setReportButtonClickListener(View.OnClickListener listener) {
        mReportButton.setOnClickListener(listener);
    }
}
