package com.meldalio.oneapp.paymentinterface.data

import com.meldalio.oneapp.core.data.entity.BankCardDetails
import com.meldalio.oneapp.core.data.entity.PaymentMethodType
import java.io.Serializable

/**
 * Data mapping class for payment method details
 */
class PaymentMethodDetails : Serializable {

    /**
     * Empty constructor
     */
    constructor()

    /**
     * Constructor with id, status, details and type
     */
    constructor(id: String?, status: TokenizedCard.Status?, details: Details?, type: PaymentMethodType?) {
        // Fields not passed here keep their defaults: empty description and reference, not
        // preferred, empty wallet id.
        this.id = id
        this.status = status
        this.details = details
        this.type = type
    }

    /**
     * Payment method type
     */
    private var type: PaymentMethodType? = null

    private var details: Details? = null

    /**
     * Card's Id
     */
    private var id: String? = ""

    /**
     * Card's description
     */
    private var description: String? = ""

    /**
     * Card's one-time use reference
     */
    private var oneTimeUseReference: String? = ""

    /**
     * Indicate if card is the preferred by user
     */
    private var preferred: Boolean = false

    /**
     * Wallet's Id
     */
    private var walletId: String = ""

    /**
     * Card's status
     */
    private var status: TokenizedCard.Status? = null

    /**
     * Id setter
     * @param id of tokenizedcard
     */
    fun setId(id: String?): PaymentMethodDetails {
        this.id = id
        return this
    }

    /**
     * Description setter
     * @param description of tokenizedcard
     */
    fun setDescription(description: String?): PaymentMethodDetails {
        this.description = description
        return this
    }

    /**
     * One-time use reference setter
     * @param oneTimeUseReference of tokenizedcard
     */
    fun setOneTimeUseReference(oneTimeUseReference: String?): PaymentMethodDetails {
        this.oneTimeUseReference = oneTimeUseReference
        return this
    }

    /**
     * Preferred flag setter
     * @param enable preferred of tokenizedcard
     */
    fun setPreferred(enable: Boolean): PaymentMethodDetails {
        preferred = enable
        return this
    }

    /**
     * [TokenizedCard.Status] getter
     * @return [TokenizedCard.Status]
     */
    fun getStatus(): TokenizedCard.Status? {
        return status
    }

    /**
     * [TokenizedCard.Status] setter
     * @param status of tokenizedcard
     */
    fun setStatus(status: TokenizedCard.Status?): PaymentMethodDetails {
        this.status = status
        return this
    }

    /**
     * [BankCardDetails] setter
     * @param bankCardDetails Bank card (payment card) details
     */
    fun setBankCardDetails(bankCardDetails: BankCardDetails?): PaymentMethodDetails {
        // Replaces the whole Details object, so any digital wallet or pay-by-link data set earlier
        // is dropped and only the bank card remains.
        details = Details().setBankCardDetails(bankCardDetails)
        return this
    }

    /**
     * [DigitalWallet] setter
     * @param digitalwalletDetails digital wallet info
     */
    fun setDigitalWalletDetails(digitalwalletDetails: DigitalWallet?): PaymentMethodDetails {
        // Replaces the whole Details object, so any bank card or pay-by-link data set earlier is
        // dropped and only the wallet remains.
        details = Details().setDigitalWalletDetails(digitalwalletDetails)
        return this
    }

    /**
     * Id getter
     * @return Id, or an empty string when not set
     */
    fun getId(): String {
        // The constructor and setId may store null, so null is mapped to an empty string to keep
        // this getter non-null.
        return id ?: ""
    }

    /**
     * Description getter
     * @return Description
     */
    fun getDescription(): String? {
        return description
    }

    /**
     * One-time use reference getter
     * @return One-time use reference
     */
    fun getOneTimeUseReference(): String? {
        return oneTimeUseReference
    }

