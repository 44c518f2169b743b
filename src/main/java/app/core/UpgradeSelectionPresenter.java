/*
 * Drives the upgrade selection screen from asset and upgrade data delivered by its interactor.
 * onCreate starts the interactor, whose assets arrive in showAssets; that method stores them and
 * then either lists characteristics or asset entries directly, or asks the interactor to refresh
 * (ending in onAssetsLoaded, which builds checkbox sections) or to load details (ending in
 * showServiceDetail). The selections map is shared state: showAssets creates it in the P2A service
 * selection branch, the checkbox lookup and setSelection fill it, and it is read to toggle the
 * next button and to resolve the selected characteristics. Small RxJava function objects in the
 * package do the per-item work over Observables built from in-memory lists, which run
 * synchronously on the calling thread.
 */
package app.core;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.nightwhistler.htmlspanner.HtmlSpanner;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

/**
 * Presenter of the upgrade selection screen: lists the assets or services to upgrade
 * and keeps track of the customer's selection.
 */
@SuppressLint("CheckResult")
public final class UpgradeSelectionPresenter extends BasePresenter<UpgradeSelectionContract.View,BaseView,UpgradeSelectionContract.Interactor> implements UpgradeSelectionContract.Presenter {
    /**
     * Selected state per asset id.
     */
    Map<String, Boolean> selections;
    /**
     * Manageable assets last passed to {@link #showAssets(List)}.
     */
    List<IManageableAsset> assets;
    /**
     * Resolves localized strings.
     */
    protected final LanguageService stringProvider;

    /**
     * Keeps the language service used for every header, section and fallback text; view and
     * interactor go to the base presenter and are read here as mView and mInteractor.
     */
    public UpgradeSelectionPresenter(UpgradeSelectionContract.View view, UpgradeSelectionContract.Interactor interactor, LanguageService languageService) {

        super(view, interactor);
        this.stringProvider = languageService;

    }

    /**
     * Starts loading the manageable assets through the interactor.
     */
    @Override
    public final void onCreate() {

        super.onCreate();
        // Starts the asset fetch; with AssetSyncPresenter as interactor, the result comes back
        // through showAssets on the main thread.
        this.mInteractor.init();

    }

