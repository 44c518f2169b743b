/*
 * Value selector for toMap: returns a Pair's second element, which OptionItemMapper fills with the
 * built item.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.core.utils.Pair;

final class PairSecondSelector implements Function {

    public static final PairSecondSelector INSTANCE = new PairSecondSelector();

    public final Object apply(Object pair) {
        return ((Pair) pair).getSecond();
    }

    public PairSecondSelector() {}
}
