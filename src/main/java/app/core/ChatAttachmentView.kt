/*
 * Renders a file message in the chat as an image preview, an underlined file link, or a link with
 * a download icon, depending on whether a local attachment exists and whether it is an image. bind
 * stores the message and picks the layout, then hands off to setMessageState, which toggles the
 * progress, warning and status views. While a download is in progress, a one-shot race between
 * progressSubject and a 30-second timer decides the outcome. A later FAILED or DOWNLOADED state
 * pushes true into the subject and ends the race, while the timer emits false, which flips the
 * view to FAILED on the main thread.
 */
package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import com.meldalio.oneapp.livechatinterface.oachat.ICtaClickListener
import io.reactivex.Observable
import app.core.ObservableSource
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class ChatAttachmentView(context: Context) : FrameLayout(context), AddonDataView {

    /**
     * Held so that repeated DOWNLOADING states start only one race; a new race starts only when
     * this is null or already disposed.
     */
    private var progressSubscription: Disposable? = null

    /**
     * Always zero; this view reports no content height of its own.
     */
    override val contentHeight: Int
        get() = 0

    /**
     * Width and height used to resize image previews, taken once from MediaUtils.getDialogSize at
     * construction.
     */
    private val previewSize: Pair<Int, Int>

    /**
     * Receives true when the message reaches FAILED or DOWNLOADED; the DOWNLOADING race takes only
     * its first item, and a PublishSubject drops items sent while no race is subscribed.
     */
    private val progressSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    /**
     * Invoked with the message when the download icon is tapped on a message that has no local
     * attachment; while null, taps do nothing.
     */
    var downloadListener: ICtaClickListener<FileMessage>? = null
    /**
     * Invoked when the image preview or the file link of a locally available attachment is tapped.
     */
    var openListener: ICtaClickListener<FileMessage>? = null

    /**
     * Last bound message; setMessageState writes its state here, and the file-link click handler
     * reads it at click time.
     */
    private var message: FileMessage? = null

    init {
        previewSize = MediaUtils.getDialogSize(context)
        inflate(context, AppResourceIds.LayoutIds.chatAttachment, this)

        val imgPreview = findViewById<ImageView>(AppResourceIds.ViewIds.imgPreview)

        imgPreview.run {
            outlineProvider = RoundedOutlineProvider(8f)
            // clipToOutline is what makes the outline provider's shape clip the drawn image.
            clipToOutline = true
            invalidate()
        }

        findViewById<TextView>(AppResourceIds.ViewIds.txtFileLink).run {
            // Caps the link text at full screen width minus the side padding, so long names wrap
            // instead of widening the row; for example, a 1080-pixel screen with 48 pixels of
            // padding gives 1032.
            maxWidth = Resources.getSystem().displayMetrics.widthPixels - resources.getDimensionPixelSize(AppResourceIds.DimensionIds.sidePadding)
        }

        val layoutParams = imgPreview.layoutParams

        // The preview view takes the same width as the link cap, while Picasso separately resizes
        // the bitmap to previewSize.
        layoutParams.width = Resources.getSystem().displayMetrics.widthPixels - resources.getDimensionPixelSize(AppResourceIds.DimensionIds.sidePadding)

        imgPreview.layoutParams = layoutParams
    }

    override fun bind(item: Any?) {
        // A null item returns at once, leaving the views as the previous bind set them.
        val message = item as FileMessage? ?: return

        this.message = message

        findViewById<TextView>(AppResourceIds.ViewIds.txtTimestamp).text = message.time
        findViewById<ProgressBar>(AppResourceIds.ViewIds.progress).progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, AppResourceIds.ColorIds.tint))
        findViewById<ProgressBar>(AppResourceIds.ViewIds.progress).indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, AppResourceIds.ColorIds.tint))

        // Three layouts: a local image shows only the preview, a local non-image shows only the
        // underlined link, and no local attachment shows the link plus the download icon.
        if (message.localAttachment != null) {
            if (message.fileType === FileType.IMAGE) {
                findViewById<ImageView>(AppResourceIds.ViewIds.imgPreview).visibility = View.VISIBLE
                findViewById<ImageView>(AppResourceIds.ViewIds.imgDownload).visibility = View.GONE
                findViewById<TextView>(AppResourceIds.ViewIds.txtFileLink).visibility = View.GONE

                val localAttachment = message.localAttachment

                // Picasso is given a Uri in both cases; any other attachment type shows only the
                // static placeholder.
                if (localAttachment is Uri) {
                    Picasso.with(context).load(localAttachment).resize(previewSize.first, previewSize.second).centerCrop().noFade().placeholder(AppResourceIds.DrawableIds.placeholder).into(findViewById<ImageView>(AppResourceIds.ViewIds.imgPreview))
                } else if (localAttachment is File) {
                    val uri = Uri.fromFile(localAttachment)

                    Picasso.with(context).load(uri).resize(previewSize.first, previewSize.second).centerCrop().noFade().placeholder(AppResourceIds.DrawableIds.placeholder).into(findViewById<ImageView>(AppResourceIds.ViewIds.imgPreview))
                } else {
                    findViewById<ImageView>(AppResourceIds.ViewIds.imgPreview).setImageDrawable(ContextCompat.getDrawable(context, AppResourceIds.DrawableIds.placeholder))
                }

                // Captures the message bound here, whereas the link handler below reads
                // this.message at the moment of the tap.
                findViewById<ImageView>(AppResourceIds.ViewIds.imgPreview).setOnClickListener { openListener?.onClick(message) }
            } else {
                findViewById<ImageView>(AppResourceIds.ViewIds.imgPreview).visibility = View.GONE
                findViewById<ImageView>(AppResourceIds.ViewIds.imgDownload).visibility = View.GONE
                findViewById<TextView>(AppResourceIds.ViewIds.txtFileLink).visibility = View.VISIBLE
                findViewById<TextView>(AppResourceIds.ViewIds.txtFileLink).text = String.format(Locale.getDefault(), "%s (%s)", message.fileName, message.fileSize)

                findViewById<TextView>(AppResourceIds.ViewIds.txtFileLink).paintFlags = findViewById<TextView>(AppResourceIds.ViewIds.txtFileLink).paintFlags or Paint.UNDERLINE_TEXT_FLAG
                findViewById<TextView>(AppResourceIds.ViewIds.txtFileLink).setOnClickListener { _ -> openListener?.onClick(this.message!!) }
            }
        } else {
            findViewById<ImageView>(AppResourceIds.ViewIds.imgPreview).visibility = View.GONE
            findViewById<ImageView>(AppResourceIds.ViewIds.imgDownload).visibility = View.VISIBLE
            findViewById<TextView>(AppResourceIds.ViewIds.txtFileLink).visibility = View.VISIBLE
            findViewById<TextView>(AppResourceIds.ViewIds.txtFileLink).text = String.format(Locale.getDefault(), "%s (%s)", message.fileName, message.fileSize)

            // The download icon is shown only in this branch here, though setMessageState can show
            // it again on FAILED.
            findViewById<ImageView>(AppResourceIds.ViewIds.imgDownload).setOnClickListener { _ -> downloadListener?.onClick(message) }
        }

        // Runs last so that the state's visibility changes override the ones set above; for
        // example, DOWNLOADED hides the download icon shown in the no-attachment branch.
        setMessageState(message.state)
    }

    override fun setStyle(style: ItemListener) { /* Unused */ }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) { /* Unused */ }


    /**
     * Stores the state into the bound message first, so later calls see it; with no bound message,
     * or a null state, it returns without touching any view.
     */
    fun setMessageState(state: MessageState?) {
        message?.state = state

        if (message?.state == null) return

        when (message?.state) {
            MessageState.FAILED -> {
                findViewById<ProgressBar>(AppResourceIds.ViewIds.progress).visibility = View.GONE
                findViewById<ConstraintLayout>(AppResourceIds.ViewIds.linWarning).visibility = View.VISIBLE
                findViewById<ImageView>(AppResourceIds.ViewIds.imgStatus).visibility = View.VISIBLE
                findViewById<ImageView>(AppResourceIds.ViewIds.imgDownload).visibility = View.VISIBLE
                findViewById<ImageView>(AppResourceIds.ViewIds.imgStatus).setImageDrawable(ContextCompat.getDrawable(context, AppResourceIds.DrawableIds.statusFailed))

                // Ends a running DOWNLOADING race with true, so its timer cannot also mark the
                // message as failed.
                if (message?.state != null) progressSubject.onNext(true)
            }
            MessageState.RECEIVED -> {
                findViewById<ProgressBar>(AppResourceIds.ViewIds.progress).visibility = View.GONE
                findViewById<ConstraintLayout>(AppResourceIds.ViewIds.linWarning).visibility = View.GONE
                findViewById<ImageView>(AppResourceIds.ViewIds.imgStatus).visibility = View.GONE
            }
            MessageState.DOWNLOADED -> {
                findViewById<ProgressBar>(AppResourceIds.ViewIds.progress).visibility = View.GONE
                findViewById<ConstraintLayout>(AppResourceIds.ViewIds.linWarning).visibility = View.GONE
                findViewById<ImageView>(AppResourceIds.ViewIds.imgDownload).visibility = View.GONE
                findViewById<ImageView>(AppResourceIds.ViewIds.imgStatus).visibility = View.VISIBLE
                findViewById<ImageView>(AppResourceIds.ViewIds.imgStatus).setImageDrawable(ContextCompat.getDrawable(context, AppResourceIds.DrawableIds.statusDownloaded))

                if (message?.state != null) progressSubject.onNext(true)
            }
            MessageState.DOWNLOADING -> {
                findViewById<ProgressBar>(AppResourceIds.ViewIds.progress).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(AppResourceIds.ViewIds.linWarning).visibility = View.GONE
                findViewById<ImageView>(AppResourceIds.ViewIds.imgStatus).visibility = View.GONE
                findViewById<ImageView>(AppResourceIds.ViewIds.imgDownload).visibility = View.GONE

                // Repeated DOWNLOADING calls reuse the running race rather than starting a second
                // timer.
                if (progressSubscription == null || progressSubscription?.isDisposed == true) {
                    // Whichever comes first wins: a final state reported through the subject, or the timeout
                    progressSubscription = Observable.ambArray(progressSubject.take(1), DownloadTimeoutObservable).observeOn(AndroidSchedulers.mainThread()).doOnNext { if (!it) setMessageState(MessageState.FAILED) }.subscribe()
                }
            }
            else -> {
                findViewById<ProgressBar>(AppResourceIds.ViewIds.progress).visibility = View.GONE
                findViewById<ConstraintLayout>(AppResourceIds.ViewIds.linWarning).visibility = View.GONE
                findViewById<ImageView>(AppResourceIds.ViewIds.imgStatus).visibility = View.GONE
            }
        }
    }

    /**
     * Starts a fresh timer for each subscriber and emits false when it fires; when the subject
     * wins the ambArray race, this source is disposed.
     */
    private object DownloadTimeoutObservable : ObservableSource<Boolean> {
        override fun subscribe(observer: Observer<in Boolean>) {
            Observable.timer(DOWNLOAD_TIMEOUT, TimeUnit.SECONDS).map { false }.subscribe(observer)
        }

        /**
         * In seconds, matching the TimeUnit.SECONDS passed to Observable.timer.
         */
        const val DOWNLOAD_TIMEOUT = 30L
    }
}
