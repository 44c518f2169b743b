/*
 * Shows the header of the tariff confirmation result. The constructor inflates the layout and runs
 * the ScreenVisitor injection, which supplies the language service. bindData then checks the
 * response and every order's completion, and picks the success or the failed title and subtitle.
 * setContentPadding adds the side insets to the horizontal padding.
 */
package com.meldalio.oneapp.service.elements;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.service.api.response.TariffConfirmResponse;

import app.core.ContentPaddable;
import app.core.LanguageService;
import app.core.R;
import app.core.ScreenVisitor;
import app.core.ServiceLocator;

/**
 * The head of the confirmed tariff change: all orders carried out, or some of them failed, or no
 * answer at all (the confirmation did not reach the back end).
 */
public class TariffConfirmSuccessHeaderListItemView extends LinearLayout implements ContentPaddable<TariffConfirmResponse> {

    /**
     * Set by the ScreenVisitor call at the end of the constructor; bindData reads it without a
     * null check.
     */
    public LanguageService mLanguageService;

    private final TextView mTitle;
    private final TextView mSubtitle;

    public TariffConfirmSuccessHeaderListItemView(Context context) {
        this(context, null);
    }

    public TariffConfirmSuccessHeaderListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_type_confirmation_header, this);
        mTitle = findViewById(R.id.tariff_confirm_success_title);
        mSubtitle = findViewById(R.id.tariff_confirm_success_subtitle);
        ((ScreenVisitor) ServiceLocator.getComponent()).visit(this);
    }

    @Override
    public void bindData(TariffConfirmResponse response) {
        // A null response or a null order list counts as failed at once, so the loop below never
        // iterates over null.
        boolean failed = response == null || response.getOrders() == null;
        if (!failed) {
            for (TariffConfirmResponse.Order order : response.getOrders()) {
                // Any order without a completion, or with an unsuccessful one, turns the whole
                // header to failed, and |= keeps it failed. For example, with three orders and the
                // second incomplete, failed ends true. An empty order list leaves it false, so the
                // success texts show.
                failed |= order.getCompletion() == null || !order.getCompletion().isSuccess();
            }
        }
        mTitle.setText(mLanguageService.getString(failed ? R.string.tariff_confirm_pending_success__title_failed
                : R.string.tariff_confirm_pending_success__title));
        mSubtitle.setText(mLanguageService.getString(failed ? R.string.tariff_confirm_pending_success__subtitle_failed
                : R.string.tariff_confirm_pending_success__subtitle));
    }

    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
        // For example, horizontal 16, left 8, right 0 and vertical 12 give the padding 24, 12, 16,
        // 12.
        setPadding(left + horizontalPadding, verticalPadding, right + horizontalPadding, verticalPadding);
    }
}
