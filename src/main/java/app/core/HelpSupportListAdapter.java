/*
 * Adapter for the help and support landing list. It builds a view class for each item type and,
 * when binding, wires the view's clicks or text changes back to the injected click handler or
 * search-term listener. Click listeners are small objects that hold this adapter and the item, and
 * they read clickHandler only when a click happens. The long constructor supplies the
 * collaborators the view factories need. The short one sets only the handler, the listener and the
 * lifecycle, so every other field stays null.
 */
package app.core;

import io.reactivex.subjects.BehaviorSubject;

import android.content.Context;
import android.view.View;

import com.meldalio.oneapp.core.utils.ContactService;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.helpandsupport.components.cardlistitem.CategoryCardListItemView;
import com.meldalio.oneapp.helpandsupport.components.cardlistitem.FunctionCardListItemView;
import com.meldalio.oneapp.helpandsupport.components.cardlistitem.LandingScreenTicket.LandingScreenTicketItemView;
import com.meldalio.oneapp.helpandsupport.components.cardlistitem.ManageableAssetListItemView;
import com.meldalio.oneapp.helpandsupport.components.cardlistitem.SearchHelpAndSupportCardListItemView;
import com.meldalio.oneapp.helpandsupport.components.cardlistitem.SearchResultCountListItemView;
import com.meldalio.oneapp.helpandsupport.components.cardlistitem.SearchResultEmptyListItemView;
import com.meldalio.oneapp.helpandsupport.components.content.view.HelpAndSupportLandingFragment;
import com.meldalio.oneapp.helpandsupport.data.entity.HelpAndSupportCategoryResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.HelpAndSupportDataNode;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import io.reactivex.Observable;

public final class HelpSupportListAdapter extends BaseListAdapter {

    /**
     * Package-visible so that the separate listener classes can reach the handler through their
     * adapter reference.
     */
    final ClickHandler clickHandler;

    private final SearchHelpAndSupportCardListItemView.SearchTermListener searchTermListener;

    /**
     * Each landing ticket view binds to this stream as soon as it is created.
     */
    protected Observable<LifecycleEvent> lifecycle;

    protected HelpAndSupportLandingFragment fragment;

    protected PhoneNumberTool assetFormatter;

    protected AnimationFactory assetImageLoader;

    protected ContactService contactService;

    protected Observable<Boolean> filterEnabled;

    /**
     * Given to every search card view. As a BehaviorSubject it replays its latest value to each
     * new subscriber.
     */
    protected BehaviorSubject<StreamData<HelpAndSupportCategoryResponse>> categoriesStream;

    private IHelpAndSupportSettingsProvider settingsProvider;

