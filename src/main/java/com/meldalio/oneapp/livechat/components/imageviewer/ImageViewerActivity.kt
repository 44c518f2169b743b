/*
 * Injects the chat builder, binds this activity to it and, on a fresh start, adds the pager view
 * fragment for the image to the container. The URL extra is read first; the file id extra is used
 * only when no URL is there.
 */
package com.meldalio.oneapp.livechat.components.imageviewer

import android.os.Bundle
import app.core.LiveChatBuilder
import app.core.ChatSettingsContract
import app.core.ChatWidgetComponent
import app.core.LiveChatComponent
import app.core.R
import app.core.ServiceLocator
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.utils.alert.AlertContainerView

/**
 * Shows one chat image full screen: the image of the URL that LiveChatBuilder.createImageViewerIntent
 * puts in, or the Genesys file of createGenesysImageViewerIntent, in the pager view fragment.
 */
class ImageViewerActivity : BaseActivity<ChatWidgetComponent>(), ChatSettingsContract.ChatSettingsView {

    lateinit var mLiveChatBuilder: LiveChatBuilder

    override fun initPresenter() {
        (ServiceLocator.getComponent() as LiveChatComponent).injectImageViewer(this)
        mLiveChatBuilder.bindPresenter(this)
    }

    override fun setView() {
        setContentView(R.layout.activity_image_viewer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after a recreate the fragment manager restores the fragment
        // already added, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            val image = intent.getStringExtra("ImageViewerActivity.extraImageUrl")
                    ?: intent.getStringExtra("ImageViewerActivity.SelectedGenesysFileId")
            supportFragmentManager.beginTransaction()
                    .add(R.id.image_viewer_container, LiveChatBuilder.createPagerViewFragment(image))
                    .commit()
        }
    }

    override fun alertContainerView(): AlertContainerView? = null
}
