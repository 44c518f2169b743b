/*
 * A support ticket's fields, filled by the full constructor when the form sends a ticket. The
 * class offers getters but no setters, so only the constructors here assign fields.
 */
package com.meldalio.oneapp.helpandsupport.api.entities;

/**
 * A support ticket as the support form sends it; the ticket API answers with the same fields and
 * the new ticket's id and number.
 */
public class NewSupportTicket {

    /**
     * Neither constructor sets id or number, so both stay null on a ticket built in this class.
     */
    private String id;
    private String number;
    private String category;
    /**
     * subCategory, serviceId, email, phoneNumber and the billing ids are stored but have no getter
     * in this class.
     */
    private String subCategory;
    private String serviceId;
    private String question;
    private String email;
    private String phoneNumber;
    private String billingAccountId;
    private String billDateId;
    private String billItemId;
    private Attachment attachment;

    /**
     * Every field, id and number included, is left null.
     */
    public NewSupportTicket() {
    }

    /**
     * Each argument, null included, is stored as given, without checks.
     */
    public NewSupportTicket(String category, String subCategory, String serviceId, String question, String email,
                            String phoneNumber, String billingAccountId, String billDateId, String billItemId,
                            Attachment attachment) {
        this.category = category;
        this.subCategory = subCategory;
        this.serviceId = serviceId;
        this.question = question;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.billingAccountId = billingAccountId;
        this.billDateId = billDateId;
        this.billItemId = billItemId;
        this.attachment = attachment;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getCategory() {
        return category;
    }

    public String getQuestion() {
        return question;
    }

    public Attachment getAttachment() {
        return attachment;
    }
}
