// Stand-in for the card processor's client SDK (a payment service, not rebuilt): tokenizes a card. A
// card number of 12 to 19 digits that passes the Luhn check gets a one-time reference, any other an
// error; nothing is charged or verified here (the payment backend's stand-in decides that).
package com.braintreepayments.api;

import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.CardNonce;

public class Card {

    private Card() {
    }

    public static void tokenize(BraintreeFragment fragment, CardBuilder cardBuilder) {
        String number = cardBuilder.getCardNumber() == null ? "" : cardBuilder.getCardNumber().replace(" ", "");
        if (!number.matches("[0-9]{12,19}") || !luhn(number)) {
            fragment.postCallback(new IllegalArgumentException("Credit card number is invalid"));
            return;
        }
        String lastFour = number.substring(number.length() - 4);
        fragment.postCallback(new CardNonce("tokencc_" + Integer.toHexString(number.hashCode()), brand(number), lastFour));
    }

    private static String brand(String number) {
        if (number.startsWith("4")) {
            return "Visa";
        }
        if (number.matches("5[1-5].*|2[2-7].*")) {
            return "MasterCard";
        }
        return "Unknown";
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
