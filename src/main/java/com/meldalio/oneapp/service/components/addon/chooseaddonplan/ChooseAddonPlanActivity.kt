/*
 * Lets the user pick a new plan for an addon and confirm the switch. The product and addon arrive
 * as serializable intent extras, and the presenter built in initPresenter fills the list through
 * showPlans. The presenter reports a choice back through selectPlan, which stores the plan,
 * publishes its characteristics value on characteristicsSubject and enables the change button.
 * Every plan row gets that same subject, so all rows share one stream of the selected plan's
 * characteristics. The change button and the dialog's positive button both hand control back to
 * the presenter, which can read the stored plan through getSelectedPlan.
 */
package com.meldalio.oneapp.service.components.addon.chooseaddonplan

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.R
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.service.data.entities.service.Addon
import com.meldalio.oneapp.service.data.entities.service.Plan
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct
import com.meldalio.oneapp.core.widgets.AppButton
import app.core.ActivityComponent
import app.core.BaseListAdapter
import app.core.ChooseAddonPlanContract
import app.core.ChooseAddonPlanInteractor
import app.core.ChooseAddonPlanPresenter
import app.core.ChooseAddonPlanRouter
import app.core.ServiceLocator
import app.core.DividerItemView
import app.core.ListAdapter
import app.core.ListItem
import app.core.ServiceComponent
import javax.inject.Inject
import io.reactivex.subjects.BehaviorSubject

class ChooseAddonPlanActivity : BaseActivity<ChooseAddonPlanContract.Presenter>(), ChooseAddonPlanContract.View {

    /**
     * Filled by the inject call in initPresenter, and supplies the router, repository and
     * analytics passed to the presenter.
     */
    @Inject
    lateinit var mServiceBuilder: ActivityComponent
    /**
     * Replaced by a new adapter on every showPlans call.
     */
    private lateinit var mAdapter: ListAdapter

    /**
     * Stays null until selectPlan runs, and the change button stays disabled while it is null.
     */
    private var selectedPlan: Plan? = null
    /**
     * A BehaviorSubject keeps its latest value, so a row view that subscribes after a selection
     * still receives it.
     */
    val characteristicsSubject: BehaviorSubject<String> = BehaviorSubject.create<String>()

    override fun setView() {
        setContentView(R.layout.service__content__activity_choose_addon_plan)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout manager is set once here, and showPlans only swaps the adapter.
        findViewById<RecyclerView>(R.id.list_options).layoutManager = LinearLayoutManager(viewContext)
        findViewById<AppButton>(R.id.button_change_plan).setOnClickListener { mPresenter.onChangePlanClicked() }
    }

    /**
     * Picks one of four messages from two flags: TV or not, and priced or not. For example, a TV
     * product with no selected plan makes hasPrice()==true false, so the free TV message is shown
     * with a null new-plan name.
     */
    override fun showConfirmActivationDialog() {
        val builder = AlertDialog.Builder(viewContext, R.style.AppAlertDialog)
            .setTitle(app.core.R.string.service__service_addon__choose_plan__confirm_activation_dialog_title)
        // Both extras must be present and of these types, or the cast throws.
        val product: DetailedProduct = (((intent.getSerializableExtra("ChooseAddonPlanContract.product")) as DetailedProduct))
        if (product.isTv && selectedPlan?.hasPrice() == true) {
            builder.setMessage(mLanguageService.getString(
                    app.core.R.string.service__service_addon__choose_plan__confirm_activation_dialog_tv_message,
                    (intent.getSerializableExtra("ChooseAddonPlanContract.addon") as Addon).currentPlan?.name,
                    selectedPlan?.name,
                    (intent.getSerializableExtra("ChooseAddonPlanContract.addon") as Addon).name,
                    selectedPlan?.price?.format()))
        } else if (product.isTv) {
            builder.setMessage(mLanguageService.getString(app.core.R.string.service__service_addon__choose_plan__confirm_activation_dialog_tv_message_free,
                    (intent.getSerializableExtra("ChooseAddonPlanContract.addon") as Addon).currentPlan?.name,
                    selectedPlan?.name,
                    (intent.getSerializableExtra("ChooseAddonPlanContract.addon") as Addon).name))
        } else if (selectedPlan?.hasPrice() == true) {
            builder.setMessage(mLanguageService.getString(app.core.R.string.service__service_addon__choose_plan__confirm_activation_dialog_message,
                    (intent.getSerializableExtra("ChooseAddonPlanContract.addon") as Addon).currentPlan?.name,
                    selectedPlan?.name,
                    (intent.getSerializableExtra("ChooseAddonPlanContract.addon") as Addon).name,
                    selectedPlan?.price?.format()))
        } else {
            builder.setMessage(mLanguageService.getString(app.core.R.string.service__service_addon__choose_plan__confirm_activation_dialog_message_free,
                    (intent.getSerializableExtra("ChooseAddonPlanContract.addon") as Addon).currentPlan?.name,
                    selectedPlan?.name,
                    (intent.getSerializableExtra("ChooseAddonPlanContract.addon") as Addon).name))
        }
        // Only the positive button reaches the presenter. Negative or cancel just closes the
        // dialog.
        builder.setPositiveButton(app.core.R.string.service__service_addon__choose_plan__confirm_activation_dialog_positive_button_label,
                { _, _ -> mPresenter.onActivationConfirmed() })
            .setNegativeButton(app.core.R.string.service__service_addon__choose_plan__confirm_activation_dialog_negative_button_label,
                    { dialog, _ -> dialog.dismiss() })
            .setCancelable(true).create().show()
    }

