/*
 * Provides an abstract chat screen that shows the current agent's avatar and name, switches
 * between a progress bar and the content container, and reports chat analytics. setView supplies
 * the layout. onCreate sends avatar taps to the presenter. initToolbar reads the image URL and
 * name from the presenter, and updateAgent applies values passed in directly, both through the
 * same Picasso loading path. Every analytics event carries the vendor string read from
 * liveChatService at the moment it is sent. The page-opened events fire from logScreenName, which
 * onNewIntent calls again, and the exit event fires from finish.
 */
package com.meldalio.oneapp.livechat.components.livechat.basechat

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView

import com.dynatrace.android.callback.Callback
import app.core.R
import com.meldalio.oneapp.core.base.BaseActivity

import app.core.AnalyticsParams
import app.core.AnalyticsUtil
import app.core.BaseChatContract
import androidx.core.content.ContextCompat
import app.core.ImageTransformations
import app.core.LiveChatBuilder
import app.core.ChatSessionTracker as LiveChatService
import app.core.TaskDelegate
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import javax.inject.Inject
import app.core.SharedElementOptions
import app.core.Logger

/**
 * Of the presenter, this class calls only onAgentImageClicked, onNewIntent, getAgentImageUrl and
 * getAgentName.
 */
abstract class BaseChatActivity<P : BaseChatContract.Presenter> : BaseActivity<BaseChatContract.Presenter>(),
        BaseChatContract.View {

    /**
     * These lateinit fields are filled by injection outside this class; finish and the logging
     * methods read liveChatService and analyticsUtil, and reading either before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mLiveChatBuilder: LiveChatBuilder
    @Inject
    lateinit var liveChatService: LiveChatService
    @Inject
    lateinit var analyticsUtil: AnalyticsUtil

    @BindView(2131296694)
    lateinit var mAgentImageView: ImageView
    @BindView(2131296691)
    lateinit var mAgentNameView: TextView
    @BindView(2131296689)
    lateinit var mContainer: View
    @BindView(2131296692)
    lateinit var mProgressBar: ProgressBar

    override fun setView() {
        setContentView(R.layout.activity_chat_base)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The Callback enter and exit calls wrap the presenter call, so exit runs only if
        // onAgentImageClicked returns normally.
        mAgentImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Callback.onClick_ENTER(view)
                mPresenter.onAgentImageClicked()
                Callback.onClick_EXIT()
            }
        })
    }

    /**
     * A reused activity gets a fresh page-opened event for each new intent before the presenter is
     * told about the intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        logScreenName()
        mPresenter.onNewIntent()
    }

    /**
     * The exit event is tracked after super.finish(), so each call to finish records one
     * chat_exit.
     */
    override fun finish() {
        super.finish()
        val analyticsParams = AnalyticsParams.create()
        val chatVendor = liveChatService.getChatType().analyticsString
        analyticsParams.params.put("chatVendor", chatVendor)
        analyticsUtil.track("chat_exit", analyticsParams)
    }

    /**
     * Falls back to the name "image" when the avatar view has no transition name; the final
     * non-null assertion throws if the options produce no bundle.
     */
    final override fun getTransitionBundle(): Bundle {
        var transitionName = mAgentImageView.transitionName
        if (transitionName.isNullOrEmpty()) {
            transitionName = "image"
        }
        return SharedElementOptions.create(this, mAgentImageView, transitionName!!).toBundle()!!
    }

    override fun initToolbar() {
        super.initToolbar()
        val agentImageUrl = mPresenter.getAgentImageUrl()
        val agentName = mPresenter.getAgentName()
        loadAgentImage(agentImageUrl)
        mAgentNameView.setText(agentName)
    }

    /**
     * Each call replaces the avatar view's tag with a new target. The image is resized to a square
     * of 40 dp and centred inside it.
     */
    private fun loadAgentImage(imageUrl: String) {
        val target = object : Target {
            // Only this callback changes the view; it shows the bitmap Picasso delivers.
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                Logger.log("onBitmapLoaded")
                Logger.log("Bitmap width " + bitmap.width + " height " + bitmap.height)
                Logger.log("View width " + mAgentImageView.width + "height " + mAgentImageView.height)
                mAgentImageView.setImageBitmap(bitmap)
            }

            // The error drawable passed in is only logged, not applied, so the view keeps its
            // current image.
            override fun onBitmapFailed(errorDrawable: Drawable?) {
                Logger.log("onBitmapFailed")
            }

            // The placeholder drawable is likewise not set on the view here.
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                Logger.log("onPrepareLoad")
            }
        }
        // Keeps a strong reference to the target while the image loads
        mAgentImageView.setTag(target)
        val requestCreator = Picasso.with(this).load(Uri.parse(imageUrl))
        requestCreator.error(R.drawable.ic_broken_image)
        val transformedRequest = requestCreator.placeholder(R.drawable.ic_t_logo)
                .transform(ImageTransformations.from(getViewContext())
                        .BorderTransformation((Resources.getSystem().displayMetrics.density * 0.0f).toInt(),
                                ContextCompat.getColor(this, R.color.white)))
        // The size uses the system display density, so a density of 2.0 gives 80 by 80 pixels and
        // 3.0 gives 120 by 120.
        val targetWidth = (Resources.getSystem().displayMetrics.density * 40.0f).toInt()
        val targetHeight = (Resources.getSystem().displayMetrics.density * 40.0f).toInt()
        transformedRequest.resize(targetWidth, targetHeight)
        // Center the image inside the requested size; Picasso throws if center crop was already
        // set on the request.
        transformedRequest.centerInside()
        transformedRequest.into(target)
    }

    final override fun showLoading(loading: Boolean) {
        // Exactly one of the progress bar and the
        // container is visible.
        mProgressBar.setVisibility(if (loading) View.VISIBLE else View.GONE)
        mContainer.setVisibility(if (loading) View.GONE else View.VISIBLE)
    }

    /**
     * With the intent extra "notification_extra" set to true, two events are sent:
     * chat_push_notification_clicked, then chat_page_opened with the label "Entered from Push
     * Notification". When the extra is missing it reads as false, so only chat_page_opened is
     * sent, with the label "Entered from Help section".
     */
    override fun logScreenName() {
        super.logScreenName()
        if (getIntent().getBooleanExtra("notification_extra", false)) {
            val analyticsParams = AnalyticsParams.create()
            val chatVendor = liveChatService.getChatType().analyticsString
            analyticsParams.params.put("chatVendor", chatVendor)
            analyticsUtil.track("chat_push_notification_clicked", analyticsParams)
        }
        val pageParams = AnalyticsParams.create()
        val pageChatVendor = liveChatService.getChatType().analyticsString
        pageParams.params.put("chatVendor", pageChatVendor)
        pageParams.params.put("label", if (getIntent().getBooleanExtra("notification_extra", false)) "Entered from Push Notification" else "Entered from Help section")
        analyticsUtil.track("chat_page_opened", pageParams)
    }

    /**
     * Tracks one chat_ticket_resolved event with the current vendor string and changes no views.
     */
    final override fun logTicketResolved() {
        val analyticsParams = AnalyticsParams.create()
        val chatVendor = liveChatService.getChatType().analyticsString
        analyticsParams.params.put("chatVendor", chatVendor)
        analyticsUtil.track("chat_ticket_resolved", analyticsParams)
    }

    /**
     * Adapts a TaskDelegate to a Runnable; run hands the delegate to TaskDelegate.execute each
     * time it is invoked.
     */
    class ActivityTask(private val delegate: TaskDelegate) : Runnable {

        override fun run() {
            TaskDelegate.execute(delegate)
        }
    }

    /**
     * Does the same as initToolbar but with the values passed in, replacing the avatar and name
     * currently shown.
     */
    final override fun updateAgent(imageUrl: String, userName: String) {
        loadAgentImage(imageUrl)
        mAgentNameView.setText(userName)
    }
}
