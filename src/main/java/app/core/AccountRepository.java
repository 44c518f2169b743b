package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillResponse;
import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.data.entity.DownloadStatus;
import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.core.utils.DownloadStateManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicLong;

import javax.security.auth.login.LoginException;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The billing data the screens share beyond the bill endpoints: downloads of bill documents into
 * the app's download folder, their states posted to the download state stream.
 */
public class AccountRepository {

    private static final AtomicLong DOWNLOAD_IDS = new AtomicLong();

    private final Context context;
    private final ApiClientFactory environment;
    private final DownloadStateManager downloadStateManager;
    private final LanguageService languageService;

    /** Set by the billing builder: the bills API, for the itemized bill's pages and its password check. */
    public BillRepository bills;
    /** Set by the billing builder: the billing accounts, which reload loads anew. */
    public BillingAccountSource accounts;

    public AccountRepository(Context context, ApiClientFactory environment, DownloadStateManager downloadStateManager,
            LanguageService languageService) {
        this.context = context;
        this.environment = environment;
        this.downloadStateManager = downloadStateManager;
        this.languageService = languageService;
    }

    /** Loads the billing accounts again. */
    public void reload() {
        accounts.reload();
    }

    /**
     * Downloads the document at the URL. Emits the download's id first, then fetches the file and
     * posts its final state (with the file, or failed) under that id; a refused session (401)
     * ends the stream with a LoginException.
     */
    public Observable<Long> downloadFile(final String url) {
        return download(new Request.Builder().url(url).build(), false);
    }

    /** A page of a bill's itemized lines. */
    public Single<ItemizedBillResponse> loadItemizedBill(String billId, int page, int size) {
        return bills.loadItemizedBill(billId, page, size);
    }

    /** Checks the one-time password of a PIN request; the PIN comes back with its nonce. */
    public Single<Pin> verifyOtp(Pin pin) {
        return bills.verifyOtp(pin);
    }

    /**
     * Downloads an itemized bill's file as downloadFile does; a refusal for want of a verified
     * one-time password (403) ends the stream with that RetrofitException.
     */
    public Observable<Long> downloadBillInFormat(String url) {
        return download(new Request.Builder().url(url).build(), true);
    }

    /** The same download, carrying the verified one-time password and its nonce. */
    public Observable<Long> downloadBill(String url, String otp, String nonce) {
        return download(new Request.Builder().url(url).header("X-OTP", otp).header("X-OTP-NONCE", nonce).build(), true);
    }

    private Observable<Long> download(final Request request, final boolean refusalIsError) {
        final String url = request.url().toString();
        return Observable.create(emitter -> {
            long id = DOWNLOAD_IDS.incrementAndGet();
            emitter.onNext(id);
            try (Response response = environment.getClient().newCall(request).execute()) {
                if (response.code() == 401) {
                    post(new DownloadStatus(id, languageService.getString(R.string.billing_download_failed), false, null));
                    emitter.tryOnError(new LoginException("session refused"));
                    return;
                }
                if (refusalIsError && response.code() == 403) {
                    emitter.tryOnError(new RetrofitException("HTTP 403", null, new RetrofitException.Status(403), null));
                    return;
                }
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code());
                }
                File file = new File(folder(), fileName(url, id));
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                post(new DownloadStatus(id, languageService.getString(R.string.billing_download_complete), false, Uri.fromFile(file)));
            } catch (IOException e) {
                Logger.error(e);
                post(new DownloadStatus(id, languageService.getString(R.string.billing_download_failed), false, null));
            }
            emitter.onComplete();
        });
    }

    private File folder() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        return dir;
    }

    /** The URL's last path segment, or a name made from the download id. */
    static String fileName(String url, long id) {
        String path = Uri.parse(url).getLastPathSegment();
        return path == null || path.isEmpty() ? "document-" + id + ".pdf" : path.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    /** States reach the screens on the main thread. */
    private void post(DownloadStatus status) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> downloadStateManager.getDownloadStatusSubject().onNext(status));
    }
}
