package com.meldalio.oneapp.service.data.entities.service.details;

import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.core.widgets.ContactDisplayView;
import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.service.ServiceOutage;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import app.core.ProductCategory;
import app.core.RecurringChargeInfo;

import org.joda.time.DateTime;
import app.core.ServiceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of ManageServicesApi.getDetailedProduct (and its variants): a product with the details
 * that the service screens show, its add-ons among them.
 */
public class DetailedProduct extends Product implements ContactDisplayView.ContactInfo {

    private List<Addon> addons;

    /** The SIM card's identifier, for the PUK codes. */
    private String simIdentifier;

    public List<Addon> getAddons() {
        return addons != null ? addons : new ArrayList<>();
    }

    public String getSimIdentifier() {
        return simIdentifier;
    }

    /** The name the user gave the SIM card, shown instead of its identifier when there is one. */
    private String simIdentifierName;

    public boolean hasSimIdentifierName() {
        return simIdentifierName != null && !simIdentifierName.isEmpty();
    }

    public String getSimIdentifierName() {
        return simIdentifierName;
    }

    private RecurringChargeInfo monthlyFeeProductPrice;
    private CreditBalanceContainer creditBalance;
    private JuvoBalanceContainer juvoBalance;
    private JuvoStatusContainer juvoStatus;
    private ActualSpendingContainer actualSpending;
    private ServiceOutage serviceOutage;
    private IService.TariffChangeStatus tariffChangeStatus;

    /** The plan's monthly fee. */
    public Price getMonthlyFee() {
        return getMonthlyFeePriceFromRecurringPrice();
    }

    /** The monthly fee with its charge period, for the freeze fee. */
    public RecurringChargeInfo getMonthlyFeeProductPrice() {
        return monthlyFeeProductPrice;
    }

    public CreditBalanceContainer getCreditBalance() {
        return creditBalance;
    }

    public JuvoBalanceContainer getJuvoBalance() {
        return juvoBalance;
    }

    public JuvoStatusContainer getJuvoStatus() {
        return juvoStatus;
    }

    public ActualSpendingContainer getActualSpending() {
        return actualSpending;
    }

    public ServiceOutage getServiceOutage() {
        return serviceOutage;
    }

    public IService.TariffChangeStatus getTariffChangeStatus() {
        return tariffChangeStatus;
    }

    private DateTime expirationDate;
    private boolean invalidContractExpiry;
    private TariffChangeContainer tariffChange;

    public boolean hasCategory(ProductCategory category) {
        return getCategory() == category;
    }

    /** When a subscription service expires. */
    public DateTime getExpirationDate() {
        return expirationDate;
    }

    /** Whether the back end could not tell when the contract ends (no contract). */
    public boolean isInvalidContractExpiry() {
        return invalidContractExpiry;
    }

    public TariffChangeContainer getTariffChange() {
        return tariffChange;
    }

    // As a contact of the service screen's header: the service's label (Product's), number and category icon.

    @Override
    public String getPhoneNumber() {
        return getName();
    }

    @Override
    public Integer getIconResId() {
        return ServiceUtils.getServiceTypeIcon(getCategory());
    }

    @Override
    public Integer getBundleResId() {
        return null;
    }

    @Override
    public Integer getCategoryIconResId() {
        return ServiceUtils.getServiceTypeIcon(getCategory());
    }

    @Override
    public boolean hideContactBookInformation() {
        return true;
    }
}
