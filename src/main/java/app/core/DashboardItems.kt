/*
 * Splits a profile's manageable assets into ordered dashboard sections and turns each section into
 * list rows. buildProfileStream sorts the assets into up to three ProfileItemSet stages, each
 * handed to emitter.ॱ with the same meta object: the primary asset, alone or with the rest of its
 * bundle; then the other bundles; then whatever assets are left over. A list of remaining assets
 * shrinks as each stage claims assets, and that ordering is what keeps an asset from appearing in
 * two sections. createPrimaryItems, createBundleItems and createSecondaryItems each handle their
 * own ItemKind values and pass every service row through withContact. withContact adds contact
 * info or, through FallbackItemMapper, leaves the item as it is.
 */
package app.core

import com.meldalio.oneapp.core.utils.ContactService
import com.meldalio.oneapp.core.utils.Pair
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta
import com.meldalio.oneapp.service.data.entities.profile.Bundle
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset
import com.meldalio.oneapp.service.data.entities.profile.Profile
import com.meldalio.oneapp.service.data.entities.service.Product
import com.meldalio.oneapp.service.data.entities.service.details.ConsumptionSummaryItem
import com.meldalio.oneapp.serviceinterface.data.ServiceState
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import com.meldalio.oneapp.serviceinterface.data.streamdata.ProfileMeta
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicLong
import app.core.muh
import app.core.mun
import app.core.mvf
import app.core.mvy
import app.core.ncc
import app.core.ncd
import app.core.nce
import app.core.ndx
import app.core.nef
import io.reactivex.Observable

object DashboardItems {

    /**
     * Section kinds set by buildProfileStream and read by the create*Items methods. Any kind a
     * builder does not handle gives an empty row list.
     */
    enum class ItemKind {
        PRIMARY,
        PRIMARY_IN_PACKAGE,
        SECONDARY_BUNDLES,
        MULTIPLE_SECONDARY_BUNDLES,
        SECONDARY
    }

