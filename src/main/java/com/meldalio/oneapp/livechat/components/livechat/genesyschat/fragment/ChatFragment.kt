/*
 * Provides the chat input screen as a fragment that inflates its layout, has its fields injected
 * through the component from ServiceLocator, and registers itself with LiveChatBuilder as the chat
 * view. initPresenter must inject before attachChatView runs, because it reads the injected
 * builder. In onViewCreated, listeners are attached to the document, gallery, camera and send
 * icons. The other bound views (message box, too-long notice, finish action, status text, progress
 * bar and container) are declared but not used in this class.
 */
package com.meldalio.oneapp.livechat.components.livechat.genesyschat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView

import com.dynatrace.android.callback.Callback

import androidx.recyclerview.widget.RecyclerView
import com.meldalio.oneapp.core.base.BaseFragment as BasePresenterFragment
import app.core.LiveChatComponent as ChatComponent
import app.core.ChatEntryContract as ChatContract
import app.core.ServiceLocator
import app.core.LiveChatBuilder
import javax.inject.Inject

/**
 * Typed on ChatPresenter, so mPresenter inherited from the base fragment has that type inside the
 * listeners.
 */
class ChatFragment : BasePresenterFragment<ChatContract.ChatPresenter>(),
        ChatContract.ChatView {

    /**
     * Stays unset until initPresenter injects it; any read before that throws.
     */
    @Inject
    lateinit var mLiveChatBuilder: LiveChatBuilder

    // Views

    @BindView(2131296687)
    lateinit var mRecyclerView: RecyclerView
    @BindView(2131296651)
    lateinit var mChatBoxAction: EditText
    @BindView(2131296650)
    lateinit var mCameraAction: ImageView
    @BindView(2131296652)
    lateinit var mGalleryAction: ImageView
    @BindView(2131296648)
    lateinit var mDocumentAction: ImageView
    @BindView(2131296653)
    lateinit var mMessageSendAction: ImageView
    @BindView(2131296657)
    lateinit var mChatMessageTooLong: TextView
    @BindView(2131296655)
    lateinit var mFinishChatAction: TextView
    @BindView(2131296658)
    lateinit var mChatStatusDescription: TextView

    @BindView(2131296692)
    lateinit var mProgressBar: ProgressBar
    @BindView(2131296659)
    lateinit var mContainer: View

    // Lifecycle Callbacks

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(2131493196, container, false)
    }

    /**
     * The cast throws ClassCastException if the located component is not a LiveChatComponent.
     */
    override fun initPresenter() {
        (ServiceLocator.getComponent() as ChatComponent).inject(this)
        // Registration runs after inject, because mLiveChatBuilder is a lateinit field filled by
        // that call.
        mLiveChatBuilder.attachChatView(this)
    }

    /**
     * The listeners are attached after super.onViewCreated; the icon fields are lateinit, so
     * touching them before they are bound throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click handlers only read the presenter; no action is bound to them
        mDocumentAction.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Callback.onClick_ENTER(view)
                mPresenter
                Callback.onClick_EXIT()
            }
        })
        mGalleryAction.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Callback.onClick_ENTER(view)
                mPresenter
                Callback.onClick_EXIT()
            }
        })
        mCameraAction.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Callback.onClick_ENTER(view)
                mPresenter
                Callback.onClick_EXIT()
            }
        })
        mMessageSendAction.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Callback.onClick_ENTER(view)
                mPresenter
                Callback.onClick_EXIT()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
