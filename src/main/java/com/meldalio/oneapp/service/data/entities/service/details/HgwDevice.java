/*
 * Holds a serializable device record that is filled through setters and read through the
 * ServiceDevice getters. The only derived value is the list of realizing-service ids, which is
 * built on each call from the stored RealizingService objects.
 */
package com.meldalio.oneapp.service.data.entities.service.details;

import com.meldalio.oneapp.serviceinterface.model.service.details.ServiceDevice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HgwDevice implements ServiceDevice, Serializable {

    private String id;

    private String name;

    /**
     * Backs isCustomerVisible(). Its setter is named setCustomerVisible, not setIsCustomerVisible.
     */
    private boolean isCustomerVisible;

    private String productSerialNumber;

    private String status;

    private String group;

    /**
     * Stored by reference, exactly as passed to setRealizingServices, and stays null if that
     * setter is never called.
     */
    private List<RealizingService> realizingServices;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean isCustomerVisible() {
        return isCustomerVisible;
    }

    @Override
    public String productSerialNumber() {
        return productSerialNumber;
    }

    @Override
    public String getStatus() {
        return status;
    }

    public String getGroup() {
        return group;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCustomerVisible(boolean customerVisible) {
        isCustomerVisible = customerVisible;
    }

    public void setProductSerialNumber(String productSerialNumber) {
        this.productSerialNumber = productSerialNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setGroup(String group) {
        this.group = group;
    }
    public void setRealizingServices(List<RealizingService> realizingServices) {
        this.realizingServices = realizingServices;
    }

    /**
     * Returns the ids of the realizing services, or null if there are none.
     */
    @Override
    public List<String> getRealizingServicesId(){
        // A null list and an empty list both give null, never an empty list, so callers must check
        // for null. Otherwise a fresh list is built in the stored order: services with ids "a" and
        // "b" give ["a", "b"].
        if(realizingServices != null && !realizingServices.isEmpty()){
            List<String> realizingServicesIds = new ArrayList<>();
            for (RealizingService realizingService : realizingServices){
                realizingServicesIds.add(realizingService.getId());
            }
             return realizingServicesIds;
        }
        return null;
    }

    /**
     * Serializable so that a HgwDevice holding these entries can itself be written by Java
     * serialization.
     */
    private static class RealizingService implements Serializable{
        private String id;

        RealizingService(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

}
