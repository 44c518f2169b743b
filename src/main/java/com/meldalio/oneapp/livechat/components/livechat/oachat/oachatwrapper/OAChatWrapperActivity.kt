/*
 * Hosts the chat fragment in an activity and shows the chat's state in the activity's own chat
 * toolbar. onCreate looks up that toolbar and sets its title. It then adds an OAChatFragment to
 * the chat container, giving it a ToolbarCallbacks that sends subtitle text, loading state and an
 * options action to the toolbar. initPresenter injects the builder and binds this activity to it
 * as the settings view.
 */
package com.meldalio.oneapp.livechat.components.livechat.oachat.oachatwrapper

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.core.ChatSettingsContract
import app.core.ChatViewCallbacks
import app.core.ChatWidgetComponent
import app.core.LiveChatBuilder
import app.core.LiveChatComponent
import app.core.R
import app.core.ServiceLocator
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.utils.alert.AlertContainerView
import com.meldalio.oneapp.core.widgets.toolbar.GenesysChatToolbar
import com.meldalio.oneapp.livechat.components.livechat.oachat.OAChatFragment
import javax.inject.Inject

class OAChatWrapperActivity : BaseActivity<ChatWidgetComponent>(), ChatSettingsContract.ChatSettingsView {

    @Inject
    lateinit var mLiveChatBuilder: LiveChatBuilder

    /**
     * Stays null when the layout's toolbar is not a GenesysChatToolbar, and every callback then
     * does nothing because each uses a safe call.
     */
    private var toolbar: GenesysChatToolbar? = null

    /*
     * Injects dependencies and registers this view with the live chat builder.
     */
    override fun initPresenter() {
        (ServiceLocator.getComponent() as LiveChatComponent).injectOAChatWrapper(this)
        // mLiveChatBuilder is lateinit, so injection on the line above must run first or this
        // access throws.
        mLiveChatBuilder.bindPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getToolbar looks the view up each time, so the second call needs an explicit cast rather
        // than a smart cast.
        toolbar = if (getToolbar() is GenesysChatToolbar) {
            (getToolbar() as GenesysChatToolbar).apply {
                setChatTitle(mLanguageService.getString(R.string.chat_title))
            }
        } else {
            null
        }

        val oaChatFragment = OAChatFragment().apply {
            // The callbacks keep a reference to this activity and read its toolbar field when each
            // call is made, not when they are created.
            callbacks = ToolbarCallbacks(this@OAChatWrapperActivity)
        }

        supportFragmentManager.beginTransaction().apply {
            add(R.id.chat_container, oaChatFragment)
            commit()
        }
    }

    override fun alertContainerView(): AlertContainerView? = null

    /** The chat's own toolbar, in its layout below the base layout's. */
    override fun getToolbar(): Toolbar? = findViewById(R.id.oa_chat_toolbar)

    override fun setView() {
        setContentView(R.layout.activity_oa_chat_wrapper)
    }

    /**
     * Adapts the fragment's view callbacks to toolbar updates on the given activity.
     */
    class ToolbarCallbacks(private val activity: OAChatWrapperActivity) : ChatViewCallbacks {
        override fun showMessage(sequence: CharSequence) {
            activity.toolbar?.setChatSubtitle(sequence)
        }

        override fun showError(s: String) {

        }

        override fun setLoading(loading: Boolean) {
            activity.toolbar?.setLoading(loading)
        }

        /**
         * The runnable is not run here; it becomes the toolbar's options click handler and runs on
         * each later click, replacing any handler set before.
         */
        override fun runOnUiThread(runnable: Runnable) {
            activity.toolbar?.setOptionsClickListener(OptionsClickListener(runnable))
        }

        private class OptionsClickListener(private val runnable: Runnable) : View.OnClickListener {
            override fun onClick(view: View) {
                runnable.run()
            }
        }
    }
}
