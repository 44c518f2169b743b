/*
 * Shows the service notifications and the manageable asset passed in through the launching intent
 * as a list, and sends taps on notification rows to the presenter. initPresenter injects
 * dependencies, builds the presenter with its router and creates the adapter. onCreate then
 * attaches that adapter to the RecyclerView. The presenter reads the screen's data back through
 * the two getters and pushes rows through addItems and addItem.
 */
package com.meldalio.oneapp.service.components.servicenotification

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldalio.oneapp.core.base.BaseActivity
import app.core.R
import com.meldalio.oneapp.service.components.servicenotification.elements.ServiceNotificationItemView
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset
import com.meldalio.oneapp.serviceinterface.data.IServiceNotification
import androidx.recyclerview.widget.RecyclerView
import app.core.ServiceLocator
import app.core.BaseListAdapter
import app.core.ListItem
import app.core.ListItemAdapter
import app.core.ServiceBuilder
import app.core.ServiceComponent
import app.core.ServiceNotificationContract
import app.core.ServiceNotificationPresenter
import app.core.ServiceNotificationRouter
import javax.inject.Inject

/**
 * Implementation of the activity for user to do actions on service notification screen.
 */
class ServiceNotificationActivity : BaseActivity<ServiceNotificationContract.Presenter>(), ServiceNotificationContract.View {

    private lateinit var mAdapter: ListItemAdapter

    @Inject
    lateinit var mServiceBuilder: ServiceBuilder

    override fun setView() {
        setContentView(R.layout.activity_service_notification)
    }

    override fun initPresenter() {
        (ServiceLocator.getComponent() as ServiceComponent).inject(this)
        // Injection must come first, because the router takes the lateinit mServiceBuilder and
        // reading it before inject would throw.
        setPresenter(ServiceNotificationPresenter(this, ServiceNotificationRouter(viewContext, mServiceBuilder)))
        mAdapter = ListItemAdapter(ServiceNotificationAdapter(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // mAdapter is lateinit, so initPresenter must have run before this point, or this line
        // throws.
        findViewById<RecyclerView>(R.id.recycler_view).setAdapter(mAdapter)
        findViewById<RecyclerView>(R.id.recycler_view).setLayoutManager(LinearLayoutManager(this))
    }

    override fun getServiceNotifications(): List<IServiceNotification> {
        // The key must match the one the launching screen uses; if the extra is absent, the null
        // fails the cast to a non-null list and throws.
        return intent.getSerializableExtra("ServiceNotificationContract.ServiceNotifications")
                as List<IServiceNotification>
    }

    override fun getManageableAsset(): ManageableAsset {
        return intent.getSerializableExtra("ServiceNotificationContract.ManageableAsset")
                as ManageableAsset;
    }

    override fun addItems(items: MutableList<out ListItem<*>>?) {
        items?.let { mAdapter.addItems(it) }
        // The whole list is redrawn even when items is null.
        mAdapter.notifyDataSetChanged()
    }

    override fun addItem(item: ListItem<*>?) {
        item?.let { mAdapter.addItem(it) }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Allows to bind onClick listener on Service Notification items in RecyclerView.
     */
    inner class ServiceNotificationAdapter(context: Context) : BaseListAdapter(context) {

        override fun createItemView(context: Context?, style: ListItem.ViewStyle?, type: Int): View {
            // View types are layout resource ids; any other type falls back to the base adapter's
            // views.
            if (type == R.layout.partial_item_service_notification) {
                return ServiceNotificationItemView(context)
            }
            return super.createItemView(context, style, type)
        }

        override fun bindItemView(view: View?, item: ListItem<*>?) {
            // The base binding runs first, then the click listener is added on top.
            super.bindItemView(view, item)
            if (item == null) return

            // Only rows of the notification layout were built as ServiceNotificationItemView, so
            // the cast below holds.
            if (item.getViewType() == R.layout.partial_item_service_notification) {
                val itemView = view as ServiceNotificationItemView
                // The notification is resolved when the item is bound, not when it is clicked.
                val notification = item.data as IServiceNotification
                itemView.setOnItemClickListener(View.OnClickListener {
                    mPresenter.onServiceNotificationClick(notification)
                })
            }

        }
    }
}
