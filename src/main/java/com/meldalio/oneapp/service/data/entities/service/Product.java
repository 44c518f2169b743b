package com.meldalio.oneapp.service.data.entities.service;

import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import java.io.Serializable;

import app.core.PhoneNumberTool;
import app.core.ProductCategory;

/**
 * A product (service) of the customer (ManageServicesApi.getProduct, getProductList): its id,
 * name and plan description, category, segment and subscription status.
 */
public class Product implements IService, Serializable {

    private String id;
    private String name;
    private String description;
    private ProductCategory category;
    private String segment;
    private String status;
    private Price monthlyFee;
    // A device's instalments (IService's device members).
    private app.core.ProductPrice productPrice;
    private Price remainingAmount;
    private int remainingInstallments;
    private String productSerialNumber;
    /** An ISO date, as the backend sends it. */
    private String contractExpires;
    private String nameOfProductService;
    /** The name the customer gave the service; null when none. */
    private String label;

    @Override
    public String getLabel() {
        return label;
    }

    public app.core.ProductPrice getProductPrice() {
        return productPrice;
    }

    public Price getRemainingAmount() {
        return remainingAmount;
    }

    public int getRemainingInstallments() {
        return remainingInstallments;
    }

    public String getProductSerialNumber() {
        return productSerialNumber;
    }

    /** When the contract's minimum term ends. */
    public org.joda.time.DateTime getContractExpires() {
        return contractExpires == null ? null : new org.joda.time.DateTime(contractExpires);
    }

    public String getNameOfProductService() {
        return nameOfProductService;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public ProductCategory getCategory() {
        return category;
    }

    public String getSegment() {
        return segment;
    }

    public String getStatus() {
        return status;
    }

    public Price getMonthlyFeePriceFromRecurringPrice() {
        return monthlyFee;
    }

    /** A mobile product is named by its number, which is formatted for display. */
    public String getFormattedName(PhoneNumberTool phoneNumberTool) {
        if (name != null && category != null && category.name().startsWith("MOBILE") && phoneNumberTool != null) {
            return phoneNumberTool.formatNumber(name);
        }
        return name;
    }

    /** The number of a mobile product (its name); the name of any other. */
    public String getPhoneNumber() {
        return name;
    }

    public boolean isTv() {
        return category == ProductCategory.TV;
    }
}
