/*
 * Reports whether a field is hidden, mandatory or read-only.
 */
package com.meldalio.oneapp.serviceinterface.cms;

public interface IField {
    boolean isHidden();

    boolean isMandatory();

    boolean isReadonly();
}
