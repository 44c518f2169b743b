/*
 * Shows a loyalty dashboard: one RecyclerView holds a loyalty card row and offer rows, and a
 * progress bar, an empty state and an error panel are shown or hidden as the presenter reports
 * back. initPresenter injects the dependencies through ServiceLocator. It then builds the
 * presenter from an interactor, a navigator and the injected services, and creates the list
 * adapter. onViewCreated attaches that adapter and wires the action and retry buttons. Every click
 * handler forwards to the presenter between Callback.onClick_ENTER and Callback.onClick_EXIT
 * calls.
 */
package com.meldalio.oneapp.loyalty.components.dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dynatrace.android.callback.Callback
import com.meldalio.oneapp.core.widgets.CommonErrorView
import com.meldalio.oneapp.loyalty.components.dashboard.element.LoyaltyOfferItemView
import com.meldalio.oneapp.loyaltyinterface.data.Loyalty
import app.core.R
import com.meldalio.oneapp.core.widgets.AppButton
import androidx.recyclerview.widget.RecyclerView
import com.meldalio.oneapp.core.base.BaseFragment
import app.core.BaseListAdapter
import app.core.ServiceLocator
import app.core.DashboardDependencies
import javax.inject.Inject
import app.core.LanguageService
import app.core.ListAdapter
import app.core.ListItem
import app.core.LoyaltyCardItemView
import app.core.LoyaltyComponent
import app.core.LoyaltyDashboardContract
import app.core.LoyaltyDashboardPresenter
import app.core.LoyaltyInteractor
import app.core.LoyaltyDashboardOffer
import app.core.TrackingScreens

class LoyaltyDashboardFragment : BaseFragment<LoyaltyDashboardContract.Presenter>(), LoyaltyDashboardContract.View2 {

    @Inject
    lateinit var mBuilder: DashboardDependencies

    @Inject
    lateinit var mLanguageService: LanguageService

    /**
     * Maps two view type constants to custom rows and hands any other type to BaseListAdapter; it
     * is also the click listener for the card's see-all link.
     */
    inner class ItemAdapter(context: Context) : BaseListAdapter(context), View.OnClickListener {

        /**
         * The first constant gives a card view and the second an offer view; the offer view needs
         * a non-null context, so a null context with that type throws.
         */
        override fun createItemView(context: Context?, viewStyle: ListItem.ViewStyle?, type: Int): View {
            if (2131493246 == type) {
                return LoyaltyCardItemView(context)
            }
            if (2131493247 == type) {
                return LoyaltyOfferItemView(context!!)
            }
            return super.createItemView(context, viewStyle, type)
        }

        /**
         * Base binding runs first, then listeners for the row's type are attached; a null item
         * gets only the base binding. Because listeners are attached again on every bind, a
         * recycled row always reports its current item's data.
         */
        override fun bindItemView(view: View?, listItem: ListItem<*>?) {
            super.bindItemView(view, listItem)
            if (listItem == null) {
                return
            }
            if (2131493246 == listItem.viewType) {
                val loyaltyCardItemView = view as LoyaltyCardItemView
                // The id captured here is what onCardClicked receives when the manual code button
                // is tapped.
                val loyalty = listItem.data as Loyalty
                // The adapter itself is the listener, so a tap on see-all reaches
                // onAllOffersClicked through onClick below.
                loyaltyCardItemView.findViewById<TextView>(R.id.see_all_offers).setOnClickListener(this)
                loyaltyCardItemView.findViewById<ImageView>(R.id.manual_code_btn).setOnClickListener(View.OnClickListener { view2 ->
                    Callback.onClick_ENTER(view2)
                    mPresenter.onCardClicked(loyalty.id)
                    Callback.onClick_EXIT()
                })
                return
            }
            if (2131493247 == listItem.viewType) {
                val loyaltyOfferItemView = view as LoyaltyOfferItemView
                val offer = listItem.data as LoyaltyDashboardOffer
                // The separator is only shown below items that are not the last one
                val showSeparator = !listItem.isLast
                loyaltyOfferItemView.findViewById<View>(R.id.separator).visibility = if (showSeparator) View.VISIBLE else View.GONE
                // A tap anywhere on the row sends this row's own offer object to the presenter.
                loyaltyOfferItemView.setClickListener(View.OnClickListener { view2 ->
                    Callback.onClick_ENTER(view2)
                    mPresenter.onOfferClicked(offer)
                    Callback.onClick_EXIT()
                })
            }
        }

        /**
         * Only the see-all link registers this adapter as its listener, so every call here means
         * all offers were requested.
         */
        override fun onClick(view: View) {
            Callback.onClick_ENTER(view)
            mPresenter.onAllOffersClicked()
            Callback.onClick_EXIT()
        }
    }

