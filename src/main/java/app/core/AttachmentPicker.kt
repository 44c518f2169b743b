package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.meldalio.oneapp.core.base.BaseActivity

class AttachmentPicker(context: Context, private val intentFactory: LiveChatBuilder) : BaseRouter(context), ChatContract.ChatUploadView {

    override fun openFilePicker() {
        with(Intent(Intent.ACTION_OPEN_DOCUMENT)) {
            type = "application/*"
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            addCategory(Intent.CATEGORY_OPENABLE)
            (mContext as BaseActivity<*>).startActivityForResult(this, 123)
        }
    }

    override fun cancelUpload() =
        (mContext as BaseActivity<*>).startActivityForResult(
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            125)

    override fun onFileSelected(uri: Uri) {
        // EXTRA_OUTPUT makes the camera write the full image to uri; if no camera app resolves,
        // resolveActivity returns null and nothing starts.
        with(Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply { putExtra(MediaStore.EXTRA_OUTPUT, uri) }) {
            resolveActivity(mContext.packageManager)?.let {
                (mContext as BaseActivity<*>).startActivityForResult(this, 124)
            }
        }
    }

    override fun setFileName(fileName: String) {
        mContext.startActivity(LiveChatBuilder.createGenesysImageViewerIntent(mContext, fileName))
    }

    override fun onImageSelected(uri: Uri?) {
        // A null uri throws IllegalArgumentException here.
        require(uri != null)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.apply {
            uri.toString().substringAfterLast('.').run {
                when {
                    // The "docx" test can never decide anything because "doc" already matches it,
                    // and the same holds for pptx and xlsx.
                    contains("doc") || contains("docx") -> setDataAndType(uri, "application/msword")
                    contains("pdf") -> setDataAndType(uri, "application/pdf")
                    contains("ppt") || contains("pptx") -> setDataAndType(uri, "application/vnd.ms-powerpoint")
                    contains("xls") || contains("xlsx") -> setDataAndType(uri, "application/vnd.ms-excel")
                    else -> setDataAndType(uri, "*/*")
                }
            }

            // Lets the viewer start from a context that is not an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Grants the viewer app read access to the uri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        intent.resolveActivity(mContext.packageManager)?.let { mContext.startActivity(intent) }
    }

}
