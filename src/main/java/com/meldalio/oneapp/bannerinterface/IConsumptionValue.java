package com.meldalio.oneapp.bannerinterface;

/**
 * Represents a value along with its unit
 */
public interface IConsumptionValue {

    /**
     * @return value
     */
    Float getValue();

    /**
     * @return unit
     */
    String getUnit();

}
