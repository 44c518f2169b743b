/*
 * Reactive consumer that hands each emitted value to the static setStreamData hook of the function
 * card view it was built with.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.helpandsupport.components.cardlistitem.FunctionCardListItemView;

public final class FunctionCardSubscriber implements Consumer {
    private final FunctionCardListItemView view;

    public FunctionCardSubscriber(FunctionCardListItemView functionCardListItemView) {
        this.view = functionCardListItemView;
    }

    @Override
    public final void accept(Object obj) {
        // A value that is not a StreamData makes this cast throw ClassCastException.
        FunctionCardListItemView.setStreamData(this.view, (StreamData) obj);
    }
}
