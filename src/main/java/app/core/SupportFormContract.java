package app.core;

import android.net.Uri;

import com.meldalio.oneapp.core.widgets.AppSpinner;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.helpandsupport.api.entities.Attachment;
import com.meldalio.oneapp.helpandsupport.api.entities.NewSupportTicket;
import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingAccount;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingAccounts;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingDateResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingItemResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportFormCategoryResponse;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettings;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import java.util.List;

/**
 * Groups the support form contract types. The view shows progress, error codes, messages and
 * created tickets. The presenter exposes the form fields, spinners and buttons and can reset or
 * clear the form. The interactor loads and stores categories, billing accounts, dates and items,
 * attaches files and handles general and ticket errors. The navigator opens an attachment URI with
 * its MIME type or opens the form.
 */
public final class SupportFormContract {

    /** The support form screen (SupportFormActivity): its fields and pickers. */
    public interface View extends MvpView<ViewContract> {
        String getDeepLinkQuestionType();

        EditTextView getEmailEdit();

        EditTextView getPhoneNumberEdit();

        EditTextView getQuestionEdit();

        SpinnerView<String> getQuestionTypeSpinner();

        SpinnerView<IService> getServiceIdSpinner();

        com.meldalio.oneapp.core.widgets.SubmitButton getSubmitButton();

        void showProgress();

        void hideProgress();

        void setEmail(String email);

        void setPhoneNumber(String phoneNumber);

        void setQuestionTypes(List<com.meldalio.oneapp.core.utils.Pair<String, String>> questionTypes);

        void setSelectedQuestionType(int position);

        void setServices(List<IService> services);
    }

    /** The support form screen's presenter. */
    public interface ViewContract extends MvpPresenter {
        void onBackClicked();
    }


    /**
     * The interface Support form view.
     */
    public interface SupportFormView extends BaseInteractor<SupportFormInteractor> {
        /**
         * Show progress.
         */
        void showProgress();

        /**
         * Show error code.
         *
         * @param errorMessage the error message
         * @param errorCode    the error code
         */
        void showErrorCode(String errorMessage, int errorCode);

        /**
         * Show ticket created.
         *
         * @param ticket the ticket
         */
        void showTicketCreated(NewSupportTicket ticket);

        /**
         * Show message.
         *
         * @param message the message
         */
        void showMessage(String message);

    }

    /**
     * The interface Support form presenter.
     */
    public interface SupportFormPresenter extends MvpView<SupportFormInteractor> {

        /**
         * Gets attachment.
         *
         * @return the attachment
         */
        Attachment getAttachment();

        /**
         * Gets category spinner.
         *
         * @return the category spinner
         */
        AppSpinner<String> getCategorySpinner();

        /**
         * Gets categories.
         *
         * @return the categories
         */
        ConsentField<SupportFormCategoryResponse.FormCategory> getCategories();

        /**
         * Gets billing accounts.
         *
         * @return the billing accounts
         */
        ConsentField<BillingAccount> getBillingAccounts();

        /**
         * Show categories.
         *
         * @param categories the categories
         */
        void showCategories(List<SupportFormCategoryResponse.FormCategory> categories);

        /**
         * Show services.
         *
         * @param services the services
         */
        void showServices(List<IService> services);

        /**
         * Show billing accounts.
         *
         * @param billingAccounts the billing accounts
         */
        void showBillingAccounts(BillingAccounts billingAccounts);

        /**
         * Show billing dates.
         *
         * @param billingDates the billing dates
         */
        void showBillingDates(List<BillingDateResponse> billingDates);

        /**
         * Show billing item.
         *
         * @param billingItem the billing item
         */
        void showBillingItem(BillingItemResponse billingItem);

        /**
         * Gets attachment field.
         *
         * @return the attachment field
         */
        ErrorDialog getAttachmentField();

        /**
         * Gets ticket submit action.
         *
         * @return the ticket submit action
         */
        FormButton getTicketSubmitAction();

        /**
         * Gets cancel action.
         *
         * @return the cancel action
         */
        FormButton getCancelAction();

        /**
         * Gets submit action.
         *
         * @return the submit action
         */
        FormButton getSubmitAction();

        /**
         * Gets billing dates.
         *
         * @return the billing dates
         */
        ConsentField<BillingDateResponse> getBillingDates();

        /**
         * Gets bill items.
         *
         * @return the bill items
         */
        ConsentField<BillingItemResponse.BillItem> getBillItems();

        /**
         * Gets services.
         *
         * @return the services
         */
        ConsentField<IService> getServices();

        /**
         * Refresh fields.
         */
        void refreshFields();

        /**
         * Reset form.
         */
        void resetForm();

        /**
         * Clear fields.
         */
        void clearFields();

