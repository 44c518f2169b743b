/*
 * Singleton test that casts its argument to a kotlin Pair and returns the result of
 * ServiceDetailPresenter.access$5300 for it.
 */
package app.core;

import kotlin.Pair;

import app.core.mvk;

final class PairFilter implements mvk {

    public static final PairFilter INSTANCE = new PairFilter();

    public PairFilter() {}

    @Override
    public boolean test(Object object) {
        return ServiceDetailPresenter.access$5300((Pair) object);
    }

}
