package app.core;

import java.io.Serializable;

/** The category rows of the add-on category screen. */
public final class CategoryListItemModel {

    private CategoryListItemModel() {
    }

    /** One category row: the add-on group's type (the category id) and name, and how many add-ons it holds. */
    public static final class CategoryData implements Serializable {
        public final String id;
        public final String name;
        public final int count;

        public CategoryData(String id, String name, int count) {
            this.id = id;
            this.name = name;
            this.count = count;
        }
    }
}