    /**
     * Display manageable assets in the view.
     * <p/>
     * In the shortened summary step the upgrade characteristics are listed; otherwise the view's
     * asset entries are listed if there are any. Failing both, the P2A service selection step
     * reloads the assets for selection and any other step loads the upgrade details.
     */
    @Override
    public final void showAssets(List<IManageableAsset> assets) {

        // Stored before any branch, so resolveLabel, through LabelResolver and ItemResolver, works
        // against this list in later calls too.
        this.assets = assets;

        final MagentaUpgradeRequest upgrade = this.mView.getUpgradeRequest();
        // Branch order matters: the shortened summary step wins even when the view has asset
        // entries; its characteristics are mapped by RecordMapper and collected after the header
        // items.
        if (upgrade != null && upgrade.getCurrentStep() == MagentaUpgradeRequest.UpgradeStep.SHORTENED_SUMMARY) {
            List<NotificationItem> dynamicItems = new ArrayList<>();
            this.addHeaderItems(dynamicItems);
            ArrayList summaryItems = new ArrayList();
            Observable.fromIterable(this.mView.getUpgradeRequest().getCharacteristics())
                    .map(new RecordMapper(this))
                    .subscribe(new PairListConsumer(summaryItems), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            dynamicItems.addAll(summaryItems);
            this.mView.showItems(dynamicItems);
            return;
        }

        // Second choice is the view's own asset entries, each labelled through resolveLabel; a
        // null or empty list falls through.
        final List<AssetEntry> assetEntries = this.mView.getAssetEntries();
        if (assetEntries != null && !assetEntries.isEmpty()) {
            List<NotificationItem> dynamicItems = new ArrayList<>();
            this.addHeaderItems(dynamicItems);
            ArrayList recordItems = new ArrayList();
            Observable.fromIterable(assetEntries)
                    .map(new LabelResolver(this))
                    .subscribe(new ListItemConsumer(recordItems), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            dynamicItems.addAll(recordItems);
            this.mView.showItems(dynamicItems);
            return;
        }

        // Only a P2A upgrade at the service selection step creates a fresh, empty selection map
        // before refresh, so onAssetsLoaded and the checkbox lookup have a map to read; earlier
        // choices are dropped.
        if (upgrade != null && upgrade.getType().equals(IMagentaUpgrade.Type.P2A) && upgrade.getCurrentStep() == MagentaUpgradeRequest.UpgradeStep.SELECT_SERVICES) {
            this.selections = new HashMap<>();
            this.mInteractor.refresh();
            return;
        }

        // Every remaining case, including a null upgrade request, loads the upgrade details, which
        // end in showServiceDetail.
        this.mInteractor.loadDetails();
    }

    /**
     * Stores the selection and enables the next button only while at least one entry is selected.
     */
    @SuppressLint("CheckResult")
    @Override
    public final void setSelection(String id, boolean isSelected) {

        // Requires selections to exist, which showAssets sets up for the service selection step.
        this.selections.put(id, Boolean.valueOf(isSelected));
        // Filter keeps true entries, map yields true, and first(false) supplies false when none
        // remain; {a=false, b=true} enables the button, {a=false} disables it.
        Observable.fromIterable(this.selections.entrySet())
                .filter(TrueEntryPredicate.INSTANCE)
                .map(EntryValueMapper.INSTANCE)
                .first(false)
                .subscribe(new ToggleViewConsumer(this), Functions.ON_ERROR_MISSING);

    }

    /**
     * Resolves the characteristics of the selected asset ids.
     */
    @Override
    public final ApiCall<List<Characteristic>> getSelectedCharacteristics() {

        // Selection entries passing EntryFilter are each mapped to the request characteristic
        // whose value equals the entry key and gathered into one list; the chain runs only when
        // the caller subscribes.
        return Observable.fromIterable(this.selections.entrySet())
                .filter(EntryFilter.INSTANCE)
                .map(new CharacteristicResolver(this))
                .toList();

    }

    @Override
    public final void loadCharacteristics() {

        // Reloads the assets; with AssetSyncPresenter as interactor the result reaches
        // onAssetsLoaded and rebuilds the checkbox sections from the current selections.
        this.mInteractor.refresh();

    }

    /**
     * Transformer applied to the manageable assets stream.
     */
    @Override
    public final ActionTransformer<List<IManageableAsset>> fetchAssets() {

        // ensureInitialized runs before createAction on every call; both fetch methods build the
        // same transformer from the view context, the io scheduler and the close-host action id.
        ServiceActionFactory.ensureInitialized();
        return ServiceActionFactory.createAction(this.mView.getViewContext(), null, RequestOptions.io(), new ActionIdentifier("Action.CloseHost"));

    }

    /**
     * Transformer applied to the upgrade details stream.
     */
    @Override
    public final ActionTransformer<ServiceDetail> fetchUpgradeDetails() {

        ServiceActionFactory.ensureInitialized();
        return ServiceActionFactory.createAction(this.mView.getViewContext(), null, RequestOptions.io(), new ActionIdentifier("Action.CloseHost"));

    }

    @Override
    public final MagentaUpgradeRequest getUpgrade() {

        // Reads the request from the view on each call instead of caching it; loadDetails passes
        // it to the campaign fetch.
        return this.mView.getUpgradeRequest();

    }

    private void addHeaderItems(List<NotificationItem> dynamicItems) {

        // Resets the view and gives it an empty item list first; the caller appends its rows after
        // these two header texts and then shows the whole list.
        this.mView.resetView();
        this.mView.setItems(new ArrayList<>());
        CharSequence title = this.stringProvider.getString(Strings.headerTitle);
        dynamicItems.add(new TextItem(title, TextStyles.TITLE));
        CharSequence assetsDesc = this.stringProvider.getString(Strings.headerSubtitle);
        dynamicItems.add(new TextItem(assetsDesc, TextStyles.SUBTITLE));

    }

    @Override
    public final void hideProgress() {

        this.mView.getProgress().hide();

    }

    /**
     * Splits the upgrade characteristics into those recognized among the fetched manageable assets
     * and unrecognized ones, and shows a checkbox section for each non-empty group.
     * Shows the empty state when there are none.
     *
     * @param manageableAssets fetched manageable assets
     */
    @Override
    public final void onAssetsLoaded(List<IManageableAsset> manageableAssets) {

        // ListRecordMapper turns each characteristic into a pair using the fetched assets, and
        // PairSplitConsumer puts asset-less pairs in unknown and matched ones in known; since the
        // stream is synchronous, both lists are complete when subscribe returns.
        List<Characteristic> chars = this.mView.getUpgradeRequest().getCharacteristics();
        List<SelectableAsset> known = new ArrayList<>();
        List<SelectableAsset> unknown = new ArrayList<>();

        Observable.fromIterable(chars)
                .map(new ListRecordMapper(this, manageableAssets))
                .subscribe(new PairSplitConsumer(unknown, known),
                           UpgradeSelectionErrorLogger.INSTANCE,
                           Functions.EMPTY_ACTION,
                           Functions.emptyConsumer());

        // Nothing to offer: stored selections are cleared and the progress element shows its empty
        // state.
        if (unknown.isEmpty() && known.isEmpty()) {
            this.selections.clear();
            this.mView.getProgress().showEmpty();
            this.mView.showContent();

        } else {
            // Content order: header space, bold title and subtitle, then the known section before
            // the other section, each only when its list is non-empty.
            this.mView.getProgress().showLoading();
            this.mView.resetView();
            this.mView.setItems(new ArrayList<>());
            List<NotificationItem> content = new ArrayList<>();
            content.add(new HeaderSpaceItem(Layouts.HEADER));
            final TextItem header = new TextItem(
                    this.stringProvider.getString(Strings.assetsTitle),
                    TextStyles.TITLE);
            header.setBold(true);
            final TextItem description = new TextItem(
                    this.stringProvider.getString(Strings.assetsSubtitle),
                    TextStyles.SUBTITLE);
            description.setBold(true);
            content.add(header);
            content.add(description);

            if (!known.isEmpty()) {
                TextItem titleKnownSection = new TextItem(
                        this.stringProvider.getString(Strings.checkboxesSection),
                        TextStyles.SECTION);
                titleKnownSection.setBold(true);
                content.add(titleKnownSection);
                content.addAll(buildCheckboxItems(known));
            }

            if (!unknown.isEmpty()) {
                TextItem titleUnknownSection = new TextItem(
                        this.stringProvider.getString(Strings.otherSection),
                        TextStyles.SECTION);
                titleUnknownSection.setBold(true);
                content.add(titleUnknownSection);
                content.addAll(buildCheckboxItems(unknown));
            }

            this.mView.showItems(content);
            this.mView.getProgress().show();
        }

        // Both outcomes enable the next button and stop loading whatever is selected; setSelection
        // adjusts the button afterwards.
        this.mView.getNextButton().setEnabled(true);
        this.mView.getProgress().setLoading(false);
    }

    private List<NotificationItem> buildCheckboxItems(List<SelectableAsset> assets){
        // Each asset's stored state is looked up by id, and first(true) makes an asset without an
        // entry start selected; selections {x=false} with assets x and y gives x unchecked, y
        // checked, and adds y=true.
        List<NotificationItem> items = new ArrayList<>();
        for (SelectableAsset asset : assets) {
            CheckboxItem item = new CheckboxItem(asset);
                    Observable.fromIterable(selections.entrySet())
                    .filter(new MatchingIdPredicate(asset))
                    .map(EntryValueMapper.INSTANCE)
                    .first(true)
                    .subscribe(new SelectionToggleConsumer(this, item, asset),
                                Functions.ON_ERROR_MISSING);
            items.add(item);
        }
        return items;
    }

    /**
     * Shows the upgrade's header, description and its services in eligibility order.
     */
    @Override
    public final void showServiceDetail(ServiceDetail serviceDetail) {

        this.mView.resetView();
        this.mView.setItems(new ArrayList<>());
            List<NotificationItem> detailItems = new ArrayList<>();
            detailItems.add(new HeaderSpaceItem(Layouts.HEADER));
            final TextItem title = new TextItem(this.stringProvider.getString(serviceDetail.getHeaderString()), TextStyles.TITLE);
            title.setBold(true);

            String serviceDesc = serviceDetail.getDescription();
            CharSequence body;
            // A non-empty description is parsed as HTML after strong and em become b and i, so
            // "<strong>Fast</strong>" becomes "<b>Fast</b>"; a null or empty one falls back to the
            // no-description text.
            if (serviceDesc != null && !serviceDesc.isEmpty()) {
                serviceDesc = serviceDesc.replace("<strong>", "<b>").replace("</strong>", "</b>");
                serviceDesc = serviceDesc.replace("<em>", "<i>").replace("</em>", "</i>");
                HtmlSpanner styled = new HtmlSpanner();
                body = styled.fromHtml(serviceDesc);
            } else {
                body = this.stringProvider.getString(Strings.noDescription);
            }
            final TextItem description = new TextItem(body, TextStyles.SUBTITLE);
            description.setBold(true);

            detailItems.add(title);
            detailItems.add(description);
            // Sorted before getServices is read, so the listed items follow the eligibility order.
            serviceDetail.sortServicesEligibilityOrder();

            ArrayList servicesList = new ArrayList();
            // Each service entry gets its label from resolveLabel and is wrapped as an
            // AssetEntryItem, keeping the sorted order.
            Observable.fromIterable(serviceDetail.getServices())
                    .map(new ItemResolver(this))
                    .subscribe(
                            new ItemCollector(servicesList),
                            Functions.ON_ERROR_MISSING,
                            Functions.EMPTY_ACTION,
                            Functions.emptyConsumer()
                    );
            detailItems.addAll(servicesList);
            this.mView.showItems(detailItems);

            this.mView.getProgress().showDetails(serviceDetail);
        this.mView.getProgress().setLoading(false);
    }

    static Pair<IManageableAsset, Characteristic> findAssetForCharacteristic(
        List<IManageableAsset> manageableAssets, Characteristic characteristic) {

        // Returns the first asset whose id equals the characteristic's value, paired with it; a
        // null value or no match gives a pair with a null asset, which PairSplitConsumer files as
        // unknown.
        for (IManageableAsset asset : manageableAssets) {
            if (characteristic.getValue() != null && characteristic.getValue().equals(asset.getId())) {
                return new Pair<>(asset, characteristic);
            }
        }

        return new Pair<>(null, characteristic);
    }

    /*
     * Sets the entry's label from the manageable asset with the same id,
     * or else from the name of the characteristic with that value.
     */
    AssetEntry resolveLabel(List<IManageableAsset> manageableAssets, AssetEntry assetEntry) {

        // A manageable asset with the same id wins and supplies its label; otherwise the first
        // characteristic whose value equals the id supplies its name. A null id or no match leaves
        // the label as it was, and the same entry object is returned.
        for (IManageableAsset manageableAsset : manageableAssets) {
            if (assetEntry.getId() != null && assetEntry.getId().equals(manageableAsset.getId())) {
                assetEntry.setLabel(manageableAsset.getLabel());
                return assetEntry;
            }
        }

        for (Characteristic upgradeAsset : this.mView.getUpgradeRequest().getCharacteristics()) {
            if (assetEntry.getId() != null && assetEntry.getId().equals(upgradeAsset.getValue())) {
                assetEntry.setLabel(upgradeAsset.getName());
                break;
            }
        }

        return assetEntry;
    }

    @Override
    public final String getErrorMessage(Throwable throwable) {

        // Only a RetrofitException with a cause yields a string: the cause's message, or "" when
        // that message is null or empty; any other throwable, or one without a cause, gives null.
        if (throwable instanceof RetrofitException) {
            RetrofitException exc = (RetrofitException) throwable;
            if (exc.cause != null) {
                String message = exc.cause.getMessage();
                boolean isCauseEmpty = message == null || message.isEmpty();
                if (isCauseEmpty) {
                    return "";
                } else {
                    return exc.cause.getMessage();
                }
            }
        }

        return null;
    }

}