        /**
         * Sets selected position.
         *
         * @param position the position
         */
        void setSelectedPosition(int position);

        /**
         * Sets selected category.
         *
         * @param categoryValue the category value
         */
        void setSelectedCategory(String categoryValue);

        /**
         * Gets selected item.
         *
         * @return the selected item
         */
        String getSelectedItem();

        /**
         * Sets description.
         *
         * @param formatForPhone the format for phone
         */
        void setDescription(String formatForPhone);

        /**
         * Gets the sub-category field.
         *
         * @return the sub-category field
         */
        ConsentField<String> getSubCategories();

        void setToolbarNavigationListener(android.view.View.OnClickListener listener);

        void finish();

    }

    /**
     * The interface Support form interactor.
     */
    public interface SupportFormInteractor extends MvpPresenter {

        /**
         * Gets loading status.
         *
         * @return the loading status
         */
        NetworkErrorComposer<Boolean> getLoadingStatus();

        /**
         * Bind view.
         *
         * @param view the view
         */
        void bindView(SupportFormFragment view);

        /**
         * Load account.
         *
         * @param selectedAccountId the selected account id
         */
        void loadAccount(String selectedAccountId);

        /**
         * On category selected.
         *
         * @param category the category
         */
        void onCategorySelected(String category);

        /**
         * Clear attachment.
         */
        void clearAttachment();

        /**
         * Attach file.
         *
         * @param uri       the uri
         * @param mimeType the mime type
         */
        void attachFile(Uri uri, String mimeType);

        /**
         * Handle error.
         *
         * @param throwable the throwable
         */
        void handleError(Throwable throwable);

        /**
         * Handle ticket error.
         *
         * @param throwable the throwable
         */
        void handleTicketError(Throwable throwable);

        /**
         * Store categories.
         *
         * @param response the response
         */
        void storeCategories(SupportFormCategoryResponse response);

        /**
         * Store billing accounts.
         *
         * @param response the response
         */
        void storeBillingAccounts(BillingAccounts response);

        /**
         * Store billing dates.
         *
         * @param response the response
         */
        void storeBillingDates(List<BillingDateResponse> response);

        /**
         * Store billing item.
         *
         * @param response the response
         */
        void storeBillingItem(BillingItemResponse response);

        /**
         * Gets categories stream.
         *
         * @return the categories stream
         */
        NetworkErrorComposer<SupportFormCategoryResponse> getCategoriesStream();

        /**
         * Gets billing accounts stream.
         *
         * @return the billing accounts stream
         */
        NetworkErrorComposer<BillingAccounts> getBillingAccountsStream();

        /**
         * Gets billing dates stream.
         *
         * @return the billing dates stream
         */
        NetworkErrorComposer<List<BillingDateResponse>> getBillingDatesStream();

        /**
         * Gets billing items.
         *
         * @return the billing items
         */
        NetworkErrorComposer<BillingItemResponse> getBillingItems();

        /**
         * Reload.
         */
        void reload();

        /**
         * Gets selected position.
         *
         * @return the selected position
         */
        int getSelectedPosition();

        /**
         * Load data.
         */
        void loadData();

        /**
         * Gets settings.
         *
         * @return the settings
         */
        IHelpAndSupportSettings getSettings();

        /**
         * Sets profile.
         *
         * @param profile the profile
         */
        void setProfile(IProfile profile);

        /**
         * Gets profile events.
         *
         * @return the profile events
         */
        NetworkErrorComposer<StreamData<IProfile>> getProfileEvents();

        /**
         * Is loading boolean.
         *
         * @return the boolean
         */
        boolean isLoading();

        /**
         * Is refreshing boolean.
         *
         * @return the boolean
         */
        boolean isRefreshing();

        IHelpAndSupportSettings getHelpAndSupportSettings();

        /** Whether the CMS hides the phone number field. */
        boolean isPhoneNumberHidden();

        boolean isServiceRequired();

        /** The question's maximum length, or -1 for no limit. */
        int getMaxQuestionLength();

        void loadBillingAccounts();

        void loadBillingDates(String billingAccountId);

        void loadBillingItems(String billDateId);

        /** Sends the form as a new ticket when its fields are valid. */
        void submit();

        void pickAttachment(androidx.fragment.app.Fragment fragment);

        void openAttachment(Uri attachmentUri, String mimeType);
    }

    /**
     * The interface Support form navigator.
     */
    public interface SupportFormNavigator extends MvpRouter {

        /**
         * Navigate to uri.
         *
         * @param attachmentUri the attachment uri
         * @param mimeType      the mime type
         */
        void navigateToUri(Uri attachmentUri, String mimeType);

        /**
         * Navigate to form.
         *
         * @param fragment the fragment
         */
        void navigateToForm(SupportFormFragment fragment);
    }
}
