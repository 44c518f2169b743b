package app.core;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Maps each ServiceEntry to a characteristic item, passing along the list given at construction.
 */
final class ListRecordMapper implements Function {

    private final UpgradeSelectionPresenter presenter;
    private final List items;

    public ListRecordMapper(UpgradeSelectionPresenter presenter1, List list) {
        presenter = presenter1;
        items = list;
    }

    @Override
    public final Object apply(Object record) {
        // The conversion is static; the held presenter is not used here.
        return UpgradeSelectionPresenter.toCharacteristicItem(items, (ServiceEntry) record);
    }
}
