package com.meldalio.oneapp.service.data.entities.profile;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IRelatedAccount;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.core.ProductCategory;
import app.core.ServicePrivilege;

/**
 * One service of the profile: its id, its name and label, its product category, the privilege
 * the profile holds on it and the bundle it belongs to.
 */
public class ManageableAsset implements IManageableAsset, Serializable {

    private String id;
    private String name;
    private String label;
    private ProductCategory category;
    private ServicePrivilege privilege;
    private String bundleId;
    private String segment;
    private String status;
    private boolean subscriptionService;
    private List<RelatedAccount> relatedAccounts;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The service as a list names it: its label (a phone number formatted for display), else its
     * name.
     */
    public String getFormattedName(app.core.PhoneNumberTool phoneNumberTool) {
        if (label == null || label.isEmpty()) {
            return name;
        }
        return phoneNumberTool != null && label.matches("\\+?[0-9 ]+") ? phoneNumberTool.formatNumber(label) : label;
    }

    public ProductCategory getCategory() {
        return category;
    }

    public ServicePrivilege getPrivilege() {
        return privilege;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getSegment() {
        return segment;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public List<IRelatedAccount> getRelatedAccounts() {
        return relatedAccounts != null ? new ArrayList<>(relatedAccounts) : new ArrayList<>();
    }

    public boolean isSubscriptionService() {
        return subscriptionService;
    }
}
