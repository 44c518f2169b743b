/*
 * Renders one file message as an inline image preview, an underlined file link, or a download row,
 * plus a delivery-state indicator. bind stores the message and picks the layout from whether a
 * local attachment exists and from the file type, then hands the state to setMessageState, which
 * callers may also invoke later on its own. While the message is sending or downloading, a
 * subscription races a confirmation on progressSubject against a 30-second timeout. A SENT,
 * DOWNLOADED or FAILED state emits the confirmation, while the timeout's false value makes
 * ProgressFailureConsumer set FAILED. Clicks go through small listener classes to
 * primaryClickListener or downloadClickListener, which callers assign.
 */
package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.meldalio.oneapp.livechatinterface.oachat.ICtaClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.file_message_layout.*
import java.io.File
import java.util.Locale

class MessageView(context: Context) : FrameLayout(context), AddonDataView {

    private var message: FileMessage? = null
    /**
     * Its first and second values are passed as target width and height when local images are
     * resized.
     */
    private val imageSize: Pair<Int, Int>

    /**
     * This is kept so that a running timeout can be detected and not restarted, and so that it can
     * be cancelled when the view is rebound.
     */
    private var progressSubscription: Disposable? = null
    private val progressSubject = PublishSubject.create<Boolean>()
    @JvmField var primaryClickListener: ICtaClickListener<FileMessage>? = null
    @JvmField var downloadClickListener: ICtaClickListener<FileMessage>? = null

