/*
 * RxJava predicate that keeps only assets whose segment equals CustomerSegment.B2B; INSTANCE is a
 * shared stateless copy, and a null segment throws NullPointerException.
 */
package app.core;

import io.reactivex.functions.Predicate;

import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;

public final class B2bAssetFilter implements Predicate<ManageableAsset> {

    public static final B2bAssetFilter INSTANCE = new B2bAssetFilter();

    @Override
    public boolean test(ManageableAsset manageableAsset) {
        return manageableAsset.getSegment().equals(CustomerSegment.B2B);
    }
}
