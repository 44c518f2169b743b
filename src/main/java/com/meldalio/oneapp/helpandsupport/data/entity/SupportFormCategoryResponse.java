/*
 * Holds the support form's category list; each category has an id, a text and its own list of
 * sub-categories. All of it is read only through getters.
 */
package com.meldalio.oneapp.helpandsupport.data.entity;

import java.util.List;

/**
 * The categories that the support form offers, each with its optional sub-categories.
 */
public class SupportFormCategoryResponse {

    private List<FormCategory> categories;

    /**
     * Returns the field as it is, so a response without categories gives null here, not an empty
     * list.
     */
    public List<FormCategory> getCategories() {
        return categories;
    }

    public static class FormCategory {

        private String id;

        private String text;

        private List<FormSubCategory> subCategories;

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public List<FormSubCategory> getSubCategories() {
            return subCategories;
        }
    }

    /**
     * Sub-categories carry only a text, with no id of their own.
     */
    public static class FormSubCategory {

        private String text;

        public String getText() {
            return text;
        }
    }
}