    override fun getTrackingScreen(): TrackingScreens.LoyaltyScreen {
        return TrackingScreens.LoyaltyScreen.LOYALTY
    }

    /**
     * Null until initPresenter runs; showOffers leaves the list untouched while it is null.
     */
    private var adapter: ListAdapter? = null

    override fun initPresenter() {
        (ServiceLocator.getComponent() as LoyaltyComponent).inject(this)
        setPresenter(LoyaltyDashboardPresenter(this, LoyaltyInteractor(mBuilder.repository, mBuilder.dataManager), LoyaltyNavigator(viewContext, mBuilder, mBuilder.settingsService, mBuilder.builderHolder), mBuilder.configService, mBuilder.repository))
        // context!! throws if the fragment has no context at this point.
        adapter = ListAdapter(ItemAdapter(context!!))
    }

    override fun getTitle(languageService: LanguageService?): CharSequence {
        // A null languageService makes the safe call yield null, which !! turns into an exception.
        return languageService?.getString(R.string.loyalty__overview__loyalty_program_title)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.loyalty_dashboard_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches the adapter created in initPresenter, so that method has to run before this
        // one.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setAdapter(adapter)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setLayoutManager(LinearLayoutManager(context))
        requireView().findViewById<AppButton>(R.id.action_login).setOnClickListener(View.OnClickListener { view2 ->
            Callback.onClick_ENTER(view2)
            mPresenter.onActionClicked()
            Callback.onClick_EXIT()
        })
        // The error view gets localized message and retry texts, and its retry button calls
        // onRetryClicked.
        requireView().findViewById<CommonErrorView>(R.id.error_view).setup(mLanguageService.getString(R.string.core__common_error__something_went_wrong), mLanguageService.getString(R.string.core__common_error__button_retry), View.OnClickListener { view2 ->
            Callback.onClick_ENTER(view2)
            mPresenter.onRetryClicked()
            Callback.onClick_EXIT()
        })
    }

    override fun showLoading() {
        // The error panel is hidden first, so it is never visible together with the progress bar.
        requireView().findViewById<View>(R.id.error_container).visibility = View.GONE
        requireView().findViewById<View>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        requireView().findViewById<View>(R.id.progress_bar).visibility = View.GONE
    }

    override fun showOffers(list: List<ListItem<*>>) {
        requireView().findViewById<View>(R.id.recycler_view).visibility = View.VISIBLE
        val listAdapter = adapter
        if (listAdapter != null) {
            // Items are appended to whatever the adapter already holds: two calls with three items
            // each leave six. updatePositions then gets the new list and start index 0, and the
            // whole list is redrawn.
            listAdapter.items.addAll(list)
            ListAdapter.updatePositions(list, 0)
            listAdapter.notifyDataSetChanged()
        }
    }

    override fun hideEmptyState() {
        requireView().findViewById<View>(R.id.empty_state).visibility = View.GONE
    }

    override fun showEmptyState() {
        requireView().findViewById<View>(R.id.empty_state).visibility = View.VISIBLE
    }

    override fun showError(retryDisabled: Boolean) {
        // Hides the progress bar, the empty state and the list, so only the error container stays
        // visible.
        requireView().findViewById<View>(R.id.progress_bar).visibility = View.GONE
        requireView().findViewById<View>(R.id.empty_state).visibility = View.GONE
        requireView().findViewById<View>(R.id.recycler_view).visibility = View.GONE
        requireView().findViewById<View>(R.id.error_container).visibility = View.VISIBLE
        // The retry button is enabled only when retryDisabled is false.
        requireView().findViewById<CommonErrorView>(R.id.error_view).mRetryBtn.isEnabled = !retryDisabled
    }

    override fun hideError() {
        requireView().findViewById<View>(R.id.error_container).visibility = View.GONE
    }

    /**
     * Left empty, so a call changes no views.
     */
    override fun resetView() {}
}
