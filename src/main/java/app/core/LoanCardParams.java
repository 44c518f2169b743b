package app.core;

import com.meldalio.oneapp.core.data.entity.BankCardDetails;

import java.io.Serializable;

/**
 * A stored payment method of the customer: a bank card (its details) or payment by link, and
 * whether it is the preferred one.
 */
public class LoanCardParams implements Serializable {

    private String id;
    private BankCardDetails bankCardDetails;
    private boolean payByLink;
    private boolean preferred;

    public LoanCardParams() {
    }

    public LoanCardParams(String id, BankCardDetails bankCardDetails, boolean payByLink, boolean preferred) {
        this.id = id;
        this.bankCardDetails = bankCardDetails;
        this.payByLink = payByLink;
        this.preferred = preferred;
    }

    public String getId() {
        return id;
    }

    public BankCardDetails getBankCardDetails() {
        return bankCardDetails;
    }

    public boolean isPayByLink() {
        return payByLink;
    }

    public boolean isPreferred() {
        return preferred;
    }
}
