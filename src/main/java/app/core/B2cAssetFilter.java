/*
 * RxJava predicate that keeps only assets whose segment equals CustomerSegment.B2C; INSTANCE is a
 * shared stateless copy, and a null segment throws NullPointerException.
 */
package app.core;

import io.reactivex.functions.Predicate;

import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;

public final class B2cAssetFilter implements Predicate<ManageableAsset> {

    public static final B2cAssetFilter INSTANCE = new B2cAssetFilter();

    @Override
    public boolean test(ManageableAsset manageableAsset) {
        return manageableAsset.getSegment().equals(CustomerSegment.B2C);
    }
}
