/*
 * Shows the outcome of a tariff change as a list of a header and completed rows. It reads a
 * serialized response from the launching intent and passes it to the presenter's showOrders, which
 * fills the list through addItem. Injection via visitPage must run before
 * mServiceBuilder.register. Back navigation is handed entirely to the presenter's onContinue.
 */
package com.meldalio.oneapp.service.components.tariffconfirmsuccess

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.BaseListAdapter
import app.core.ListAdapter as BillItemsAdapter
import app.core.R as CoreR
import app.core.ErrorDialog
import app.core.ListItem
import app.core.R
import app.core.ServiceBuilder
import app.core.ServiceLocator
import app.core.TextViewUtils
import app.core.TariffSuccessContracts
import app.core.ScreenVisitor
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.service.api.response.TariffConfirmResponse
import com.meldalio.oneapp.service.elements.TariffConfirmSuccessCompletedListItemView
import com.meldalio.oneapp.service.elements.TariffConfirmSuccessHeaderListItemView
import javax.inject.Inject
import androidx.recyclerview.widget.RecyclerView

class TariffConfirmPendingSuccessActivity : BaseActivity<TariffSuccessContracts.TariffSuccessListener>(),
    TariffSuccessContracts.TariffSuccessView {

    @Inject
    internal lateinit var mServiceBuilder: ServiceBuilder

    lateinit var mCardListAdapter: BillItemsAdapter

    override fun setView() {
        setContentView(R.layout.activity_tariff_confirm_pending_success)
    }

    override fun initPresenter() {
        (ServiceLocator.getComponent() as ScreenVisitor).visitPage(this)
        mServiceBuilder.register(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val text = mLanguageService.getString(R.string.tariff_confirm_pending_success__back_cta_label)
        // The button label comes from the language service.
        TextViewUtils.setButtonLabel(this, text)

        // The adapter is set before showOrders runs, because the presenter adds items during that
        // call.
        mCardListAdapter = BillItemsAdapter(TariffConfirmPendingSuccessItemFactory(this))
        val recycler_view = findViewById<RecyclerView>(R.id.recycler_view)
        recycler_view.adapter = mCardListAdapter
        recycler_view.layoutManager = LinearLayoutManager(this)

        // A missing extra yields null, which is passed on to showOrders; any non-null value other
        // than a TariffConfirmResponse throws on the cast.
        val response: Any? = intent.getSerializableExtra("TariffConfirmPendingSuccessActivity.TARIFF_CHANGE_RESPONSE")

        mPresenter.showOrders(response as TariffConfirmResponse?)

    }

    override fun addItem(item: ListItem<*>) {
        val items = ArrayList<ListItem<*>>()
        items.add(item)
        mCardListAdapter.addItems(items)
    }

    override fun onBackPressed() {
        // super is not called, so the default back handling does not run; the presenter's
        // onContinue decides what happens instead.
        mPresenter.onContinue()
    }

    override fun getAdapter(): ErrorDialog {
            // The core layout's submit button is returned as the ErrorDialog, so SubmitButton must
            // be one.
            val button: SubmitButton = findViewById(CoreR.id.submit_button)
            return button
        }

    protected inner class TariffConfirmPendingSuccessItemFactory(
        context: Context
    ) : BaseListAdapter(context) {

        override fun createItemView(context: Context, viewStyle: ListItem.ViewStyle?, type: Int): View {
            when (type) {
                // Layout resource ids act as view-type keys here; other types fall through to the
                // base adapter.
                R.layout.view_type_success_item -> return TariffConfirmSuccessCompletedListItemView(context)

                R.layout.view_type_confirmation_header -> return TariffConfirmSuccessHeaderListItemView(context)

                else -> return super.createItemView(context, viewStyle, type)
            }
        }

        override fun bindItemView(view: View, item: ListItem<*>) {
            super.bindItemView(view, item)
        }
    }

    companion object {
    }
}
