package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;
import com.meldalio.oneapp.helpandsupport.components.supportformsubmitsuccess.SupportFormSubmitSuccessActivity;

/**
 * The support form's navigation: the file picker for an attachment, the viewer of the picked
 * file, and the ticket-sent screen.
 */
public class SupportFormNavigator extends BaseRouter implements SupportFormContract.SupportFormNavigator {

    /** The request code under which the form's fragment receives the picked file. */
    public static final int PICK_ATTACHMENT = 101;

    public SupportFormNavigator(Context context) {
        super(context);
    }

    @Override
    public void navigateToUri(Uri attachmentUri, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(attachmentUri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can view this file type; the file stays attached unopened.
        }
    }

    @Override
    public void navigateToForm(SupportFormFragment fragment) {
        if (mContext instanceof FragmentCallback) {
            ((FragmentCallback) mContext).openFullBottomSheetFragment(fragment);
        }
    }

    /** Opens the system's file picker; the fragment gets the file in onActivityResult. */
    public void pickAttachment(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(intent, PICK_ATTACHMENT);
    }

    /** The ticket-sent screen, naming the new ticket's number. */
    public void openTicketCreated(String ticketNumber) {
        mContext.startActivity(new Intent(mContext, SupportFormSubmitSuccessActivity.class)
                .putExtra(SupportFormSubmitSuccessModel.EXTRA_TICKET_NUMBER, ticketNumber));
    }
}