    /**
     * A SUCCESS status runs the staged classification below. ERROR carries the throwable and meta
     * through, and LOADING or any other status gives a loading result with the same meta.
     */
    fun buildProfileStream(
        profileStream: StreamDataWithMeta<Profile, ProfileMeta>,
        assetsPresenter: ManageableAssetsFilter
    ): Observable<StreamDataWithMeta<ProfileItemSet, ProfileMeta>> {
        return when (profileStream.status) {
            StreamData.Status.SUCCESS -> {
                // The lambda hands over at most one set for the primary stage, then exactly one
                // bundle-stage set, then one SECONDARY set. The primary stage hands over nothing
                // when the primary's bundle id matches no bundle.
                Observable.ˋ(muh<StreamDataWithMeta<ProfileItemSet, ProfileMeta>> { emitter ->
                    // Each emitted section is bound with a growing delay
                    val bindingDelay = AtomicLong()
                    // A SUCCESS stream is assumed to carry data, and a null here throws inside the
                    // lambda.
                    val profileData = profileStream.data!!
                    val meta = profileStream.meta
                    val profileId = profileData.getId()

                    val primaryAsset = assetsPresenter.findPrimary(profileData.getManageableAssets())
                    // This list is the pool of unclaimed assets. Each later stage removes what it
                    // shows, and whatever survives becomes the SECONDARY set at the end.
                    val assetsMutable = ManageableAssetsFilter.filterAssets(profileData.getManageableAssets(), primaryAsset)

                    if (primaryAsset != null) {
                        // A primary outside any bundle becomes a PRIMARY set with delay 0, the
                        // first value of the counter.
                        if (primaryAsset.getBundleId() == null) {
                            meta.setBindingDelay(bindingDelay.addAndGet(0L))
                            val itemSet = ProfileItemSet(ItemKind.PRIMARY, profileId, null, primaryAsset, null)
                            emitter.ॱ(StreamDataWithMeta.just(itemSet, meta))
                        } else {
                            val bundles = profileData.getBundles()
                            val bundle = findBundle(bundles, primaryAsset.getBundleId())

                            // The type is set before the null check, so a primary whose bundle id
                            // matches no bundle keeps a null bundle type and produces no
                            // primary-stage set.
                            primaryAsset.setBundleType(bundle?.getType())
                            if (bundle != null) {
                                val bundleInfo = BundleInfo(bundle.getType(), bundle.getLabel())

                                // The copy excludes only the primary, so filtering it by bundle id
                                // yields the primary's bundle mates. Example: primary A in bundle
                                // B1, with C and D also in B1, gives PRIMARY_IN_PACKAGE with A as
                                // primary and [C, D] as bundle assets.
                                val filtered = ArrayList<ManageableAsset>()
                                filtered.addAll(profileData.getManageableAssets())
                                filtered.remove(primaryAsset)
                                // The primary leaves the pool so it cannot reach the SECONDARY
                                // set.
                                assetsMutable.remove(primaryAsset)

                                val bundleAssets = ArrayList<ManageableAsset>()
                                val bundleIdAssets = filterByBundleId(filtered, primaryAsset.getBundleId())

                                for (asset in bundleIdAssets) {
                                    asset.setBundleType(bundle.getType())
                                    bundleAssets.add(asset)
                                    // Bundle mates shown beside the primary leave the pool so they
                                    // are not shown again in a later stage.
                                    assetsMutable.remove(asset)
                                }

                                emitter.ॱ(StreamDataWithMeta.just(
                                    ProfileItemSet(ItemKind.PRIMARY_IN_PACKAGE, profileId, bundleInfo, primaryAsset, bundleAssets),
                                    meta
                                ))
                            }
                        }
                    } else {
                        // With no primary asset, a PRIMARY set with a null asset still goes out,
                        // and createPrimaryItems then builds its service item from null.
                        emitter.ॱ(StreamDataWithMeta.just(
                            ProfileItemSet(ItemKind.PRIMARY, profileId, null, null, null),
                            meta
                        ))
                    }

                    if (profileData.getBundles().isNotEmpty()) {
                        val groups = ArrayList<Pair<BundleInfo, List<ManageableAsset>>>()
                        val bundleGroups = ManageableAssetsFilter.groupByBundle(assetsMutable, profileData.getBundles())

                        for (entry in bundleGroups.entries) {
                            // Skips the group of the primary's own bundle, which the
                            // PRIMARY_IN_PACKAGE set already shows. Null-key groups pass this test
                            // but are dropped by the next one.
                            if (primaryAsset == null || entry.key == null || entry.key?.getId() != primaryAsset.getBundleId()) {
                                if (entry.value.size != 0 && entry.key != null) {
                                    val bundle = entry.key!!
                                    val bundleInfo = BundleInfo(bundle.getType(), bundle.getLabel())

                                    val groupAssets = ArrayList<ManageableAsset>()
                                    // Filtering all profile assets, not the group's own list,
                                    // means a bundle's row list includes every asset carrying its
                                    // id. Removing them from the pool keeps them out of SECONDARY.
                                    val bundleIdAssets = filterByBundleId(profileData.getManageableAssets(), bundle.getId())

                                    for (asset in bundleIdAssets) {
                                        asset.setBundleType(bundle.getType())
                                        groupAssets.add(asset)
                                        assetsMutable.remove(asset)
                                    }
                                    groups.add(Pair(bundleInfo, groupAssets))
                                }
                            }
                        }

                        // The counter only grows: after 0 at the primary stage this gives 100, and
                        // the final stage gives 200.
                        meta.setBindingDelay(bindingDelay.addAndGet(100L))

                        // Exactly one group gives a single-bundle set with its header info. Zero
                        // or several groups give MULTIPLE_SECONDARY_BUNDLES; with zero groups its
                        // list is empty and createBundleItems adds no rows.
                        if (groups.size == 1) {
                            val group = groups[0]
                            emitter.ॱ(StreamDataWithMeta.just(
                                ProfileItemSet(ItemKind.SECONDARY_BUNDLES, profileId, group.first, null, group.second),
                                meta
                            ))
                        } else {
                            val itemSet = ProfileItemSet(ItemKind.MULTIPLE_SECONDARY_BUNDLES, profileId, null, null, null)
                            itemSet.bundleGroups = groups
                            emitter.ॱ(StreamDataWithMeta.just(itemSet, meta))
                        }
                    } else {
                        // A profile without bundles still gets a bundle-stage set, with null info
                        // and assets, which createBundleItems turns into an empty list.
                        val itemSet = ProfileItemSet(ItemKind.SECONDARY_BUNDLES, profileId, null, null, null)
                        emitter.ॱ(StreamDataWithMeta.just(itemSet, meta))
                    }

                    meta.setBindingDelay(bindingDelay.addAndGet(100L))
                    // Assets no earlier stage claimed; the list may be empty, in which case
                    // createSecondaryItems adds no title.
                    val itemSet = ProfileItemSet(ItemKind.SECONDARY, profileId, null, null, assetsMutable)
                    emitter.ॱ(StreamDataWithMeta.just(itemSet, meta))
                })
            }
            StreamData.Status.ERROR -> {
                Observable.ˏ(StreamDataWithMeta.error(profileStream.throwable, profileStream.meta))
            }
            StreamData.Status.LOADING -> {
                Observable.ˏ(StreamDataWithMeta.loading(profileStream.meta))
            }
            else -> Observable.ˏ(StreamDataWithMeta.loading(profileStream.meta))
        }
    }