    init {
        inflate(context, LayoutIds.fileMessageLayout, this);
        img_preview.apply {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // This gives the preview rounded corners with an 8-pixel radius; clipToOutline
                    // below makes the image itself follow them.
                    outline.setRoundRect(0, 0, view.width, view.height, 8f)
                }
            }
            clipToOutline = true
            invalidate()
        }

        imageSize = MediaUtils.getDialogSize(context)
    }

    override fun bind(content: Any?) {
        // The check is by reference, so the pending timeout is cancelled only when a different
        // message object arrives. Otherwise the old timer would later call setMessageState on this
        // view and mark the newly bound message FAILED.
        if (content !== message) progressSubscription?.dispose()
        message = content as FileMessage?
        message?.let {
            txt_timestamp.text = it.time
            // Both tints are set so that the bar is coloured whether it is shown as determinate or
            // indeterminate.
            progress_message.progressTintList = ColorStateList.valueOf(ContextColorUtils.getColor(context, ColorIds.progressTint))
            progress_message.indeterminateTintList = ColorStateList.valueOf(ContextColorUtils.getColor(context, ColorIds.progressTint))
            val attachment = it.localAttachment
            if (attachment != null) {
                /* We're working with local file */
                if (it.fileType == FileType.IMAGE) {
                    img_preview.visibility = View.VISIBLE
                    img_download.visibility = View.GONE
                    txt_file_link.visibility = View.GONE
                    // A Uri is loaded directly and a File is converted with Uri.fromFile. Any
                    // other attachment type just shows the placeholder with no loading.
                    when (attachment) {
                        is Uri -> ImageLoader.with(context).load(attachment)
                                .resize(imageSize.first, imageSize.second).centerCrop()
                                .noFade()
                                .placeholder(DrawableIds.placeholder)
                                .into(img_preview)
                        is File -> ImageLoader.with(context).load(Uri.fromFile(attachment))
                                .resize(imageSize.first, imageSize.second).centerCrop()
                                .noFade()
                                .placeholder(DrawableIds.placeholder)
                                .into(img_preview)
                        else -> img_preview.setImageDrawable(ContextColorUtils.getDrawable(context, DrawableIds.placeholder))
                    }
                    img_preview.setOnClickListener(PreviewClickListener(this, it))
                } else {
                    img_preview.visibility = View.GONE
                    img_download.visibility = View.GONE
                    txt_file_link.visibility = View.VISIBLE
                    // The link text is the name followed by the size in parentheses, for example
                    // name report.pdf and size 2 MB give "report.pdf (2 MB)".
                    txt_file_link.text = String.format(Locale.getDefault(), "%s (%s)", it.fileName, it.fileSize)
                    // OR-ing in the flag adds an underline while keeping the paint flags already
                    // set.
                    txt_file_link.paintFlags = txt_file_link.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    txt_file_link.setOnClickListener(FileLinkClickListener(this, it))
                }
            } else {
                /* We're working with remote file */
                img_preview.visibility = View.GONE
                img_download.visibility = View.VISIBLE
                txt_file_link.visibility = View.VISIBLE
                txt_file_link.text = String.format(Locale.getDefault(), "%s (%s)", it.fileName, it.fileSize)
                img_download.setOnClickListener(DownloadClickListener(this, it))
                // For remote files only the download icon reacts to clicks; this clears any link
                // listener left from an earlier bind of this view.
                txt_file_link.setOnClickListener(null)
            }

            setMessageState(it.state)
        }
    }

    fun setMessageState(state: MessageState?) {
        // The state is written into the bound FileMessage itself, so the change persists in the
        // data object as well as on screen.
        if (message != null) {
            message!!.state = state
        }

        // With no message or no state nothing is drawn, so the views keep whatever they showed
        // before.
        if (message?.state == null) {
            return
        }

        when(message?.state) {
            null -> return
            MessageState.SENDING, MessageState.DOWNLOADING -> {
                progress_message.visibility = View.VISIBLE
                lin_warning.visibility = View.GONE
                img_receiver.visibility = View.GONE
                img_download.visibility = View.GONE

                // An active race is left running, so repeated SENDING or DOWNLOADING calls do not
                // push the 30-second deadline back.
                if (progressSubscription != null &&
                        !(progressSubscription as Disposable).isDisposed) {
                    return
                }

                // Marks the message as failed unless a confirmation arrives before the timeout
                progressSubscription = progressSubject
                        .take(1)
                        .ambWith(ProgressTimeoutSource)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(ProgressFailureConsumer(this))
                        .subscribe()
            }
            // The download icon stays visible only for remote files, that is, those with no local
            // attachment.
            MessageState.DOWNLOADED, MessageState.SENT -> {
                progress_message.visibility = View.GONE
                lin_warning.visibility = View.GONE
                img_receiver.visibility = View.VISIBLE
                img_download.visibility = if (message?.localAttachment == null) View.VISIBLE else View.GONE

                img_receiver.background = null
                img_receiver.setPadding(0, 0, 0, 0)
                img_receiver.setImageDrawable(ContextColorUtils.getDrawable(context, DrawableIds.sentIcon))

                if (message?.state != null) {
                    // This emission settles a running race as confirmed. With no subscriber it has
                    // no effect.
                    progressSubject.onNext(true)
                }
            }
            // SEEN swaps in a padded background behind the icon, whereas SENT and FAILED clear the
            // background and padding.
            MessageState.SEEN -> {
                progress_message.visibility = View.GONE
                lin_warning.visibility = View.GONE
                img_receiver.visibility = View.VISIBLE
                img_receiver.background = ContextColorUtils.getDrawable(context, DrawableIds.receiverBackground)
                val paddingDP = context.resources.getDimensionPixelSize(DimensionIds.receiverPadding)
                img_receiver.setPadding(paddingDP, paddingDP, paddingDP, paddingDP)
                img_receiver.setImageDrawable(ContextColorUtils.getDrawable(context, DrawableIds.seenIcon))
            }
            MessageState.FAILED -> {
                progress_message.visibility = View.GONE
                lin_warning.visibility = View.VISIBLE
                img_receiver.visibility = View.VISIBLE
                img_receiver.background = null
                img_receiver.setPadding(0, 0, 0, 0)
                img_receiver.setImageDrawable(ContextColorUtils.getDrawable(context, DrawableIds.failedIcon))

                // Reaching FAILED also emits true, which ends a race still waiting on its timeout.
                if (message?.state != null) {
                    progressSubject.onNext(true)
                }
            }
            else -> {
                // Any state not matched above is drawn the same way as SEEN.
                progress_message.visibility = View.GONE
                lin_warning.visibility = View.GONE
                img_receiver.visibility = View.VISIBLE
                val paddingDP = context.resources.getDimensionPixelSize(DimensionIds.receiverPadding)
                img_receiver.background = ContextColorUtils.getDrawable(context, DrawableIds.receiverBackground)
                img_receiver.setPadding(paddingDP, paddingDP, paddingDP, paddingDP)
                img_receiver.setImageDrawable(ContextColorUtils.getDrawable(context, DrawableIds.seenIcon))
            }
        }
    }

    /**
     * These interface members do nothing here, and the reported content height is always 0.
     */
    override fun setStyle(style: ListItem.ItemListener?) {
    }

    override fun getContentHeight() = 0

    override fun setContentPadding(start: Int, top: Int, end: Int, bottom: Int) {
    }
}
