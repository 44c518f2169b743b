package com.meldalio.oneapp.topupinterface.data.entity;

/**
 * A product with a name and an ID.
 */
public interface IProduct {

    /**
     * @return String - name of product
     */
    String getName();


    /**
     * @return String - ID of product
     */
    String getId();

}