    /**
     * Only PRIMARY and PRIMARY_IN_PACKAGE sets yield rows. The Callable builds the header, primary
     * row and bundle-mate rows in that order.
     */
    fun createPrimaryItems(
        itemSet: ProfileItemSet,
        isTariffDetailsEnabled: Boolean,
        service: ContactService
    ): mun<List<ListItem<*>>> {
        return mun.ˋ(Callable<List<ListItem<*>>> {
            val items = ArrayList<ListItem<*>>()

            if (itemSet.kind === ItemKind.PRIMARY) {
                // A DashboardServiceItem already stored as serviceState is reused, so state built
                // earlier for this set is kept instead of being rebuilt from primaryAsset.
                val serviceItem = if (itemSet.serviceState != null && itemSet.serviceState is DashboardServiceItem) {
                    itemSet.serviceState as DashboardServiceItem
                } else {
                    DashboardServiceItem(itemSet.primaryAsset, isTariffDetailsEnabled)
                }
                serviceItem.source = DashboardSource.DASHBOARD_PRIMARY
                items.add(PrimaryServiceItem(withContact(serviceItem, service).ˎ()))
            } else if (itemSet.kind === ItemKind.PRIMARY_IN_PACKAGE) {
                val bundleInfo = itemSet.bundleInfo
                if (bundleInfo != null) {
                    // The bundle header goes first so the primary row and its bundle mates appear
                    // under it.
                    items.add(BundleHeaderItem(bundleInfo))
                }

                val serviceItem = if (itemSet.serviceState != null && itemSet.serviceState is DashboardServiceItem) {
                    itemSet.serviceState as DashboardServiceItem
                } else {
                    DashboardServiceItem(itemSet.primaryAsset, isTariffDetailsEnabled)
                }
                serviceItem.source = DashboardSource.DASHBOARD_PRIMARY
                items.add(PrimaryServiceItem(withContact(serviceItem, service).ˎ()))

                val assets = itemSet.assets
                if (assets != null) {
                    for (asset in assets) {
                        // Bundle mates of the primary are tagged DASHBOARD_PRIMARY, like the
                        // primary, not DASHBOARD_PACKAGE.
                        val secondaryItem = DashboardServiceItem(asset, isTariffDetailsEnabled)
                        secondaryItem.source = DashboardSource.DASHBOARD_PRIMARY
                        items.add(ServiceRowItem(withContact(secondaryItem, service).ˎ()))
                    }
                }
            }

            items
        })
    }

