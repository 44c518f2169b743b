/*
 * RxJava mapping step that converts each ServiceEntry into the result of toCheckboxItem on the
 * presenter captured at construction.
 */
package app.core;

import io.reactivex.functions.Function;

final class RecordMapper implements Function {

    private final UpgradeSelectionPresenter presenter;

    public RecordMapper(UpgradeSelectionPresenter presenter1) {
        presenter = presenter1;
    }

    @Override
    public final Object apply(Object record) {
        return presenter.toCheckboxItem((ServiceEntry) record);
    }
}
