/*
 * Renders one saved card row. bindData turns a TokenizedCard into a name line, an expiry or status
 * line and a brand icon, using the injected string and date services. The delete button's click
 * handler is supplied from outside through setOnRemoveButtonClickListener, and setContentPadding
 * pads the inner container rather than the row view itself.
 */
package com.meldalio.oneapp.payment.components.creditcardsettings.elements;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braintreepayments.cardform.utils.CardType;
import app.core.ServiceLocator;
import com.meldalio.oneapp.core.data.entity.BankCardDetails;
import app.core.BankCardUtils;
import app.core.DateFormatUtil;
import app.core.LanguageService;
import app.core.StringUtils;
import com.meldalio.oneapp.core.utils.ViewUtils;
import app.core.ContentPaddable;
import app.core.R;
import com.meldalio.oneapp.payment.di.PaymentComponent;
import com.meldalio.oneapp.paymentinterface.data.TokenizedCard;

public class RemovableTokenizedCardListItemView extends RelativeLayout implements ContentPaddable<TokenizedCard> {

    public LanguageService stringProvider;

    public DateFormatUtil dateFormatter;

    @BindView(R.id.container)
    ViewGroup mContainer;

    @BindView(R.id.text_name)
    TextView mNameText;

    @BindView(R.id.text_expiry)
    TextView mExpiryText;

    @BindView(R.id.image_icon)
    ImageView mIconImage;

    @BindView(R.id.view_divider)
    View mDividerView;

    @BindView(R.id.button_delete)
    ImageButton mDeleteButton;

    public RemovableTokenizedCardListItemView(Context context) {
        super(context);
        // Views are bound before injection. stringProvider and dateFormatter are set only by the
        // inject call, and bindData needs both.
        ButterKnife.bind(inflate(context, R.layout.list_item_tokenized_card, this));
        ((PaymentComponent) ServiceLocator.getComponent()).inject(this);
    }

    @Override
    public void bindData(TokenizedCard aCard) {
        // A null card returns early without clearing anything, so the row keeps whatever an
        // earlier bind wrote.
        if (aCard == null) {
            return;
        }
        BankCardDetails bankCardDetails = aCard.getDetails();
        // An empty last-four value shows the not-available text. Otherwise the item label is
        // filled with the brand name and the digits: a known brand with digits 4242 yields that
        // label string with the brand and 4242 in it.
        setName(StringUtils.isEmpty(bankCardDetails.getLastFourDigits())
                ? stringProvider.getString(R.string.payment__manage_credit_cards__card_info_not_available)
                : stringProvider.getString(R.string.payment__manage_credit_cards__card_item_label,
                        getBrandName(bankCardDetails), bankCardDetails.getLastFourDigits()));

        // Only an active card shows a formatted expiry date, in gray, and the date pattern itself
        // is read from strings. Any other status shows that status's own translated text in red.
        if (aCard.hasStatus(TokenizedCard.Status.ACTIVE)) {
            setExpiry(stringProvider.getString(R.string.payment__manage_credit_cards__card_expires_on,
                    dateFormatter.format(stringProvider.getString(R.string.payment__manage_credit_cards__card_expired_date_format),
                            bankCardDetails.getExpirationDate())));
            mExpiryText.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_80));
        } else {
            setExpiry(stringProvider.getString(aCard.getStatus().getTranslationStringResId()));
            mExpiryText.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        }
        // Only the three brands in the switch set an icon. A null or other brand leaves the icon
        // and its visibility as the previous bind left them.
        if (bankCardDetails.getBrand() != null) {
            switch (bankCardDetails.getBrand()) {
                case MASTERCARD:
                    setIcon(CardType.MASTERCARD.getFrontResource());
                    break;
                case VISA:
                    setIcon(CardType.VISA.getFrontResource());
                    break;
                case MAESTRO:
                    setIcon(CardType.MAESTRO.getFrontResource());
                    break;
            }
        }
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {
        // The padding is applied inside the row, on the container, not to the row view itself.
        mContainer.setPadding(left, top, right, bottom);
    }

    public void setName(CharSequence name) {
        mNameText.setText(name);
    }

    public void setExpiry(CharSequence expiry) {
        mExpiryText.setText(expiry);
    }

    public void setIcon(int iconRes) {
        // A zero resource id hides the icon instead of setting an empty image. Any other id sets
        // the image and shows the icon again.
        if (iconRes == 0) {
            ViewUtils.setVisible(mIconImage, false);
        } else {
            mIconImage.setImageResource(iconRes);
            ViewUtils.setVisible(mIconImage, true);
        }
    }

    public void setOnRemoveButtonClickListener(OnClickListener listener) {
        mDeleteButton.setOnClickListener(listener);
    }

    private String getBrandName(BankCardDetails creditCardDetails) {
        // A brand that BankCardUtils maps to CardType.UNKNOWN falls back to the blank-issuer
        // string. Any other brand is shown by its own toString.
        if (BankCardUtils.getCardType(creditCardDetails.getBrand()) == CardType.UNKNOWN) {
            return stringProvider.getString(R.string.topup__recurring_details__payment_method_card__blank_card_issuer).toString();
        } else {
            return creditCardDetails.getBrand().toString();
        }
    }
}
