/*
 * Opens the addon screen's detail bottom sheets. Each method builds a sheet through a static
 * ServiceBuilder factory from the tapped item, the selected product, the user role and, for addons
 * and offers, the groups type. It then hands the sheet to mFragmentCallback from BaseRouter to
 * display.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.service.api.response.OfferGroupsInfo;
import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.OfferGroup;
import com.meldalio.oneapp.service.data.entities.service.Product;

public final class ServiceAddonRouterImpl
  extends BaseRouter
  implements ServiceAddonContract.ServiceAddonRouter
{
  protected final ServiceBuilder factory;

  public ServiceAddonRouterImpl(Context context, ServiceBuilder serviceBuilder)
  {
    // Only the context goes to BaseRouter; mFragmentCallback is not set here, so it has to be in
    // place before any sheet is opened.
    super(context);
    factory = serviceBuilder;
  }

  @Override
  public final void openOfferGroupSheet(OfferGroup offerGroup, Product product, ServicePrivilege userRole)
  {
    // The offer group sheet takes no groups type and gets two trailing null arguments.
    BottomSheetFragment offerBottomSheetFragment = ServiceBuilder.createOfferGroupSheet(offerGroup, product, userRole, null, null);
    mFragmentCallback.openBottomSheetFragment(offerBottomSheetFragment);
  }

  @Override
  public final void openAddonSheet(Addon addon, Product product, OfferGroupsInfo.Type type, ServicePrivilege userRole)
  {
    BottomSheetFragment addonBottomSheetFragment = ServiceBuilder.createAddonSheet(addon, product, type, userRole);
    mFragmentCallback.openBottomSheetFragment(addonBottomSheetFragment);
  }

  @Override
  public final void openOfferSheet(Offer offer, Product product, OfferGroupsInfo.Type type, ServicePrivilege userRole)
  {
    BottomSheetFragment offerBottomSheetFragment = ServiceBuilder.createOfferSheet(offer, product, type, userRole);
    mFragmentCallback.openBottomSheetFragment(offerBottomSheetFragment);
  }
}