    /**
     * Handles both bundle kinds: a single bundle with an optional header, or several groups, each
     * with a header and a divider between groups.
     */
    fun createBundleItems(
        itemSet: ProfileItemSet,
        isTariffDetailsEnabled: Boolean,
        service: ContactService
    ): mun<List<ListItem<*>>> {
        return mun.ˋ(Callable<List<ListItem<*>>> {
            val items = ArrayList<ListItem<*>>()

            if (itemSet.kind === ItemKind.SECONDARY_BUNDLES) {
                val bundleInfo = itemSet.bundleInfo
                if (bundleInfo != null) {
                    items.add(BundleHeaderItem(bundleInfo))
                }
                val assets = itemSet.assets
                if (assets != null) {
                    for (asset in assets) {
                        val serviceItem = DashboardServiceItem(asset, isTariffDetailsEnabled)
                        serviceItem.source = DashboardSource.DASHBOARD_PACKAGE
                        items.add(ServiceRowItem(withContact(serviceItem, service).ˎ()))
                    }
                }
            } else if (itemSet.kind === ItemKind.MULTIPLE_SECONDARY_BUNDLES) {
                val bundleGroups = itemSet.bundleGroups
                if (bundleGroups != null) {
                    // With three groups, dividers follow index 0 and 1 but not 2; a single group
                    // gets none.
                    var index = 0
                    for (group in bundleGroups) {
                        // The casts assume each Pair holds BundleInfo and a list of
                        // ManageableAsset, as built in buildProfileStream.
                        val groupInfo = group.first as BundleInfo
                        items.add(BundleHeaderItem(groupInfo))

                        val groupAssets = group.second as List<ManageableAsset>?
                        if (groupAssets != null) {
                            for (asset in groupAssets) {
                                val serviceItem = DashboardServiceItem(asset, isTariffDetailsEnabled)
                                serviceItem.source = DashboardSource.DASHBOARD_PACKAGE
                                items.add(ServiceRowItem(withContact(serviceItem, service).ˎ()))
                            }
                        }

                        // Separator after every group except the last one
                        if (index != itemSet.bundleGroups?.indices?.last) {
                            items.add(HeaderSpaceItem(ServiceScreenResourceIds.DIVIDER_LABEL))
                        }
                        index++
                    }
                }
            }

            items
        })
    }

    /**
     * Only SECONDARY sets yield rows. The title header is added only when at least one leftover
     * asset exists.
     */
    fun createSecondaryItems(
        itemSet: ProfileItemSet,
        isTariffDetailsEnabled: Boolean,
        service: ContactService,
        lang: LanguageService
    ): mun<List<ListItem<*>>> {
        return mun.ˋ(Callable<List<ListItem<*>>> {
            val items = ArrayList<ListItem<*>>()

            if (itemSet.kind === ItemKind.SECONDARY) {
                val titleAssets = itemSet.assets
                if (titleAssets != null && !titleAssets.isEmpty()) {
                    val title = lang.getString(StringIds.SECONDARY_TITLE)
                    items.add(SummaryHeaderItem(ServiceStateHolder(title, ServiceState.DONE)))
                }

                val assets = itemSet.assets
                if (assets != null) {
                    for (asset in assets) {
                        // Only secondary rows receive the profile id when their service item is
                        // built.
                        val serviceItem = DashboardServiceItem(asset, isTariffDetailsEnabled, itemSet.profileId)
                        serviceItem.source = DashboardSource.DASHBOARD_SECONDARY
                        items.add(ServiceRowItem(withContact(serviceItem, service).ˎ()))
                    }
                }
            }

            items
        })
    }

    /**
     * Linear scan returning the first bundle with the given id; with duplicate ids the earlier one
     * wins, and no match gives null.
     */
    fun findBundle(bundles: List<Bundle>, bundleId: String): Bundle? {
        for (bundle in bundles) {
            if (bundle.getId() == bundleId) {
                return bundle
            }
        }
        return null
    }

    /**
     * A null bundleId matches assets without a bundle id, and a non-null one matches only equal
     * ids. Example: id null over [A(null), B("x")] gives [A]. A null asset list gives an empty
     * list.
     */
    fun filterByBundleId(assets: List<ManageableAsset>?, bundleId: String?): List<ManageableAsset> {
        val result = ArrayList<ManageableAsset>()
        if (assets != null) {
            for (asset in assets) {
                if (bundleId == null && asset.getBundleId() == null ||
                    bundleId != null && bundleId == asset.getBundleId()) {
                    result.add(asset)
                }
            }
        }
        return result
    }

    /**
     * Starts from a value holding the item and combines it with ContactLookupMapper through ncc,
     * so the contact lookup decides what is produced.
     */
    fun withContact(item: DashboardServiceItem, service: ContactService): mun<DashboardServiceItem> {
        val single = mun.ˏ(item)
        val mapper: mvf<DashboardServiceItem, mun<DashboardServiceItem>> = ContactLookupMapper(service)
        mvy.ˏ(mapper, "mapper is null")
        var result: mun<DashboardServiceItem> = ncc(single, mapper)
        // Apply the global assembly hook, if one is installed
        val assemblyHook = nef.ˏॱ
        if (assemblyHook != null) {
            result = nef.ॱ(assemblyHook, result) as mun<DashboardServiceItem>
        }
        return result
    }

