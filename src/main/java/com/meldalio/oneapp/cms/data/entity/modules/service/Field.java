/*
 * Holds three display flags for a form field; each reads false unless the stored data sets it.
 */
package com.meldalio.oneapp.cms.data.entity.modules.service;

import com.meldalio.oneapp.serviceinterface.cms.IField;

public class Field implements IField {

    protected boolean hidden;
    protected boolean mandatory;
    protected boolean readonly;

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public boolean isMandatory() {
        return mandatory;
    }

    @Override
    public boolean isReadonly() {
        return readonly;
    }
}
