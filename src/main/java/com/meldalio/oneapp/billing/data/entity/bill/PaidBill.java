/*
 * Adapts a bill to ChartEntry so paid bills can be plotted. The y value and the currency come from
 * the tax-included amount, and the x value is the raw bill date string.
 */
package com.meldalio.oneapp.billing.data.entity.bill;

import com.meldalio.oneapp.core.data.entity.Money;

import app.core.BillType;
import app.core.ChartEntry;

public class PaidBill extends Bill implements ChartEntry {

    public PaidBill(String name, BillType billType, Money totalAmount) {
        super(name, billType, totalAmount);
    }

    /**
     * Creates a stream key of the form "year-month"
     */
    public static String streamKey(int year, int month) {
        // No zero padding: month 3 gives a key ending in "-3", and neither year nor month is
        // validated.
        return String.format("%d-%d", year, month);
    }

    /**
     * Creates a stream key of the form "year-month-day"
     */
    public static String streamKey(int year, int month, String day) {
        return String.format("%d-%d-%s", year, month, day);
    }

    @Override
    public double getYValues() {
        // A missing tax-included amount plots as 0 with a null currency.
        return taxIncludedAmount != null ? taxIncludedAmount.getValue().doubleValue() : 0D;
    }

    /**
     * @return the bill date
     */
    @Override
    public String getXValuesMonth() {
        return billDate;
    }

    @Override
    public String getCurrency() {
        return taxIncludedAmount != null ? taxIncludedAmount.getUnit() : null;
    }
}
