/*
 * Shows one row of the tariff confirmation result. The If holder carries the order and an optional
 * service name, and bindData turns them into the name line and a status line. The status is "done"
 * only when the order's completion exists and reports success. In every other case it is the
 * failure text, filled with the error message or an empty string. The constructor inflates the
 * layout, looks up both text views, then passes itself to visitPage.
 */
package com.meldalio.oneapp.service.elements;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.service.api.response.TariffConfirmResponse;

import java.io.Serializable;

import app.core.ContentPaddable;
import app.core.LanguageService;
import app.core.R;
import app.core.ScreenVisitor;
import app.core.ServiceLocator;

/**
 * One confirmed tariff order: the service it changes (its name, else its id) and whether the
 * change was carried out, with the back end's reason when it was not.
 */
public class TariffConfirmSuccessCompletedListItemView extends LinearLayout implements ContentPaddable<TariffConfirmSuccessCompletedListItemView.If> {

    /** A row's data: the order and the name of its service (null when the service is unknown). */
    public static final class If implements Serializable {
        public final TariffConfirmResponse.Order order;
        public final String name;

        public If(TariffConfirmResponse.Order order, String name) {
            this.order = order;
            this.name = name;
        }
    }

    /**
     * Used on every bindData call for both status texts, so it must be non-null before the first
     * bind.
     */
    public LanguageService mLanguageService;

    private final TextView mName;
    private final TextView mStatus;

    public TariffConfirmSuccessCompletedListItemView(Context context) {
        this(context, null);
    }

    public TariffConfirmSuccessCompletedListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout must be inflated before the two findViewById lookups below, or they would
        // return null.
        inflate(context, R.layout.view_type_success_item, this);
        mName = findViewById(R.id.tariff_confirm_success_name);
        mStatus = findViewById(R.id.tariff_confirm_success_status);
        ((ScreenVisitor) ServiceLocator.getComponent()).visitPage(this);
    }

    @Override
    public void bindData(If data) {
        // Falls back to the order's product id when no service name was found.
        mName.setText(data.name != null ? data.name : data.order.getProductId());
        TariffConfirmResponse.Completion completion = data.order.getCompletion();
        // A null completion counts as failed. For example, completion == null gives the failure
        // text with an empty reason.
        if (completion != null && completion.isSuccess()) {
            mStatus.setText(mLanguageService.getString(R.string.tariff_confirm_pending_success__order_done));
        } else {
            // Reason is the error's message, or null when there is no completion or no error. Null
            // is replaced by "" below so that the placeholder does not print "null".
            String reason = completion != null && completion.getError() != null ? completion.getError().getMessage() : null;
            mStatus.setText(mLanguageService.getString(R.string.tariff_confirm_pending_success__order_failed,
                    reason != null ? reason : ""));
        }
    }

    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
        // The horizontal padding is added to each side's own inset. For example, vertical 8,
        // horizontal 16, left 4 and right 0 give padding (20, 8, 16, 8).
        setPadding(left + horizontalPadding, verticalPadding, right + horizontalPadding, verticalPadding);
    }
}
