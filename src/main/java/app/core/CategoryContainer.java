/*
 * Contract for a type that exposes its categories as a list of OfferContainer.
 */
package app.core;

import java.util.List;

public interface CategoryContainer {

    List<OfferContainer> getICategories();

}
