/*
 * Item consumer that casts each value to SupportFormCategoryResponse and passes it with the stored
 * controller to SupportFormController.access$5500; a value of any other type fails with
 * ClassCastException.
 */
package app.core;

import com.meldalio.oneapp.helpandsupport.data.entity.SupportFormCategoryResponse;

final class ManageableAssetsAccepter implements ItemConsumer {

    private final SupportFormController presenter;

    public ManageableAssetsAccepter(SupportFormController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        SupportFormController.access$5500(this.presenter, (SupportFormCategoryResponse) value);
    }
}
