/*
 * Holds one service's profile data, with the id fixed by the constructor and every other attribute
 * filled in through setters. The consumption and add-ons summary are created on first read, so
 * their getters never return null and callers can fill the returned object in place. Only the id,
 * consumption and add-ons summary can be read back here.
 */
package com.meldalio.oneapp.banner.data.entity;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import app.core.ServicePrivilege;
import app.core.ProductCategory;

import org.joda.time.DateTime;

public class Service {

    protected IManageableAsset.Priority priority;
    protected ServicePrivilege privilege;
    protected Consumption consumption;
    protected ActiveAddonsSummary activeAddonsSummary;
    protected String id;
    protected String name;
    protected ProductCategory category;
    protected String tariffName;
    protected DateTime contractExpires;
    protected String planName;

    /**
     * The first call stores a new empty Consumption in the field, so later calls return that same
     * instance and changes made through it persist.
     */
    public Consumption getConsumption() {
        if (consumption == null) {
            consumption = new Consumption();
        }
        return consumption;
    }

    /**
     * Only the id is set here; every other field stays null until its setter is called.
     */
    public Service(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(ProductCategory category) {
        this.category = category;
    }

    public void setPrivilege(ServicePrivilege privilege) {
        this.privilege = privilege;
    }

    public void setPriority(IManageableAsset.Priority priority) {
        this.priority = priority;
    }

    public void setContractExpires(DateTime contractExpires) {
        this.contractExpires = contractExpires;
    }

    public void setTariffName(String tariffName) {
        this.tariffName = tariffName;
    }

    public void setActiveAddonsSummary(ActiveAddonsSummary activeAddonsSummary) {
        this.activeAddonsSummary = activeAddonsSummary;
    }

    /**
     * Same lazy pattern as getConsumption: passing null to the setter makes the next call here
     * create a fresh empty summary.
     */
    public ActiveAddonsSummary getActiveAddonsSummary() {
        if (activeAddonsSummary == null) {
            this.activeAddonsSummary = new ActiveAddonsSummary();
        }
        return activeAddonsSummary;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }
}
