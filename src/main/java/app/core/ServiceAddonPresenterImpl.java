/*
 * Drives the addon screen. For active views, onCreate checks that the product id decodes to a
 * non-empty value, closes the screen if it does not, and shows the decoded id as the title; then
 * it starts the interactor. The interactor calls back showProduct, which stores the selected
 * product, and showAddons, which turns the response into list items. With no groups type it builds
 * the plain addon list with a count; otherwise it builds addon groups, offer groups and offers.
 * Taps go to the router together with the selected product and the view's user role.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Single;

import android.content.Context;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.api.response.AddonsResponse;
import com.meldalio.oneapp.service.api.response.OfferGroupsInfo;
import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.AddonGroup;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.OfferGroup;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Observable;

public final class ServiceAddonPresenterImpl
  extends BasePresenter<ServiceAddonContract.ServiceAddonView, ServiceAddonContract.ServiceAddonRouter, ServiceAddonContract.ServiceAddonInteractor>
  implements ServiceAddonContract.ServiceAddonPresenter
{
  /**
   * Set by showProduct; until then getProductId falls back to the view's id, and the open methods
   * pass null.
   */
  protected Product selectedProduct;
  protected LanguageService languageService;
  protected AnalyticsConfig cipherTool;
  protected IServiceCmsSettings cmsSettings;

  public ServiceAddonPresenterImpl(ServiceAddonContract.ServiceAddonView serviceAddonView,
                              ServiceAddonContract.ServiceAddonInteractor serviceAddonInteractor,
                              ServiceAddonContract.ServiceAddonRouter serviceAddonRouter,
                              LanguageService languageService, AnalyticsConfig cipherTool,
                              IServiceCmsSettings cmsSettings)
  {
    super(serviceAddonView, serviceAddonRouter, serviceAddonInteractor);
    this.languageService = languageService;
    this.cipherTool = cipherTool;
    this.cmsSettings = cmsSettings;
  }

  @Override
  public final void onCreate()
  {
    super.onCreate();
    if (mView.isActive())
    {
      String target = mView.getProductId();
      // An empty or null decoded id means the screen cannot load.
      String productId = IdEncoder.decode(cipherTool, target, Boolean.TRUE);
      boolean missing;
      if (productId != null && !productId.isEmpty())
      {
        missing = false;
      }
      else
      {
        missing = true;
      }
      if (missing)
      {
        mView.finish();
        // Returning here skips mInteractor.init, so no data stream is subscribed for a screen that
        // is closing.
        return;
      }
      target = mView.getProductId();
      // The title is the decoded id, not the raw value from the view.
      target = IdEncoder.decode(cipherTool, target, Boolean.TRUE);
      mView.showTitle(target);
    }
    // Inactive views skip the id check and go straight to loading.
    mInteractor.init();
  }

  @Override
  public final String getProductId()
  {
    // Once showProduct has run, the loaded product's id takes precedence, so a later refresh
    // queries by that id.
    Product target = this.selectedProduct;
    if (target != null)
    {
      return target.getId();
    }
    else
    {
      return mView.getProductId();
    }
  }

  @Override
  public final Product getProduct()
  {
    return mView.getProduct();
  }

  @Override
  public final OfferGroupsInfo.Type getGroupsType()
  {
    return mView.getGroupsType();
  }

  @Override
  public final boolean isAdditionalRecurrenceEnabled()
  {
    return cmsSettings.isEnableAdditionalRecurrenceOptions();
  }

  @Override
  public final ProductCategory getRecurrence()
  {
    return mView.getRecurrence();
  }

  @Override
  public final void showAddons(AddonsResponse addonsResponse)
  {
    mView.hideError();
    mView.hideLoading();

    // A null groups type selects the plain addon list: a total count, then one header-and-divider
    // block per group, with no offer groups or offers.
    if (mView.getGroupsType() == null) {

      ServiceAddonContract.ServiceAddonView view = mView;
      // Counts the addons of all groups
      Single addonCount = Observable.fromIterable(addonsResponse.getAddonGroups()).
              flatMap(AddonGroupsMapper.INSTANCE).count();
      // The source is an in-memory list with no scheduler, so blockingGet completes at once; the
      // Long count is narrowed to int. Example: groups with 2 and 3 addons give 5.
      view.showCount(((Long) addonCount.blockingGet()).intValue());
      List<AddonGroup> groups = addonsResponse.getAddonGroups();
      // The top spacer is added before the empty check, so it appears even when showNoContent
      // follows.
      mView.addItem(new HeaderSpaceItem(Integer.valueOf(ServiceScreenResourceIds.DimenIds.radiusSec)));
      if (!groups.isEmpty())
      {
        for (AddonGroup g : groups)
        {
          ((ServiceAddonContract.ServiceAddonView) mView).showItems(buildAddonGroupItems( g));
        }
        return;
      }
      else
      {
        mView.showNoContent();
      }
      return;
    }

    mView.addItem(new HeaderSpaceItem(Integer.valueOf(ServiceScreenResourceIds.DimenIds.radiusSec)));

    // hasItems becomes true if any of the three sections has content; showNoContent is called only
    // when all three are empty.
    boolean hasItems = false;
    List<AddonGroup> groups = addonsResponse.getAddonGroups();
    if (!groups.isEmpty())
    {
      hasItems = true;

      for (AddonGroup g : groups)
      {
        ((ServiceAddonContract.ServiceAddonView) mView).showItems(buildAddonGroupItems( g));
      }
    }

    OfferGroupsInfo offerGroupsInfo = addonsResponse.getOfferGroupsInfo();
    // Offer groups need a non-null info block with at least one group; the info's type supplies
    // the header title and content description.
    if (offerGroupsInfo != null && !offerGroupsInfo.getOfferGroups().isEmpty())
    {
      hasItems = true;
      ServiceAddonContract.ServiceAddonView view = mView;
      List<OfferGroup> offerGroups = offerGroupsInfo.getOfferGroups();
      List items = new ArrayList();
      ListItem item = new TextHeaderItem(languageService.getString((offerGroupsInfo.getType()).getCardTitleResId(), new Object[0]));
      item.setContentDescription((offerGroupsInfo.getType()).getCardContentDescription());
      items.add(item);
      items.add(new DividerItem());
      for (OfferGroup offerGroup : offerGroups)
      {
        OfferGroupItem offerGroupItem = new OfferGroupItem(offerGroup);
        // Every offer group row gets the same aggregated consumption from the info block.
        offerGroupItem.setAggregatedConsumption(offerGroupsInfo.getAggregatedConsumption());
        items.add(offerGroupItem);
      }
      items.add(new DividerItem());

      view.showItems(items);
    }

    List<Offer> offers = addonsResponse.getOffers();
    if (!offers.isEmpty())
    {
      hasItems = true;
      ((ServiceAddonContract.ServiceAddonView) mView).showItems(buildOfferItems(offers));
    }

    if (!hasItems)
      mView.showNoContent();
  }

  @Override
  public final void openAddon(Addon addon)
  {
    // selectedProduct is still null if the tap comes before showProduct has run.
    mRouter.openAddonSheet(addon, selectedProduct, mView.getGroupsType(), mView.getUserRole());
  }

  @Override
  public final void openOfferGroup(OfferGroup offerGroup)
  {
    mRouter.openOfferGroupSheet(offerGroup, selectedProduct, mView.getUserRole());
  }

  @Override
  public final void openOffer(Offer offer)
  {
    mRouter.openOfferSheet(offer, selectedProduct, mView.getGroupsType(), mView.getUserRole());
  }

  @Override
  public final NetworkErrorComposer<StreamData<Pair<StreamData<AddonsResponse>, StreamData<DetailedProduct>>>> loadData()
  {
    NetworkErrorComposerFactory.getInstance();
    Context viewContext = mView.getViewContext();
    ServiceAddonContract.ServiceAddonInteractor interactor = mInteractor;
    // The composer receives the view's context, a RefreshRunnable wrapping the interactor, the io
    // scheduler and an Action.CloseHost action; the interactor applies it in init before
    // subscribing.
    RefreshRunnable refreshRunnable = new RefreshRunnable(interactor);
    Action2 closeAction = new Action2("Action.CloseHost");
    return NetworkErrorComposerFactory.create(viewContext, refreshRunnable, Schedulers.io(), closeAction);
  }

  @Override
  public final void showEmpty()
  {
    // The consumer calls this while either part of the result is still loading, and the view shows
    // it through its error state.
    mView.showError();
  }

  /**
   * Builds one group's block: a localized header from the group type, a divider, one AddonItem per
   * addon carrying that type, and a closing divider. Example: a group with 2 addons yields 5
   * items.
   */
  private List<ListItem> buildAddonGroupItems(AddonGroup addonGroup)
  {
    List<ListItem> items = new ArrayList();
    items.add(new TextHeaderItem(languageService.getString((addonGroup.getType()).getCardTitleResId())));
    items.add(new DividerItem());
    for (Addon addon : addonGroup.getAddons())
      items.add(new AddonItem(new AddonItem.AddonItemData(addon, addonGroup.getType()), ServiceScreenResourceIds.DimenIds.addonItemSpacing));
    items.add(new DividerItem());
    return items;
  }

  /**
   * Builds the standalone offers block with the same layout (header, divider, one OfferItem per
   * offer, divider), with fixed header text for accessibility. Example: 3 offers yield 6 items.
   */
  private List<ListItem> buildOfferItems(List<Offer> items)
  {
    List items2 = new ArrayList();
    ListItem item = new TextHeaderItem(languageService.getString(ServiceScreenResourceIds.StringIds.alertNotifications));
    item.setContentDescription("Special offers");
    items2.add(item);
    items2.add(new DividerItem());

    for (Offer offer : items)
    {
      items2.add(new OfferItem(offer));
    }

    items2.add(new DividerItem());
    return items2;
  }

  @Override
  public final boolean isActive()
  {
    return mView.isActive();
  }

  @Override
  public final void showProduct(Product product)
  {
    // Stored even for inactive views so that getProductId and the open methods can use it; only
    // active views display it.
    selectedProduct = product;
    if (mView.isActive())
      mView.showProduct(product);
  }
}
