/*
 * Shows a live chat entry tile that opens chat through a presenter. Construction injects
 * dependencies, inflates and binds the layout, and builds a ChatPresenterImpl whose navigator is
 * made from the injected builder. It also wires the action button and records a display event.
 * Both the display event and each button click send an analytics event tagged with the vendor
 * string from the session tracker. Lifecycle events are passed on to the presenter.
 */
package com.meldalio.oneapp.livechat.components.livechatwidget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.meldalio.oneapp.core.widgets.AppButton
import app.core.AnalyticsEvent
import app.core.AnalyticsTracker
import app.core.ApiClientFactory
import app.core.ChatEntryContract as ChatContract
import app.core.ChatLauncher
import app.core.ChatPresenterImpl
import app.core.ChatSessionTracker
import app.core.ErrorContract
import app.core.LifecycleEvent
import app.core.LiveChatBuilder
import app.core.LiveChatComponent
import app.core.R
import app.core.ServiceLocator
import app.core.WebOrLiveChatNavigator
import io.reactivex.Observable
import javax.inject.Inject

class LiveChatWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), ChatContract.ChatView, ErrorContract {

    @BindView(2131364121)
    lateinit var mActionButton: AppButton

    @BindView(2131361888)
    lateinit var mOutsideWorkingHoursDescription: TextView

    @BindView(2131361975)
    lateinit var mResponseTimeDescription: TextView

    @BindView(2131361902)
    lateinit var mWorkingHoursDescription: TextView

    @Inject
    lateinit var mBuilder: ChatLauncher

    @Inject
    lateinit var analyticsUtil: AnalyticsTracker

    @Inject
    lateinit var liveChatService: ChatSessionTracker

    @Inject
    lateinit var iEnvironment: ApiClientFactory

    /**
     * Set from init through setPresenter and replaceable later; the click handler reads this field
     * on every click, so it always uses the latest presenter.
     */
    lateinit var mPresenter: ChatContract.ChatPresenter

    init {
        (ServiceLocator.getComponent() as LiveChatComponent).injectLiveChatWidget(this)

        // Inflating with this widget as root attaches the layout to it, and binding must come
        // before any bound view is touched below.
        ButterKnife.bind(View.inflate(context, R.layout.live_chat_widget, this))

        // Throws ClassCastException if the injected ChatLauncher is not the live chat builder (LiveChatBuilder).
        val builder = mBuilder as LiveChatBuilder
        // The builder supplies the navigator's chat SDK and help settings, and the navigator gets
        // this widget's own context.
        setPresenter(ChatPresenterImpl(this, WebOrLiveChatNavigator(getViewContext(), builder, builder.chatSdk, builder.helpAndSupportSettingsProvider)))
        mActionButton.setOnClickListener {
            // For example, a click sends "chat_button_clicked" with params["chatVendor"] set to
            // the current chat type's analyticsString, read at click time.
            analyticsUtil.track("chat_button_clicked", AnalyticsEvent.create().apply {
                params["chatVendor"] = liveChatService.getChatType().analyticsString
            })
            mPresenter.onBack()
        }

        // Starting state: working hours and response time shown, outside-hours text hidden;
        // nothing in this class changes them later.
        mWorkingHoursDescription.visibility = View.VISIBLE
        mResponseTimeDescription.visibility = View.VISIBLE
        mOutsideWorkingHoursDescription.visibility = View.GONE


        // Sent once per construction, so each new instance of the widget counts as one display.
        analyticsUtil.track("chat_tile_displayed", AnalyticsEvent.create().apply {
            params["chatVendor"] = liveChatService.getChatType().analyticsString
        })
    }

    override fun bindToLifecycle(lifecycleObservable: Observable<LifecycleEvent>) {
        // Safe to call at any time after construction, because init always sets mPresenter.
        mPresenter.bindToLifecycle(lifecycleObservable)
    }

    override fun setPresenter(newPresenter: ChatContract.ChatPresenter) {
        this.mPresenter = newPresenter
    }

    override fun getViewContext(): Context {
        return context
    }
}