    /**
     * Reads only the first consumption summary, and only when its unit is non-blank. Example:
     * value -1 with a days-left unit on a subscription asset shows the subscription label;
     * otherwise the formatted value is shown. The product is recomputed even when nothing else is
     * set.
     */
    fun applyConsumptionStatus(item: DashboardServiceItem, lang: LanguageService): DashboardServiceItem {
        val consumption = item.consumption
        if (consumption != null) {
            val summaries = consumption.getConsumptionSummaries()
            if (summaries != null && !summaries.isEmpty()) {

                val firstSummary = item.consumption?.getConsumptionSummaries()?.get(0)
                val unit = firstSummary?.getUnit()
                if (unit != null && !unit.isBlank()) {

                    val consumptionSummaryItem = item.consumption?.getConsumptionSummaries()?.get(0)
                    if (consumptionSummaryItem?.getValue() != null) {
                        var valueText: String
                        // The asset is dereferenced with !! only in the negative days-left case,
                        // so a null asset throws there.
                        val value = consumptionSummaryItem.getValue().toDouble()

                        if (value < 0.0 && consumptionSummaryItem.isUnitDayLeft) {
                            if (item.asset!!.isSubscriptionService()) {
                                valueText = lang.getString(StringIds.SUBSCRIPTION_LABEL).toString()
                            } else {
                                valueText = consumptionSummaryItem.getFormattedValue(lang)
                            }
                        } else {
                            valueText = consumptionSummaryItem.getFormattedValue(lang)
                        }
                        item.consumptionState.value = valueText
                    }

                    if (consumptionSummaryItem?.getKey() != null) {
                        item.consumptionState.label = lang.getString(consumptionSummaryItem.getKey().getLabelResId()).toString()
                    }

                    val level = consumptionSummaryItem?.getLevel()
                    // The low flag is true only for the exact level text "low"; any other or null
                    // level clears it.
                    item.consumptionState.low = level != null && level == "low"
                }
            }
        }

        item.product = Product.fromManageableAsset(item.asset as IManageableAsset?, item.consumption)
        return item
    }

    /**
     * Like applyConsumptionStatus but for data rows. It checks unlimited DATA first, shows empty
     * text when the unit is null instead of skipping, sets roaming, and leaves the product
     * untouched.
     */
    fun applyDataConsumption(item: DashboardServiceItem, lang: LanguageService): DashboardServiceItem {
        val summaries = item.consumption?.getConsumptionSummaries()
        if (summaries != null && !summaries.isEmpty()) {
            val currentSummaries = item.consumption?.getConsumptionSummaries()
            if (currentSummaries != null && !currentSummaries.isEmpty()) {

                val summaryItem = item.consumption?.getConsumptionSummaries()?.get(0)
                if (summaryItem?.getValue() != null) {
                    var valueText: String
                    val value = summaryItem.getValue().toDouble()

                    // Unlimited wins over every other case, but only for the DATA key; unlimited
                    // summaries with other keys fall through to the later checks.
                    if (summaryItem.isUnlimited() && summaryItem.getKey() === ConsumptionSummaryItem.Key.DATA) {
                        valueText = lang.getString(StringIds.UNLIMITED_LABEL).toString()
                    } else if (value < 0.0 && summaryItem.isUnitDayLeft && item.asset!!.isSubscriptionService()) {
                        valueText = lang.getString(StringIds.SUBSCRIPTION_LABEL).toString()
                    } else {
                        val unit = item.consumption?.getConsumptionSummaries()?.get(0)?.getUnit()
                        valueText = if (unit != null) {
                            summaryItem.getFormattedValue(lang)
                        } else {
                            ""
                        }
                    }
                    item.consumptionState.value = valueText
                }

                if (summaryItem?.getKey() != null) {
                    item.consumptionState.label = lang.getString(summaryItem.getKey().getLabelResId()).toString()
                }

                val level = summaryItem?.getLevel()
                item.consumptionState.low = level != null && level == "low"
                // A missing consumption counts as roaming disabled.
                item.consumptionState.roaming = item.consumption?.isRoamingEnabled() ?: false
            }
        }

        return item
    }

