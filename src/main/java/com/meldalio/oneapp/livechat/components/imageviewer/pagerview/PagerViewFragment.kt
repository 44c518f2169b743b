/*
 * Shows one image full-screen in a zoomable PhotoView, taken from the "PagerViewContract.ExtraUrl"
 * argument. onViewCreated decides whether that string is a plain file path or a URI, and loadFile
 * or loadUri hands it to the shared ImageLoader with a callback. While the image loads,
 * setProgressVisible shows the spinner in place of the photo. The callback then shows the bitmap,
 * or on failure shows an alert whose retry button starts the same load again. Callbacks that
 * arrive after the view is gone do nothing.
 */
package com.meldalio.oneapp.livechat.components.imageviewer.pagerview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.chrisbanes.photoview.PhotoView
import com.meldalio.oneapp.core.base.BaseFragment
import com.meldalio.oneapp.core.widgets.AppProgressBar
import java.io.File
import app.core.AlertDisplay
import app.core.AlertManager
import app.core.AppResourceIds.ChatStringKeys
import app.core.AppResourceIds.LayoutIds
import app.core.AppResourceIds.ViewIds
import app.core.LiveChatBuilder
import app.core.ImageLoadRequest
import app.core.ImageLoader
import app.core.ImageLoaderCallback
import javax.inject.Inject
import app.core.LiveChatComponent
import app.core.Logger
import app.core.PagerViewPresenter
import app.core.PreChatSurveyContract
import app.core.ServiceLocator
import app.core.TextViewUtils

class PagerViewFragment : BaseFragment<PagerViewPresenter>(), PreChatSurveyContract.PreChatSurveyView {

    @Inject
    lateinit var mLiveChatBuilder: LiveChatBuilder

    @Inject
    lateinit var mAlertManager: AlertManager

    /**
     * Looked up through ServiceLocator on every read rather than stored in a field.
     */
    private val mLanguageService get() = (ServiceLocator.getComponent() as AlertDisplay).languageService()

    /**
     * Injection must run first, because it fills mLiveChatBuilder and mAlertManager; reading the
     * lateinit builder before then throws UninitializedPropertyAccessException.
     */
    override fun initPresenter() {
        (ServiceLocator.getComponent() as LiveChatComponent).injectPagerView(this)
        mLiveChatBuilder.bindHelpPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.pagerViewFragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val urlString = arguments?.getString("PagerViewContract.ExtraUrl")
        if (!urlString.isNullOrEmpty()) {
            when {
                (!TextViewUtils.isWebUrl(urlString) && !urlString.startsWith("file") && !urlString.startsWith("content")) -> loadFile(File(urlString))
                else -> loadUri(Uri.parse(urlString))
            }
        } else mAlertManager.showMessage(mLanguageService.getString(ChatStringKeys.errorMessage, 5000L))
    }

    /**
     * The progress bar and the photo always get opposite visibilities, so exactly one of them
     * shows.
     */
    private fun setProgressVisible(visible: Boolean) {
        (requireView().findViewById(ViewIds.progressBar) as AppProgressBar).visibility = if (visible) View.VISIBLE else View.GONE
        (requireView().findViewById(ViewIds.photoview) as PhotoView).visibility = if (visible) View.GONE else View.VISIBLE
    }

    private fun loadUri(uri: Uri) {
        setProgressVisible(true)
        // A retry reruns the whole load with the same uri, so each retry builds a new callback and
        // replaces the view tag.
        val retry = Runnable { loadUri(uri) }
        val callback = object : ImageLoaderCallback {
            override fun onPrepareLoad() {
                Logger.debug("onPrepareLoad")
            }

            override fun onBitmapFailed() {
                // The load may finish after onDestroyView; without this check requireView would
                // throw IllegalStateException.
                if (view == null) return
                setProgressVisible(false)
                Logger.debug("onBitmapFailed")
                mAlertManager.show(mLanguageService.getString(ChatStringKeys.errorMessage), mLanguageService.getString(ChatStringKeys.retryButton), Runnable { retry.run() })
            }

            override fun onBitmapLoaded(bitmap: Bitmap) {
                if (view == null) return
                (requireView().findViewById(ViewIds.photoview) as PhotoView).setImageBitmap(bitmap)
                setProgressVisible(false)
            }
        }
        // Keep a reference to the callback on the view
        (requireView().findViewById(ViewIds.photoview) as PhotoView).tag = callback
        val imageLoader = ImageLoader.getInstance(context)
        // The loader reports back only through the callback, so this method returns before the
        // image arrives.
        ImageLoadRequest(imageLoader, uri).load(callback)
    }

    private fun loadFile(file: File?) {
        setProgressVisible(true)
        val retry = Runnable { loadFile(file) }
        val callback = object : ImageLoaderCallback {
            override fun onPrepareLoad() {
                Logger.debug("onPrepareLoad")
            }

            override fun onBitmapFailed() {
                if (view == null) return
                setProgressVisible(false)
                Logger.debug("onBitmapFailed")
                mAlertManager.show(mLanguageService.getString(ChatStringKeys.errorMessage), mLanguageService.getString(ChatStringKeys.retryButton), Runnable { retry.run() })
            }

            override fun onBitmapLoaded(bitmap: Bitmap) {
                if (view == null) return
                (requireView().findViewById(ViewIds.photoview) as PhotoView).setImageBitmap(bitmap)
                setProgressVisible(false)
            }
        }
        // Keep a reference to the callback on the view
        (requireView().findViewById(ViewIds.photoview) as PhotoView).tag = callback
        val imageLoader = ImageLoader.getInstance(context)
        // A null file is not rejected here; it is passed on to the request as a null Uri.
        ImageLoadRequest(imageLoader, file?.let { Uri.fromFile(it) }).load(callback)
    }

    companion object {
        /**
         * The arguments must carry the URL under "PagerViewContract.ExtraUrl" for onViewCreated to
         * load anything.
         */
        @JvmStatic
        fun newInstance(args: Bundle): PagerViewFragment = PagerViewFragment().apply { arguments = args }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
