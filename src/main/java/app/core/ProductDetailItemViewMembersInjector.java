/*
 * Writes the supplied LanguageService into a ProductDetailItemView's mLanguageService field,
 * replacing any earlier value; null is stored without a check.
 */
package app.core;

import com.meldalio.oneapp.cmd.contractprolongation.components.devicedetail.elements.ProductDetailItemView;

public final class ProductDetailItemViewMembersInjector implements MembersInjector<ProductDetailItemView> {
    public static void injectLanguageService(ProductDetailItemView productDetailItemView, LanguageService languageService) {
        productDetailItemView.mLanguageService = languageService;
    }
}
