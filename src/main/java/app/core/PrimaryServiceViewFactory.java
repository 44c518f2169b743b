/*
 * Builds a vertical layout for a profile. Each manageable asset whose id is in no bundle gets its
 * own service row. Then each bundle gets a package row holding its assets in profile order, the
 * first as primary and the rest as secondary. Before building, it recycles the package rows it
 * returned last time and forgets them. The factory instance therefore keeps state between calls,
 * and each call replaces the previous content.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservice.PrimaryServiceListItemView;
import com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.servicepackage.ServicePackageListItemView;
import com.meldalio.oneapp.service.data.entities.profile.Bundle;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.BundleType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;

/**
 * The content of the dashboard's service card: a row for each service outside a bundle, then a
 * package row for each bundle (its first service as the primary one, the others below it). The
 * package rows of the previous content give their service rows back to the pool.
 */
public class PrimaryServiceViewFactory {

    private final Context context;
    /**
     * Package rows from the latest create call, recycled at the start of the next.
     */
    private final List<ServicePackageListItemView> shownPackages = new ArrayList<>();

    public PrimaryServiceViewFactory(Context context) {
        this.context = context;
    }

    public View create(Profile profile, Observable<LifecycleEvent> lifecycle) {
        for (ServicePackageListItemView old : shownPackages) {
            old.recycle();
        }
        shownPackages.clear();

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // A profile without assets or bundles yields an empty layout rather than failing.
        List<ManageableAsset> assets = profile.getManageableAssets() != null ? profile.getManageableAssets() : new ArrayList<>();
        List<Bundle> bundles = profile.getBundles() != null ? profile.getBundles() : new ArrayList<>();

        // Example: bundles with ids {a, b} and {c} and assets a, b, c, d leave only d as a
        // standalone row.
        Set<String> bundled = new HashSet<>();
        for (Bundle bundle : bundles) {
            if (bundle.getAssetIds() != null) {
                bundled.addAll(bundle.getAssetIds());
            }
        }
        for (ManageableAsset asset : assets) {
            if (!bundled.contains(asset.getId())) {
                PrimaryServiceListItemView row = new PrimaryServiceListItemView(context);
                row.bindToLifecycle(lifecycle);
                row.bindData(new ServiceData.Content(asset));
                content.addView(row);
            }
        }
        for (Bundle bundle : bundles) {
            ServiceData primary = null;
            List<ServiceData> secondary = new ArrayList<>();
            for (ManageableAsset asset : assets) {
                if (bundle.getAssetIds() != null && bundle.getAssetIds().contains(asset.getId())) {
                    ServiceData data = new ServiceData(new ServiceData.Content(asset));
                    // The primary is the first matching asset in the profile's order, not in the
                    // bundle's id order. A bundle whose ids match no asset still gets a package
                    // row, with a null primary and no secondary.
                    if (primary == null) {
                        primary = data;
                    } else {
                        secondary.add(data);
                    }
                }
            }
            ServicePackageListItemView row = new ServicePackageListItemView(context);
            row.bindToLifecycle(lifecycle);
            row.bindData(new PackageListItem.Data(bundle.getName(), bundle.getType(),
                    BundleType.MAGENTA_1.equals(bundle.getType()), primary, secondary));
            content.addView(row);
            shownPackages.add(row);
        }
        return content;
    }
}