    /**
     * [PayByLinkInfo] getter
     * @return [PayByLinkInfo]
     */
    fun getPayByLinkInfo(): PayByLinkInfo? {
        // None of this class's setters fill payByLink, so it is only present when it is set on the
        // Details given to the constructor.
        return details?.payByLink
    }

    /**
     * [isPreferred] getter
     * @return [isPreferred]
     */
    fun isPreferred(): Boolean {
        return preferred
    }

    /**
     * Check is card has the target [TokenizedCard.Status]
     * @param status Target [TokenizedCard.Status]
     * @return Current card has status
     */
    fun hasStatus(status: TokenizedCard.Status?): Boolean {
        // Both null counts as a match. Otherwise the values are compared by reference (===), so a
        // null argument never matches a set status.
        return null == this.status && null == status || (null != this.status && this.status === status)
    }

    /**
     * [BankCardDetails] getter
     * @return [BankCardDetails] card details
     */
    fun getBankCardDetails(): BankCardDetails? {
        return details?.tokenizedCard
    }

    /**
     * [digitalWallet] getter
     * @return [digitalWallet] card details
     */
    fun getDigitalWallet(): DigitalWallet? {
        return details?.digitalWallet
    }

    /**
     * Check if instance has tokenized card details
     * @return Boolean result value
     */
    fun isTokenizedCard(): Boolean {
        // Through the setters only one detail kind is set at a time, but a constructor-supplied
        // Details may carry several, so these checks can overlap.
        return details?.tokenizedCard != null
    }

    /**
     * Check if instance has pay by link details
     * @return Boolean result value
     */
    fun isPayByLink(): Boolean {
        return details?.payByLink != null
    }

    /**
     * Check if instance has digital wallet details
     * @return Boolean result value
     */
    fun isDigitalWallet(): Boolean {
        return details?.digitalWallet != null
    }

    /**
     * [TokenizedCard] getter
     * @return [TokenizedCard]
     */
    fun getTokenizedCard(): TokenizedCard {
        // Always builds a new TokenizedCard from the current fields, even when no card details
        // exist; the card details passed in are then null.
        return TokenizedCard(id, description, oneTimeUseReference, status, details?.tokenizedCard)
    }

    /**
     * Wallet id setter
     */
    fun setWalletId(walletId: String?): PaymentMethodDetails {
        this.walletId = walletId ?: ""
        return this
    }

    /**
     * Whether this digital wallet entry is served by Google Pay
     */
    fun isGooglePayTypeMethodEnabled(): Boolean {
        return "GOOGLE_PAY".equals(details?.digitalWallet?.service, ignoreCase = true)
    }

    /**
     * Whether this digital wallet entry is served by the card processor
     */
    fun isBraintreeEnabled(): Boolean {
        return "BRAINTREE".equals(details?.digitalWallet?.service, ignoreCase = true)
    }

    /**
     * Whether this pay by link entry offers EPS
     */
    fun isEPSEnabled(): Boolean {
        return details?.payByLink?.eps == true
    }

    /**
     * Wallet id getter
     * @return Wallet id
     */
    fun getWalletId(): String {
        return walletId
    }

    /**
     * [PaymentMethodType] getter
     * @return [PaymentMethodType]
     */
    fun getPaymentMethodType(): PaymentMethodType? {
        return type
    }

    /**
     * Details wrapper class
     */
    class Details : Serializable {

        var tokenizedCard: BankCardDetails? = null

        var payByLink: PayByLinkInfo? = null

        var digitalWallet: DigitalWallet? = null

        fun setBankCardDetails(bankCardDetails: BankCardDetails?): Details {
            tokenizedCard = bankCardDetails
            return this
        }

        fun setDigitalWalletDetails(digitalWalletDetails: DigitalWallet?): Details {
            digitalWallet = digitalWalletDetails
            return this
        }
    }

    /**
     * Serializable so that it can be serialized together with the enclosing PaymentMethodDetails.
     */
    class DigitalWallet : Serializable {

        var service: String? = null

        var walletId: String? = null

        var walletUrl: String? = null
    }
}