    /**
     * Considers only rows whose data is a DashboardServiceItem and returns the first whose asset
     * id equals primaryAssetId. A null primaryAssetId matches a row whose asset or asset id is
     * null, because the safe call yields null.
     */
    fun findServiceItem(primaryAssetId: String?, serviceItems: List<ListItem<*>>?): ListItem<*>? {
        if (serviceItems == null) return null

        val items = ArrayList<ListItem<*>>()
        for (item in serviceItems) {
            if (item.getData() is DashboardServiceItem) {
                items.add(item)
            }
        }

        for (item in items) {
            val serviceItem = item.getData() as DashboardServiceItem
            if (serviceItem.asset?.getId() == primaryAssetId) {
                return item
            }
        }

        return null
    }

    /**
     * Items without an asset pass through unchanged. Otherwise the contact is looked up by asset
     * name, directly when access is confirmed and through loadContacts otherwise.
     */
    class ContactLookupMapper(private val service: ContactService) : mvf<DashboardServiceItem, mun<DashboardServiceItem>> {
        override fun apply(item: DashboardServiceItem): mun<DashboardServiceItem> {
            if (item.asset != null) {
                val name = item.asset?.getName()

                // Look the contact up directly only when contact access is known to be granted
                var accessGranted = false
                // The stored value is read again for each test, and access counts as granted only
                // when every ndx test passes and the Boolean taken from the value is true.
                if (service.hasAccessToContacts != null) {
                    val current = service.hasAccessToContacts.ˏ.get()
                    if (current != null && !ndx.ˏ(current) && !ndx.ˎ(current)) {
                        val stored = service.hasAccessToContacts.ˏ.get()
                        if ((if (!ndx.ˏ(stored) && !ndx.ˎ(stored)) ndx.ˊ<Boolean>(stored) else null) != null) {
                            val granted = service.hasAccessToContacts.ˏ.get()
                            if ((if (!ndx.ˏ(granted) && !ndx.ˎ(granted)) ndx.ˊ<Boolean>(granted) else null)!!) {
                                accessGranted = true
                            }
                        }
                    }
                }

                val lookup: Observable<ContactService.If> = if (accessGranted) {
                    service.lookupByName(name)
                } else {
                    // Without confirmed access, the lookup first goes through loadContacts with
                    // ContactLoadFunction, then searches by name with ContactNameLookup.
                    service.loadContacts.ˊ(ContactLoadFunction(service), Integer.MAX_VALUE, Observable.ˏ())
                        .ˊ(ContactNameLookup(service, name), Integer.MAX_VALUE, Observable.ˏ())
                }

                val single = lookup.ᐝ()
                // On a result, ContactInfoMapper stores the contact on the item itself and returns
                // that same item.
                val contactMapper: mvf<Any, DashboardServiceItem> = ContactInfoMapper(item)
                mvy.ˏ(contactMapper, "mapper is null")
                val mapped: mun<DashboardServiceItem> = nce(single, contactMapper)
                val mapHook = nef.ˏॱ
                val mappedSingle: mun<DashboardServiceItem> =
                    if (mapHook != null) nef.ॱ(mapHook, mapped) as mun<DashboardServiceItem> else mapped
                // FallbackItemMapper is given as the resume function and returns the item without
                // contact info.
                val fallback: mvf<Any, DashboardServiceItem> = FallbackItemMapper(item)
                mvy.ˏ(fallback, "resumeFunction is null")
                val resumed: mun<DashboardServiceItem> = ncd(mappedSingle, fallback, null)
                val resumeHook = nef.ˏॱ
                return if (resumeHook != null) nef.ॱ(resumeHook, resumed) as mun<DashboardServiceItem> else resumed
            }
            return mun.ˏ(item)
        }
    }

    /**
     * The argument must be a ContactService.If; any other type throws ClassCastException.
     */
    class ContactInfoMapper(private val item: DashboardServiceItem) : mvf<Any, DashboardServiceItem> {
        override fun apply(info: Any): DashboardServiceItem {
            item.consumptionState.contactInfo = info as ContactService.If
            return item
        }
    }

    /**
     * The throwable is ignored, so a failed lookup still yields the row, just without contact
     * info.
     */
    class FallbackItemMapper(private val item: DashboardServiceItem) : mvf<Any, DashboardServiceItem> {
        override fun apply(throwable: Any): DashboardServiceItem {
            return item
        }
    }
}