    /**
     * Use this constructor when the list can hold search, function, asset or ticket rows, because
     * their views are built from these fields.
     */
    public HelpSupportListAdapter(HelpAndSupportLandingFragment fragment, Context context, ClickHandler clickHandler, SearchHelpAndSupportCardListItemView.SearchTermListener searchTermListener, Observable<LifecycleEvent> lifecycleStream,
                                  PhoneNumberTool formatter, AnimationFactory loader, ContactService contactService, Observable<Boolean> filterStream,
                                  BehaviorSubject<StreamData<HelpAndSupportCategoryResponse>> categories, IHelpAndSupportSettingsProvider settingsProvider) {
        super(context);

        this.clickHandler = clickHandler;
        this.searchTermListener = searchTermListener;
        this.lifecycle = lifecycleStream;
        this.fragment = fragment;
        this.assetFormatter = formatter;
        this.assetImageLoader = loader;
        this.contactService = contactService;
        this.filterEnabled = filterStream;
        this.categoriesStream = categories;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Fragment, formatter, loader, contact service, filter stream, categories stream and settings
     * provider stay null here, so views built from them receive null.
     */
    public HelpSupportListAdapter(Context context, ClickHandler clickHandler, SearchHelpAndSupportCardListItemView.SearchTermListener searchTermListener, Observable<LifecycleEvent> lifecycle) {
        super(context);

        this.clickHandler = clickHandler;
        this.searchTermListener = searchTermListener;
        this.lifecycle = lifecycle;
    }

    @Override
    public final View createItemView(Context context, ListItem.ViewStyle style, int type) {
        if (ListConstants.ItemType.CATEGORY_CARD == type) {
            return new CategoryCardListItemView(context);
        }
        if (ListConstants.ItemType.SEARCH_CARD == type) {
            return new SearchHelpAndSupportCardListItemView(context, categoriesStream);
        }
        if (ListConstants.ItemType.SEARCH_RESULT_COUNT == type) {
            return new SearchResultCountListItemView(context);
        }
        if (ListConstants.ItemType.SEARCH_RESULT_EMPTY == type) {
            return new SearchResultEmptyListItemView(context);
        }
        if (ListConstants.ItemType.FUNCTION_CARD == type) {
            return new FunctionCardListItemView(context, settingsProvider);
        }
        if (ListConstants.ItemType.MANAGEABLE_ASSET == type) {
            return new ManageableAssetListItemView(context, assetFormatter, assetImageLoader, contactService);
        }
        if (ListConstants.ItemType.LANDING_TICKET == type) {
            LandingScreenTicketItemView ticketItemView = new LandingScreenTicketItemView(context, filterEnabled);
            // The ticket view is the only one bound to the lifecycle stream, right after it is
            // built and before it is returned.
            ticketItemView.bindToLifecycle(lifecycle);
            return ticketItemView;
        }

        return super.createItemView(context, style, type);
    }

    @Override
    public final void bindItemView(View view, final ListItem item) {
        // The base binding runs first and the type-specific listeners are added after it. Each
        // cast below assumes the view was built by createItemView for the same type; any other
        // view throws ClassCastException.
        super.bindItemView(view, item);
        // A null item gets only the base binding, because the checks below would dereference it.
        if (item == null) {
            return;
        }
        if (ListConstants.ItemType.CATEGORY_CARD == item.getViewType()) {
            final CategoryCardListItemView cardListItemView = (CategoryCardListItemView) view;
            // The item's data must be a HelpAndSupportDataNode; the listener passes that node to
            // the handler on click.
            cardListItemView.setOnClickListener(new NodeClickListener(this, item, (HelpAndSupportDataNode) item.getData()));
        } else if (ListConstants.ItemType.SEARCH_CARD == item.getViewType()) {
            // If search term is not empty, set value to edit text
            final SearchHelpAndSupportCardListItemView cardListItemView = (SearchHelpAndSupportCardListItemView) view;
            // A search row must be a SearchTermItem. The field is filled only for a term that is
            // not null and not empty, so a blank term leaves the field as the view already has it.
            final SearchTermItem searchTermItem = (SearchTermItem) item;
            String term = searchTermItem.getData().term;
            if (!(term == null || term.isEmpty())) {
                cardListItemView.setEditTextValue(searchTermItem);
            }
            // The term listener is set on every bind, whatever the term.
            cardListItemView.setOnTermChangeListener(searchTermListener);
        } else if (ListConstants.ItemType.FUNCTION_CARD == item.getViewType()) {
            FunctionCardListItemView view2 = (FunctionCardListItemView) view;
            // Each of the four containers gets its own listener, which reports a fixed index from
            // 1 to 4 together with the item's view type.
            view2.setOnContainer1ClickListener(new Container1ClickListener(this, item));
            view2.setOnContainer2ClickListener(new Container2ClickListener(this, item));
            view2.setOnContainer3ClickListener(new Container3ClickListener(this, item));
            view2.setOnContainer4ClickListener(new Container4ClickListener(this, item));
        } else if (ListConstants.ItemType.SEARCH_RESULT_COUNT == item.getViewType()) {
            ((SearchResultCountListItemView) view).setOnFilterButtonClickListener(new FilterButtonClickListener(this, item));
        } else if (ListConstants.ItemType.MANAGEABLE_ASSET == item.getViewType()) {
            ManageableAssetListItemView assetListItemView = (ManageableAssetListItemView) view;
            ManageableAsset manageableAsset = (ManageableAsset) item.getData();
            // The click is taken on the view's mContainer, not on the whole row. The item's data
            // must be a ManageableAsset, or the cast above throws.
            assetListItemView.mContainer.setOnClickListener(new AssetClickListener(this, item, manageableAsset));
        }
    }
}
