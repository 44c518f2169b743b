package app.core;

import com.braintreepayments.cardform.utils.CardType;
import com.meldalio.oneapp.core.data.entity.BankCardDetails;

/**
 * A saved card's brand as the card form library's card type, which gives its icon.
 */
public final class BankCardUtils {

    private BankCardUtils() {
    }

    /** The card type of a brand; UNKNOWN for none or one that the library does not know. */
    public static CardType getCardType(BankCardDetails.Brand brand) {
        return fromName(brand == null ? null : brand.name());
    }

    /** The card type of a brand's name; UNKNOWN for none or one that the library does not know. */
    public static CardType fromName(String name) {
        if (name != null) {
            for (CardType type : CardType.values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
        }
        return CardType.UNKNOWN;
    }
}