    override fun getSelectedPlan(): Plan? = selectedPlan

    /**
     * The inject call must come first, because the presenter's arguments read the lateinit
     * mServiceBuilder.
     */
    override fun initPresenter() {
        (ServiceLocator.getComponent() as ServiceComponent).inject(this)
        setPresenter(ChooseAddonPlanPresenter(
            this,
            ChooseAddonPlanRouter(viewContext, mServiceBuilder),
            ChooseAddonPlanInteractor(mServiceBuilder.serviceRepository),
            mServiceBuilder.analytics
        ))
    }

    /**
     * Each call rebuilds every row. The button state is recomputed so that a selection made
     * earlier survives a reload.
     */
    override fun showPlans(items: ArrayList<ListItem<*>>) {
        mAdapter = ListAdapter(PlanViewFactory(this))
        val listView = findViewById<RecyclerView>(R.id.list_options)
        listView.adapter = mAdapter
        mAdapter.setItems(items)
        findViewById<AppButton>(R.id.button_change_plan).isEnabled = selectedPlan != null
    }

    override fun selectPlan(plan: Plan) {
        selectedPlan = plan
        // A null value is skipped, so the subject keeps the previous plan's characteristics.
        if (plan.characteristicsValue != null) {
            characteristicsSubject.onNext(plan.characteristicsValue)
        }
        findViewById<AppButton>(R.id.button_change_plan).isEnabled = selectedPlan != null
    }

    override fun getProduct(): DetailedProduct = (((intent.getSerializableExtra("ChooseAddonPlanContract.product"))
            as DetailedProduct))

    override fun getAddon(): Addon = (((intent.getSerializableExtra("ChooseAddonPlanContract.addon"))
            as Addon))

    /**
     * Inner, so it can reach the activity's subject, language service and presenter.
     */
    inner class PlanViewFactory(context: Context) : BaseListAdapter(context) {

        override fun createItemView(context: Context, viewStyle: ListItem.ViewStyle, type: Int): View {
            return when (type) {
                // Plan rows get the shared subject. Every other type falls back to the base
                // factory.
                R.layout.service__item__plan -> DividerItemView(context, this@ChooseAddonPlanActivity.characteristicsSubject, this@ChooseAddonPlanActivity.mLanguageService)
                else -> super.createItemView(context, viewStyle, type)
            }
        }

        override fun bindItemView(itemHolder: View, item: ListItem<*>?) {
            super.bindItemView(itemHolder, item)
            if (item != null) {
                when (item.viewType) {
                    R.layout.service__item__plan -> {
                        val planView = itemHolder as DividerItemView
                        // If the data is null, the method returns before the click listener is
                        // set, so that row cannot be clicked.
                        val plan = item.data as Plan? ?: return
                        // The last item of the list shows no divider
                        planView.findViewById<View>(R.id.divider).visibility = if (!item.isLast) View.VISIBLE else View.GONE
                        // A click goes to the presenter rather than straight to selectPlan, and
                        // the presenter decides what to select.
                        planView.setOnClickListener { mPresenter.onPlanClicked(plan) }
                    }
                }
            }
        }
    }

}
