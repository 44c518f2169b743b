/*
 * On each event, creates an internal image file, keeps it on the presenter as capturedImageFile,
 * wraps it in a FileProvider content URI under the applicationId + ".fileprovider" authority, and
 * passes that URI to the router's onFileSelected.
 */
package app.core

import android.net.Uri
import androidx.core.content.FileProvider
import com.meldalio.oneapp.commons.oachat.utils.StorageUtils
import java.io.IOException
import io.reactivex.functions.Consumer

class CapturedImageConsumer(private val presenter: BaseLiveChatPresenter) : Consumer<Any?> {

    @Throws(IOException::class)
    override fun accept(event: Any?) {
        val file = StorageUtils.createInternalFileForImage(presenter.view.viewContext)
        presenter.capturedImageFile = file
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths set
        // up for that authority.
        val uri: Uri? = FileProvider.getUriForFile(presenter.view.viewContext, presenter.environment.applicationId + ".fileprovider", file)
        uri?.let { presenter.router.onFileSelected(it) }

    }

}
