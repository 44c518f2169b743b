/*
 * Person profile data with gender, birth date and name parts. The name getters turn null into an
 * empty string, so getFullName never prints the word null.
 */
package com.meldalio.oneapp.service.data.entities.profile;

import lombok.Getter;
import lombok.Setter;

@SuppressWarnings({"unused"})
public class Individual {

    @Getter @Setter
    protected String gender;

    @Getter @Setter
    protected String birthDate;

    @Setter
    protected String givenName;

    @Setter
    protected String familyName;

    public String getGivenName() {
        return givenName == null ? "" : givenName;
    }

    public String getFamilyName() {
        return familyName == null ? "" : familyName;
    }

    // show true puts the family name first. trim drops the joining space when one part is empty,
    // so a given name alone comes back with no leading or trailing space.
    public String getFullName(boolean show) {
        if (show)
            return String.format("%s %s", getFamilyName(), getGivenName()).trim();
        else
            return String.format("%s %s", getGivenName(), getFamilyName()).trim();
    }
}
