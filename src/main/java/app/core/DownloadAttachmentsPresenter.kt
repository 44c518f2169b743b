/*
 * Loads a case's documents and downloads single attachments on the io scheduler, then reports
 * results to mPresenter on the main thread. Each subscription is added to mCompositeDisposable. A
 * download first requests permission to write to external storage. Public URLs then use the
 * public-file download, and other URLs use the file download mapped through DocumentMapper.
 * Failures lead to login handling, a permission-denied message or a generic failure message.
 */
package app.core

import com.meldalio.oneapp.core.CoreApplication
import com.meldalio.oneapp.service.data.entities.downloadattachments.Attachment
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.security.auth.login.LoginException

class DownloadAttachmentsPresenter(private val permissions: ChatNavigator,
                                   private val documentService: DocumentService,
                                   private val documentRepository: AddonsRepository): AbstractInteractor<DownloadAttachmentsContract.View>(), DownloadAttachmentsContract.Actions {

    override fun loadDocuments(caseId: String) {
        // When the response is null, onDocumentsLoaded receives null. On error, the view is told
        // first and the message is logged afterwards.
        mCompositeDisposable.add(documentRepository.loadDocuments(caseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ documents ->
                    mPresenter.onDocumentsLoaded(documents?.attachments)
                }, { throwable ->
                    mPresenter.onDocumentsLoadFailed()
                    Logger.log("Error while fetching documents ${throwable.message}")
                }))
    }

    override fun downloadAttachment(attachment: Attachment) {
        mCompositeDisposable.add(permissions.requestPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                // a denied permission fails the stream with IllegalArgumentException
                .map { allPermissionsGranted ->
                    require(allPermissionsGranted!!)
                    allPermissionsGranted
                }
                .flatMapCompletable { allPermissionsGranted: Boolean ->
                    if (allPermissionsGranted) {
                        if (attachment.isUrlPublic) {
                            return@flatMapCompletable documentService
                                    .downloadPublicFile(attachment.url, attachment.mimeType, "document")
                        }

                        // Non-public URLs go through downloadFile with fixed arguments, and
                        // DocumentMapper turns its result into the completion.
                        documentService.downloadFile(attachment.url, "document", false, null, null)
                                .flatMapCompletable(DocumentMapper(documentService))
                    } else {
                        Completable.error(Throwable("Storage permission required."))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action { Logger.log("Download success") }, Consumer { throwable: Throwable ->
                    if (throwable is LoginException) {
                        // A LoginException is logged and handed to the application's login
                        // handling, and no view message is shown.
                        Logger.log("Login Exception while downloading attachment.")
                        ((ServiceLocator.getComponent() as AlertDisplay).getAppContext() as CoreApplication).handleLoginException()
                    } else if (throwable is IllegalArgumentException) {
                        // This IllegalArgumentException comes from the require check above, so it
                        // is shown as a denied permission.
                        mPresenter.onDownloadFailed(R.string.attachment_download_permission_denied, attachment)
                    } else {
                        // Covers download errors and the NullPointerException from a null
                        // permission result.
                        mPresenter.onDownloadFailed(R.string.attachment_download_failed, attachment)
                    }
                }))
    }

}
