/*
 * Holds consumption details per consumption type. Only DATA has a slot, so other types read as
 * null and writes for them are ignored.
 */
package com.meldalio.oneapp.banner.data.entity;

import com.meldalio.oneapp.bannerinterface.IBannerDataManager;

public class Consumption {
    protected ConsumptionDetails data;

    public ConsumptionDetails getConsumptionDetails(IBannerDataManager.ConsumptionType type) {
        // A null type throws NullPointerException from the switch, here and in the setter.
        switch (type) {
            case DATA:
                return data;
        }
        return null;
    }

    public void setConsumptionDetails(IBannerDataManager.ConsumptionType type, ConsumptionDetails consumptionDetails) {
        switch (type) {
            case DATA:
                this.data = consumptionDetails;
                break;
        }
    }

}
