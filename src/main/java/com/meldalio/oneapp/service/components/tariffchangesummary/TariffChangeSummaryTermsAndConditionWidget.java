package com.meldalio.oneapp.service.components.tariffchangesummary;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import app.core.R;
import app.core.TermsCheckedListener;

/** The terms and conditions of the tariff change summary. */
public final class TariffChangeSummaryTermsAndConditionWidget {

    private TariffChangeSummaryTermsAndConditionWidget() {
    }

    /** The terms row: accepting them is told to the listener (the summary's presenter). */
    public static class TariffChangeSummaryTermsAndConditionView extends LinearLayout {

        /** Told when the terms are accepted or not, and of a link tapped in them. */
        public interface TermsAndConditionListener {

            void onTermsAccepted(boolean accepted);

            void onTermsLinkClicked(String url);
        }

        private final TermsAndConditionListener listener;
        final CheckBox mTermsCheckbox;

        public TariffChangeSummaryTermsAndConditionView(Context context, TermsAndConditionListener listener) {
            super(context);
            this.listener = listener;
            mTermsCheckbox = new CheckBox(context);
            mTermsCheckbox.setText(context.getString(R.string.tariff_change_summary_terms));
            mTermsCheckbox.setOnCheckedChangeListener(new TermsCheckedListener(this));
            addView(mTermsCheckbox);
        }

        public boolean isAccepted() {
            return mTermsCheckbox.isChecked();
        }

        public static void onTermsCheckedChanged(TariffChangeSummaryTermsAndConditionView view) {
            view.listener.onTermsAccepted(view.mTermsCheckbox.isChecked());
        }

        public static void onLinkClicked(TariffChangeSummaryTermsAndConditionView view, String url) {
            view.listener.onTermsLinkClicked(url);
        }
    }
}
