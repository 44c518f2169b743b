/*
 * Holds a title and picture string for one step, with value equality on both. equals and hashCode
 * use the same two fields, so equal steps hash alike. Both call methods on the getter results and
 * throw NullPointerException when either field is null.
 */
package com.meldalio.oneapp.cms.data.entity.modules.setting;

import com.meldalio.oneapp.settinginterface.cms.IStep;

public class Step implements IStep {

    protected String title;
    protected String pic;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getPic() {
        return pic;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact same class, so a subclass instance is never equal to a plain Step.
        if (o.getClass() != this.getClass()) return false;
        final Step other = (Step) o;
        if (!this.getTitle().equals(other.getTitle())) return false;
        return this.getPic().equals(other.getPic());
    }

    @Override
    public int hashCode() {
        int result = getTitle().hashCode();
        result = 31 * result + getPic().hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so a null field prints as null instead of throwing.
        return "Step{" +
                "title='" + title + '\'' +
                ", pic='" + pic + '\'' +
                '}';
    }
}
