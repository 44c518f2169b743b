/*
 * Declares the roles of a company services list screen that is paged and searchable. The view
 * supplies the search text and category, and shows, appends or updates asset rows along with
 * refresh, loading, empty and error states. The presenter tracks the page number, the search query
 * and whether more items exist. The interactor keeps its own current page and page size, loads one
 * page of services for a category, search text and category id, and saves a single service at a
 * position. The router opens the detail of one asset.
 */
package app.core

import com.meldalio.oneapp.service.api.response.CompanyServicesSearchResponse
import com.meldalio.oneapp.service.data.entities.tariffupgrade.Characteristic
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset
import io.reactivex.Flowable

class CompanyServicesContract {

    interface CompanyServicesView : MvpView<CompanyServicesPresenter> {
        fun showAssets(list: List<ListItem<*>>)
        fun showEmptyState()
        fun updateAsset(position: Int, asset: ManageableAsset)
        fun setRefreshing(refreshing: Boolean)
        fun getSearchText(): String
        fun getCategory(): String
        fun getCategoryId(): String
        fun addAssets(list: List<ListItem<*>>)
        fun showError()
        fun getAssetAdapter(): B2BServiceType
        fun setLoadingState(loadingState: Boolean)
    }

    interface CompanyServicesPresenter : MvpPresenter {
        fun searchServices(): Flowable<CompanyServicesSearchResponse>
        fun onRefresh()
        fun onLoadMore()
        fun getAssetStream(): Flowable<ManageableAsset>
        fun onItemClicked(position: Int)
        fun onAssetsLoaded(assets: List<ManageableAsset>)
        fun isEmpty(): Boolean
        /**
         * Reports which page a search returned, the filter it used and whether no further pages
         * remain.
         */
        fun onSearchResult(page: Int, filter: String, isLastPage: Boolean)
        fun onRetry()
        fun onAssetAction(it: ManageableAsset)
        fun isLoading(): Boolean
        fun setPageNumber(pageNumber: Int)
        fun getSearchTextValue(): String
        fun isSearchEnabled(): Boolean
        fun getPageNumber(): Int
        fun hasMoreItems(): Boolean
        fun getCategoryId(): String
        /**
         * Pairs with the view's updateAsset, which changes one row by position.
         */
        fun onAssetUpdated(itemCount: Int, asset: ManageableAsset)
        fun getSearchQuery(): String
    }

    interface CompanyServicesInteractor : BaseInteractor<CompanyServicesPresenter> {
        fun getCurrentPage(): Int
        /**
         * The interactor keeps its own page counter, separate from the presenter's getPageNumber
         * and setPageNumber.
         */
        fun setCurrentPage(pageNumber: Int)
        fun getPageSize(): Int
        fun loadServices(category: String, searchText: String, categoryId: String, pageSize: Int)
        /**
         * Identifies the service by its list position together with its category, sort-order key
         * and characteristics.
         */
        fun saveService(position: Int, category: String, sortOrderKey: String, characteristics: List<Characteristic>)
    }

    interface CompanyServicesRouter : MvpRouter {
        fun navigateToDetail(serviceId: String, category: ProductCategory, role: ServicePrivilege, asset: ManageableAsset)
    }
}
