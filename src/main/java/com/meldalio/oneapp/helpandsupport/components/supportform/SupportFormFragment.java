/*
 * Runs a support-ticket form inside a bottom sheet and acts as the view half of the support-form
 * contract. It fills spinners with categories and services, and it drives a billing cascade:
 * choosing the billing-complaint category loads accounts, an account loads its dates, and a date
 * loads its items. Each load goes through the presenter and comes back through one of the show
 * methods. An attachment picked in another activity arrives in onActivityResult, where it is
 * checked and stored in fields; getAttachment later reads it and base64-encodes it. The question
 * field shows a live count of remaining characters when the presenter gives a limit.
 */
package com.meldalio.oneapp.helpandsupport.components.supportform;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.AppSpinner;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar;
import com.meldalio.oneapp.coreinterface.data.enums.KeyboardType;
import com.meldalio.oneapp.helpandsupport.api.entities.Attachment;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingAccount;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingAccounts;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingDateResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingItemResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportFormCategoryResponse;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettings;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.BottomSheetFragment;
import app.core.ConsentField;
import app.core.DateFormatUtil;
import app.core.ErrorDialog;
import app.core.FormButton;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.Logger;
import app.core.PhoneNumberTool;
import app.core.R;
import app.core.ServiceLocator;
import app.core.HelpAndSupportComponent;
import app.core.SupportFormContract;
import app.core.SupportFormNavigator;
import app.core.SupportFormPresenterImpl;
import app.core.SupportFormRepository;
import app.core.TicketDetailFragmentFactory;

import org.joda.time.DateTime;

/**
 * The class passes SupportFormInteractor to the base class as its type parameter and implements
 * the SupportFormPresenter side of the contract, so the form widgets are reached from outside
 * through the getters below.
 */
public class SupportFormFragment extends BottomSheetFragment<SupportFormContract.SupportFormInteractor>
        implements SupportFormContract.SupportFormPresenter {

    @BindView(R.id.question_edit)
    AppEditText mQuestionEdit;

    @BindView(R.id.category_spinner)
    AppSpinner<SupportFormCategoryResponse.FormCategory> mCategorySpinner;

    @BindView(R.id.phone_number_edit)
    AppEditText mPhoneNumberEdit;

    @BindView(R.id.email_edit)
    AppEditText mEmailEdit;

    @BindView(R.id.billing_account_spinner)
    AppSpinner<BillingAccount> mBillingAccountSpinner;

    @BindView(R.id.billing_date_spinner)
    AppSpinner<BillingDateResponse> mBillingDateSpinner;

    @BindView(R.id.service_id_spinner)
    AppSpinner<IService> mServiceIdSpinner;

    @BindView(R.id.billing_item_spinner)
    AppSpinner<BillingItemResponse.BillItem> mBillingItemSpinner;

    @BindView(R.id.submit_button)
    SubmitButton mSubmitButton;

    @BindView(R.id.attachment_button)
    AppButton mAttachmentButton;

    @BindView(R.id.progress_bar)
    AppProgressBar mProgressBar;

    @BindView(R.id.delete_attachment)
    ImageView mDeleteAttachment;

    @BindView(R.id.content_container)
    LinearLayout mContentContainer;

    @BindView(R.id.attachment_container)
    LinearLayout mAttachmentContainer;

    @BindView(R.id.toolbar)
    AppFullBottomSheetToolbar mToolbar;

    @BindView(R.id.attachment_item)
    TextView mAttachmentItem;

    @BindView(R.id.sub_category_spinner)
    AppSpinner<String> mSubCategorySpinner;

    @BindView(R.id.remaining_character)
    TextView mRemainingCharacter;

    /**
     * These four fields are injected in initPresenter. onViewCreated and the show callbacks use
     * mLanguageService and mDateFormatUtil, so injection must run before either of them.
     */
    @Inject
    public TicketDetailFragmentFactory mBuilder;

    @Inject
    public LanguageService mLanguageService;

    @Inject
    public PhoneNumberTool mPhoneNumberTool;

    @Inject
    public DateFormatUtil mDateFormatUtil;

    /**
     * Attachment state is written together in onActivityResult, and only after the type and size
     * checks pass. readAttachmentText requires both the uri and a non-empty path, and
     * getAttachment also needs a non-empty type and a size above zero.
     */
    private String attachmentPath;
    private long attachmentSize;
    private String attachmentMimeType;
    private Uri attachmentUri;

    /**
     * Read from the presenter in onViewCreated. onActivityResult and isAllowedMimeType use it
     * later without reading it again.
     */
    private IHelpAndSupportSettings helpAndSupportSettings;

    boolean billingDatesLoaded = false;
    boolean billingItemsLoaded = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mPresenter must already exist here. The settings and every presenter flag used below are
        // read once, when the view is created.
        helpAndSupportSettings = mPresenter.getHelpAndSupportSettings();
        mPhoneNumberEdit.setVisibility(mPresenter.isPhoneNumberHidden() ? View.GONE : View.VISIBLE);
        mServiceIdSpinner.setLabel(mLanguageService.getText(R.string.support_form_service_label));
        mServiceIdSpinner.setEmptyText(mLanguageService.getText(R.string.support_form_service_hint));
        mServiceIdSpinner.setRequired(mPresenter.isServiceRequired());
        mCategorySpinner.setLabel(mLanguageService.getText(R.string.support_form_category_label));
        mCategorySpinner.setEmptyText(mLanguageService.getText(R.string.support_form_category_hint));
        mSubCategorySpinner.setLabel(mLanguageService.getText(R.string.support_form_sub_category_label));
        mBillingAccountSpinner.setLabel(mLanguageService.getText(R.string.support_form_billing_account_label));
        mBillingAccountSpinner.setEmptyText(mLanguageService.getText(R.string.support_form_billing_account_hint));
        mBillingDateSpinner.setLabel(mLanguageService.getText(R.string.support_form_billing_date_label));
        mBillingDateSpinner.setEmptyText(mLanguageService.getText(R.string.support_form_billing_date_hint));
        mBillingItemSpinner.setLabel(mLanguageService.getText(R.string.support_form_billing_item_label));
        mBillingItemSpinner.setEmptyText(mLanguageService.getText(R.string.support_form_billing_item_hint));
        mSubCategorySpinner.setEmptyText(mLanguageService.getText(R.string.support_form_sub_category_hint));
        // Reruns the whole dependent layout on every category change, so switching away from
        // billing hides and un-requires its three spinners, and switching back starts over from a
        // fresh account load.
        mCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SupportFormCategoryResponse.FormCategory selectedCategory = mCategorySpinner.getSelectedValue();
                // Billing fields appear only for the category whose id equals "BILLING_COMPLAINT".
                // A null selection takes the else branch and hides them.
                if (selectedCategory != null && selectedCategory.getId().equals("BILLING_COMPLAINT")) {
                    List<Pair<BillingAccount, String>> billingAccountPairList = new ArrayList<>();
                    List<Pair<BillingDateResponse, String>> billingDatePairList = new ArrayList<>();
                    List<Pair<BillingItemResponse.BillItem, String>> billingItemPairList = new ArrayList<>();
                    mBillingAccountSpinner.setVisibility(View.VISIBLE);
                    // Clearing the account spinner before the request keeps an account from a
                    // previous billing selection from staying chosen while the new list loads.
                    mBillingAccountSpinner.reset();
                    mBillingAccountSpinner.setCount(0);
                    mBillingAccountSpinner.setRequired(true);
                    mBillingDateSpinner.setRequired(true);
                    mBillingItemSpinner.setRequired(true);
                    // The request starts before the placeholder lists are set. showBillingAccounts
                    // later hides the progress bar, turns off the foreground and enables the
                    // spinner that this branch prepares.
                    mPresenter.loadBillingAccounts();
                    mBillingDateSpinner.setVisibility(View.VISIBLE);
                    mBillingItemSpinner.setVisibility(View.VISIBLE);
                    CharSequence billingAccountSpinnerText = mLanguageService.getText(R.string.support_form_billing_account_hint);
                    // Each placeholder pairs a null value with the hint label. The account and
                    // date listeners skip null values, so this entry never starts a date or item
                    // load.
                    billingAccountPairList.add(new Pair<>(null, billingAccountSpinnerText.toString()));
                    CharSequence billingAccountDate = mLanguageService.getText(R.string.support_form_billing_date_hint);
                    billingDatePairList.add(new Pair<>(null, billingAccountDate.toString()));
                    CharSequence billingItem = mLanguageService.getText(R.string.support_form_billing_item_hint);
                    billingItemPairList.add(new Pair<>(null, billingItem.toString()));
                    mBillingAccountSpinner.setItems(billingAccountPairList);
                    // All three spinners stay disabled with a foreground until their data arrives.
                    // Each show callback lifts this state for its own spinner.
                    mBillingAccountSpinner.mProgressBar.setVisibility(View.VISIBLE);
                    mBillingAccountSpinner.setForeground(true);
                    mBillingAccountSpinner.setEnabled(false);
                    mBillingDateSpinner.setItems(billingDatePairList);
                    mBillingDateSpinner.setEnabled(false);
                    mBillingDateSpinner.setForeground(true);
                    mBillingItemSpinner.setItems(billingItemPairList);
                    mBillingItemSpinner.setForeground(true);
                    mBillingItemSpinner.setEnabled(false);
                } else {
                    mBillingAccountSpinner.setVisibility(View.GONE);
                    mBillingAccountSpinner.setRequired(false);
                    mBillingDateSpinner.setVisibility(View.GONE);
                    mBillingDateSpinner.setRequired(false);
                    mBillingItemSpinner.setVisibility(View.GONE);
                    mBillingItemSpinner.setRequired(false);
                }
                // The sub-category spinner appears only when the chosen category has at least one
                // sub-category. A null or empty list hides it and makes it optional again.
                if (selectedCategory != null && selectedCategory.getSubCategories() != null && selectedCategory.getSubCategories().size() > 0) {
                    mSubCategorySpinner.setVisibility(View.VISIBLE);
                    mSubCategorySpinner.reset();
                    mSubCategorySpinner.setCount(0);
                    List<Pair<String, String>> subCategoryLists = new ArrayList<>();
                    for (SupportFormCategoryResponse.FormSubCategory subCategory : selectedCategory.getSubCategories()) {
                        // The sub-category text is both the stored value and the label, so the
                        // form later reads back the displayed string.
                        subCategoryLists.add(Pair.make(subCategory.getText(), subCategory.getText()));
                    }
                    mSubCategorySpinner.setItems(subCategoryLists);
                    mSubCategorySpinner.setRequired(true);
                } else {
                    mSubCategorySpinner.setVisibility(View.GONE);
                    mSubCategorySpinner.setRequired(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Choosing a real account asks for that account's billing dates and shows the date
        // spinner's progress bar until showBillingDates hides it.
        mBillingAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                BillingAccount billingAccountSpinner = mBillingAccountSpinner.getSelectedValue();
                // A null value is a placeholder entry, so selecting it loads nothing.
                if (billingAccountSpinner != null) {
                    mPresenter.loadBillingDates(billingAccountSpinner.getId());
                    mBillingDateSpinner.mProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Choosing a real billing date asks for that date's bill items. As with accounts, the null
        // placeholder is ignored.
        mBillingDateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                BillingDateResponse billingDateResponse = mBillingDateSpinner.getSelectedValue();
                if (billingDateResponse != null) {
                    mPresenter.loadBillingItems(billingDateResponse.getId());
                    mBillingItemSpinner.mProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The keyboard's Done action on the email field submits the whole form through the
        // presenter.
        mEmailEdit.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mPresenter.submit();
            }
            // Returning false leaves the event unconsumed, so the system still performs its
            // default Done handling after submit runs.
            return false;
        });

        // Both the button's visibility and its listeners depend on the same attachment setting.
        // With attachments off, the button is gone and neither click handler is installed.
        mAttachmentButton.setVisibility(helpAndSupportSettings.supportFormTicket().isEnableAttachment() ? View.VISIBLE : View.GONE);

        if (helpAndSupportSettings.supportFormTicket().isEnableAttachment()) {
            mAttachmentButton.setOnClickListener(v -> mPresenter.pickAttachment(this));
            // Deleting hides the attachment row and clears only the path. readAttachmentText
            // returns null when the path is null, so getAttachment then returns null even though
            // the uri, type and size keep their old values.
            mDeleteAttachment.setOnClickListener(v -> {
                mAttachmentButton.setEnabled(true);
                mAttachmentContainer.setVisibility(View.GONE);
                attachmentPath = null;
            });
        }

        // The question box allows up to six lines, hides its clear button, and validates as the
        // user types.
        mQuestionEdit.setMaxLines(6);
        mQuestionEdit.setHideClearButton(true);
        mQuestionEdit.setHideError(true, false);
        mQuestionEdit.setValidateOnTyping(true);
        // A maximum of -1 from the presenter turns the character limit and its counter off.
        boolean enabledTextLimit = mPresenter.getMaxQuestionLength() != -1;
        mRemainingCharacter.setVisibility(enabledTextLimit ? View.VISIBLE : View.GONE);

        if (enabledTextLimit) {
            HashMap<String, Object> others = new HashMap<>();
            // The same map is reused by the listener below, which overwrites the
            // CharacterRemaining key on every change before formatting the message.
            others.put("CharacterRemaining", mPresenter.getMaxQuestionLength());
            mRemainingCharacter.setText(mLanguageService.getFormattedString(R.string.support_form_remaining_characters, others));
            // Runs after each edit to keep the counter and the limit error in step with the text.
            mQuestionEdit.addAfterTextChangedListener(editable -> {
                // Leading and trailing whitespace do not count. With a limit of 500, the text "
                // hello  " gives a length of 5 and a remaining count of 495.
                int length = editable.toString().trim().length();
                others.put("CharacterRemaining", mPresenter.getMaxQuestionLength() - length);
                // At or under the limit, the error is cleared and the counter shows what is left.
                // A length exactly equal to the limit shows 0 remaining and no error.
                if (length <= mPresenter.getMaxQuestionLength()) {
                    mQuestionEdit.setErrorTextWithoutValidation("");
                    mRemainingCharacter.setVisibility(View.VISIBLE);
                    mRemainingCharacter.setText(mLanguageService.getFormattedString(R.string.support_form_remaining_characters, others));
                } else if (length > mPresenter.getMaxQuestionLength()) {
                    mRemainingCharacter.setVisibility(View.GONE);
                    mRemainingCharacter.setText("");
                    mQuestionEdit.setErrorTextWithoutValidation(mLanguageService.getFormattedString(R.string.support_form_character_limit_exceeded, others));
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup viewGroup, Bundle savedInstance) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflate.inflate(R.layout.fragment_support_form, viewGroup, false);
    }

    @Override
    public void initPresenter() {
        ((HelpAndSupportComponent) ServiceLocator.getComponent()).inject(this);
        // Injection on the line above fills mBuilder, and the presenter's navigator, repository
        // and managers are then built from the factory's fields.
        TicketDetailFragmentFactory builder = mBuilder;
        // The fragment passes itself as the view, so the presenter calls back into the show and
        // set methods in this class.
        setPresenter(new SupportFormPresenterImpl(
                this,
                new SupportFormNavigator(getViewContext()),
                new SupportFormRepository(builder.apiService, builder.cache),
                builder.userManager,
                builder.serviceManager,
                builder.analyticsManager,
                builder.settingsProvider.getHelpAndSupportSettings(),
                builder.profileManager,
                builder.eventBus
        ));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // getActivity can be null once the fragment is detached, so the intent is read only when
        // an activity is present.
        Intent intent = null;
        if (getActivity() != null)
            intent = getActivity().getIntent();
        // Removing the extra on a deep-link intent means a later getSelectedItem on the same
        // activity returns "" and the deep-link choice is not applied a second time. This runs
        // before super.onDestroyView.
        if (intent != null && intent.getBooleanExtra("is_deep_link_flag", false))
            intent.removeExtra("typeOfQuestion");

        super.onDestroyView();
    }

    @Override
    public void finish() {
    }

    @Override
    public String getSelectedItem() {
        // Reads the host activity's intent, so this must be called while the fragment is attached.
        Intent receivedIntent = getActivity().getIntent();
        // The typeOfQuestion extra is honoured only when the deep-link flag is true. An intent
        // with the extra but no flag gives "".
        if (receivedIntent.getBooleanExtra("is_deep_link_flag", false)) {
            Bundle bundle = receivedIntent.getExtras();
            if (bundle != null && bundle.getString("typeOfQuestion") != null) {
                return bundle.getString("typeOfQuestion");
            }
        }
        // An empty string means there is no preselected question type.
        return "";
    }

    @Override
    public void showServices(List<IService> mobileNumbersList) {
        // A null or empty list produces an empty item list, which clears the service spinner.
        List<Pair<IService, String>> phoneNumber = new ArrayList<>();
        if (!(mobileNumbersList == null || mobileNumbersList.isEmpty()))
            for (IService mobileNumber : mobileNumbersList) {
                phoneNumber.add(Pair.make(mobileNumber, mobileNumber.getName()));
            }
        // Each entry keeps the IService as its value and shows the service's name as its label.
        mServiceIdSpinner.setItems(phoneNumber);
    }

    @Override
    public void showCategories(List<SupportFormCategoryResponse.FormCategory> categoryList) {
        List<Pair<SupportFormCategoryResponse.FormCategory, String>> categoryPair = new ArrayList<>();
        if (!(categoryList == null || categoryList.isEmpty())) {
            for (SupportFormCategoryResponse.FormCategory category : categoryList) {
                // The category object is the value and its text is the label. The category
                // listener reads the object back to check its id and sub-categories.
                categoryPair.add(Pair.make(category, category.getText()));
            }
        }
        mCategorySpinner.setItems(categoryPair);
    }

    @Override
    public void setSelectedCategory(String text) {
        // The given text is written into the email field.
        mEmailEdit.setText(text);
    }

    @Override
    public void setDescription(String description) {
        // The given text is written into the phone number field.
        mPhoneNumberEdit.setText(description);
    }

    @Override
    public void setToolbarNavigationListener(View.OnClickListener onClickListener) {
        mToolbar.setNavigationOnClickListener(onClickListener);
    }

    /**
     * The getters from here down return widgets typed as the contract's field interfaces, so the
     * caller can read and validate a field without knowing the widget class.
     */
    @Override
    public ConsentField<SupportFormCategoryResponse.FormCategory> getCategories() {
        return mCategorySpinner;
    }

    @Override
    public ConsentField<BillingAccount> getBillingAccounts() {
        return mBillingAccountSpinner;
    }

    @Override
    public ConsentField<BillingDateResponse> getBillingDates() {
        return mBillingDateSpinner;
    }

    @Override
    public ConsentField<BillingItemResponse.BillItem> getBillItems() {
        return mBillingItemSpinner;
    }

    @Override
    public ConsentField<String> getSubCategories() {
        return mSubCategorySpinner;
    }

    @Override
    public ConsentField<IService> getServices() {
        return mServiceIdSpinner;
    }

    /**
     * getTicketSubmitAction returns the question field, getCancelAction the phone field,
     * getSubmitAction the email field, and getAttachmentField the submit button.
     */
    @Override
    public FormButton getTicketSubmitAction() {
        return mQuestionEdit;
    }

    @Override
    public FormButton getCancelAction() {
        return mPhoneNumberEdit;
    }

    @Override
    public FormButton getSubmitAction() {
        return mEmailEdit;
    }

    @Override
    public ErrorDialog getAttachmentField() {
        return mSubmitButton;
    }

    @Override
    public void resetForm() {
        // INVISIBLE keeps the form's layout space while the progress bar shows. clearFields
        // reverses both changes.
        mContentContainer.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearFields() {
        // Shows the form content again and removes the progress bar from the layout.
        mContentContainer.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void setSelectedPosition(int position) {
        // When the position changes, the category listener set in onViewCreated runs, so the
        // billing and sub-category fields are rebuilt for the new category.
        mCategorySpinner.setSelection(position);
    }

    @Override
    public AppSpinner<String> getCategorySpinner() {
        // Returns the sub-category spinner, not the category spinner.
        return mSubCategorySpinner;
    }

    @Override
    public void refreshFields() {
        // The phone field gets a phone keyboard and the phone tool's validator. Both spinners that
        // are always relevant get the required-field error text.
        mPhoneNumberEdit.setInputType(KeyboardType.PHONENUMBER);
        mPhoneNumberEdit.addValidator(mPhoneNumberTool.getValidator());
        mCategorySpinner.setErrorText(mLanguageService.getText(R.string.support_form_required_field_error));
        mSubCategorySpinner.setErrorText(mLanguageService.getText(R.string.support_form_required_field_error));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 101 with RESULT_OK is handled. A null intent or a result without a
        // data uri is ignored and leaves the current attachment as it is.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (data.getData() != null) {
                    try {
                        Uri fileUri = data.getData();
                        // The display name and size come from the content provider through the
                        // OpenableColumns columns, not from the uri path.
                        Cursor returnCursor =
                                getActivity().getContentResolver().query(fileUri, null, null, null, null);
                        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                        // Values are read from the first row. A missing row or column throws,
                        // which the catch block below turns into a retry toast.
                        returnCursor.moveToFirst();
                        String vFileName = returnCursor.getString(nameIndex);
                        long vFileSize = returnCursor.getLong(sizeIndex);
                        Logger.debug("IQ-Debug - File Path - " + attachmentPath);
                        Logger.debug("IQ-Debug - File Name - " + vFileName);
                        Logger.debug("IQ-Debug - File Size - " + vFileSize);

                        // The type comes from the content resolver and may be null. With a
                        // non-empty allow list, a null type fails the check.
                        String vMimeType = getActivity().getContentResolver().getType(fileUri);
                        // The type is checked before the size. Either rejection shows a toast and
                        // returns before the uri, path, type, size and label are replaced, so an
                        // earlier attachment stays in the container as it was.
                        if (!isAllowedMimeType(vMimeType)) {
                            Toast.makeText(getViewContext(), mLanguageService.getText(R.string.support_form_invalid_file_type), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The limit is inclusive. With a maximum of 1000 bytes, a 1000-byte file
                        // is accepted and a 1001-byte file is rejected.
                        long maxAttachmentSize = helpAndSupportSettings.supportFormTicket().getMaxAttachmentSizeInBytes();
                        if (vFileSize > maxAttachmentSize) {
                            // The rejection message uses the settings' readable size string, not
                            // the byte count.
                            String maxAttachmentSizeinMB = helpAndSupportSettings.supportFormTicket().getSimpleMaxAttachmentSize();
                            Toast.makeText(getViewContext(), mLanguageService.getText(R.string.support_form_attachment_too_large, maxAttachmentSizeinMB), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The uri is stored and used later for reading and opening. The path is
                        // stored only so readAttachmentText can test that an attachment is
                        // present.
                        attachmentUri = data.getData();
                        attachmentPath = data.getData().getPath();
                        attachmentMimeType = vMimeType;
                        attachmentSize = vFileSize;
                        mAttachmentItem.setText(vFileName);
                        // The listener reads the fields when it is clicked, so it always opens the
                        // most recently accepted attachment.
                        mAttachmentItem.setOnClickListener(v -> mPresenter.openAttachment(attachmentUri, attachmentMimeType));
                        mAttachmentContainer.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Logger.error(e);
                        Toast.makeText(getViewContext(), "Please try again!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Returns true when there are no ticket settings or the allow list is null or empty, so every
     * type is accepted in those cases.
     */
    private boolean isAllowedMimeType(String attachmentMimeType) {
        if (helpAndSupportSettings.supportFormTicket() != null) {
            String strAllowedMimeTypes = helpAndSupportSettings.supportFormTicket().getAllowedMimeTypes();
            boolean isMimeTypeInEmpty = strAllowedMimeTypes == null || strAllowedMimeTypes.isEmpty();
            if (!isMimeTypeInEmpty) {
                // The list is split on commas and each entry is compared exactly, with no trimming
                // or wildcard matching. From "image/png, application/pdf", the second entry is "
                // application/pdf" with a leading space, so "application/pdf" does not match it.
                String[] allowedMimeTypes = helpAndSupportSettings.supportFormTicket().getAllowedMimeTypes().split(",");
                for (String allowedMimeType : allowedMimeTypes) {
                    if (allowedMimeType.equals(attachmentMimeType)) {
                        return true;
                    }
                }
                // A non-empty list with no exact match rejects the type.
                return false;
            }
        }
        return true;
    }

    /**
     * Returns an attachment only when a MIME type is set, the provider-reported size is above zero
     * and the read content is non-empty; otherwise it returns null. The size sent is the picked
     * file's byte count, not the length of the base64 text read.
     */
    @Override
    public Attachment getAttachment() {
        // The file is read and encoded before the checks below, so the bytes are read even when
        // the result is then discarded.
        String attachBase64 = readAttachmentText();
        // The name reads the opposite way from its value: it is true when the type is missing, and
        // the condition below negates it.
        boolean isAttachmentMIMETypeValid = attachmentMimeType == null || attachmentMimeType.isEmpty();
        if (!isAttachmentMIMETypeValid
                && attachmentSize > 0 && attachBase64 != null && !attachBase64.isEmpty()) {
            // The unit string is always "bytes", and the size comes from the provider's SIZE
            // column.
            return new Attachment(attachmentSize, "bytes", attachmentMimeType, attachBase64);
        }
        return null;
    }


    @Override
    public void showBillingAccounts(BillingAccounts billingAccounts) {
        List<Pair<BillingAccount, String>> billingAccountPair;
        // The account spinner's loading state, set in the category listener, is cleared whatever
        // the result is.
        mBillingAccountSpinner.mProgressBar.setVisibility(View.GONE);
        mBillingAccountSpinner.setForeground(false);
        mBillingAccountSpinner.setEnabled(true);
        billingAccountPair = new ArrayList<>();
        // A null account list means no accounts. A non-null empty list still takes this branch and
        // gives an enabled spinner with no entries.
        if (billingAccounts.getBillingAccounts() != null) {
            mBillingAccountSpinner.setEmptyText(mLanguageService.getText(R.string.support_form_billing_account_hint));
            for (BillingAccount account : billingAccounts.getBillingAccounts()) {
                billingAccountPair.add(Pair.make(account, account.getName()));
            }
            // Resetting the dates and items to their placeholders drops choices made under a
            // previous account load.
            mBillingAccountSpinner.setItems(billingAccountPair);

            mBillingDateSpinner.setEmptyText(mLanguageService.getText(R.string.support_form_billing_date_hint));
            List<Pair<BillingDateResponse, String>> billingDatePairList = new ArrayList<>();
            CharSequence billingAccountDate = mLanguageService.getText(R.string.support_form_billing_date_hint);
            billingDatePairList.add(new Pair<>(null, billingAccountDate.toString()));
            mBillingDateSpinner.setItems(billingDatePairList);

            mBillingItemSpinner.setEmptyText(mLanguageService.getText(R.string.support_form_billing_item_hint));
            List<Pair<BillingItemResponse.BillItem, String>> billingItemPairList = new ArrayList<>();
            CharSequence billingItem = mLanguageService.getText(R.string.support_form_billing_item_hint);
            billingItemPairList.add(new Pair<>(null, billingItem.toString()));
            mBillingItemSpinner.setItems(billingItemPairList);
        } else {
            // With no accounts, all three billing spinners show a "no …" message, and they are
            // made optional so the form can still be submitted.
            mBillingAccountSpinner.setEmptyText(mLanguageService.getText(R.string.support_form_no_billing_accounts));
            List<Pair<BillingAccount, String>> billingDatePairList = new ArrayList<>();
            CharSequence billingAccountDate = mLanguageService.getText(R.string.support_form_no_billing_accounts);
            billingDatePairList.add(new Pair<>(null, billingAccountDate.toString()));
            mBillingAccountSpinner.setForeground(true);
            mBillingAccountSpinner.setEnabled(false);
            mBillingAccountSpinner.setItems(billingDatePairList);
            // Turning off required for dates and items here also covers the case where the
            // category listener had made them required.
            mBillingAccountSpinner.setRequired(false);
            mBillingDateSpinner.setRequired(false);
            mBillingItemSpinner.setRequired(false);

            mBillingDateSpinner.setEmptyText(mLanguageService.getText(R.string.support_form_no_billing_dates));
            List<Pair<BillingDateResponse, String>> billingDatePairList1 = new ArrayList<>();
            CharSequence billingAccountDate1 = mLanguageService.getText(R.string.support_form_no_billing_dates);
            billingDatePairList1.add(new Pair<>(null, billingAccountDate1.toString()));
            mBillingDateSpinner.setItems(billingDatePairList1);

            mBillingItemSpinner.setEmptyText(mLanguageService.getText(R.string.support_form_no_billing_items));
            List<Pair<BillingItemResponse.BillItem, String>> billingItemPairList = new ArrayList<>();
            CharSequence billingItem = mLanguageService.getText(R.string.support_form_no_billing_items);
            billingItemPairList.add(new Pair<>(null, billingItem.toString()));
            mBillingItemSpinner.setItems(billingItemPairList);
        }
    }

    @Override
    public void showBillingDates(List<BillingDateResponse> billingDateResponses) {
        // This flag and billingItemsLoaded are set true when their first list arrives and are not
        // reset anywhere in this class.
        billingDatesLoaded = true;
        mBillingDateSpinner.mProgressBar.setVisibility(View.GONE);
        mBillingDateSpinner.setEnabled(true);
        mBillingDateSpinner.setForeground(false);
        List<Pair<BillingDateResponse, String>> billingDateResponsesPair = new ArrayList<>();
        // The list must not be null, because size() is called on it. A non-empty list enables the
        // spinner with formatted dates.
        if (billingDateResponses.size() > 0) {
            mBillingDateSpinner.setEmptyText(mLanguageService.getText(R.string.support_form_billing_date_hint));
            for (BillingDateResponse billingDateResponse : billingDateResponses) {
                // Each date is parsed with Joda DateTime and formatted with the pattern from the
                // language resource, and the formatted string becomes the entry's label.
                DateTime dateTime = new DateTime(billingDateResponse.getBillDate());
                CharSequence dateFormat = mLanguageService.getText(R.string.support_form_billing_date_format);
                String date = mDateFormatUtil.format(dateFormat.toString(), dateTime).toString();
                billingDateResponsesPair.add(Pair.make(billingDateResponse, date));
            }
            mBillingDateSpinner.setItems(billingDateResponsesPair);
            // Items go back to their placeholder, so an item chosen under an earlier date does not
            // stay selected.
            mBillingItemSpinner.setEmptyText(mLanguageService.getText(R.string.support_form_billing_item_hint));
            List<Pair<BillingItemResponse.BillItem, String>> billingItemPairList = new ArrayList<>();
            CharSequence billingItem = mLanguageService.getText(R.string.support_form_billing_item_hint);
            billingItemPairList.add(new Pair<>(null, billingItem.toString()));
            mBillingItemSpinner.setItems(billingItemPairList);
        } else {
            // With no dates, the date spinner is disabled again after being enabled above, and
            // both dates and items are made optional.
            mBillingDateSpinner.setEmptyText(mLanguageService.getText(R.string.support_form_no_billing_dates));
            List<Pair<BillingDateResponse, String>> billingDatePairList = new ArrayList<>();
            CharSequence billingAccountDate = mLanguageService.getText(R.string.support_form_no_billing_dates);
            billingDatePairList.add(new Pair<>(null, billingAccountDate.toString()));
            mBillingDateSpinner.setItems(billingDatePairList);
            mBillingDateSpinner.setEnabled(false);
            mBillingDateSpinner.setForeground(true);
            mBillingDateSpinner.setRequired(false);
            mBillingItemSpinner.setRequired(false);

            mBillingItemSpinner.setEmptyText(mLanguageService.getText(R.string.support_form_no_billing_items));
            List<Pair<BillingItemResponse.BillItem, String>> billingItemPairList = new ArrayList<>();
            CharSequence billingItem = mLanguageService.getText(R.string.support_form_no_billing_items);
            billingItemPairList.add(new Pair<>(null, billingItem.toString()));
            mBillingItemSpinner.setItems(billingItemPairList);
        }
    }

    @Override
    public void showBillingItem(BillingItemResponse billingItemResponse) {
        // Clears the item spinner's loading state started by the date listener before the result
        // is applied.
        billingItemsLoaded = true;
        mBillingItemSpinner.mProgressBar.setVisibility(View.GONE);
        mBillingItemSpinner.setEnabled(true);
        mBillingItemSpinner.setForeground(false);
        List<Pair<BillingItemResponse.BillItem, String>> billingItemPairList = new ArrayList<>();
        // A null item list means no items. A non-null empty list enables a spinner with no
        // entries.
        if (billingItemResponse.getBillItems() != null) {
            mBillingItemSpinner.setEmptyText(mLanguageService.getText(R.string.support_form_billing_item_hint));
            for (BillingItemResponse.BillItem billItem : billingItemResponse.getBillItems()) {
                billingItemPairList.add(Pair.make(billItem, billItem.getName()));
            }
            mBillingItemSpinner.setItems(billingItemPairList);
        } else {
            // With no items, the spinner shows a single "no items" entry and is disabled and
            // optional, so submitting is not blocked.
            mBillingItemSpinner.setEmptyText(mLanguageService.getText(R.string.support_form_no_billing_items));
            List<Pair<BillingItemResponse.BillItem, String>> billingItemPairLists = new ArrayList<>();
            CharSequence billingNoItems = mLanguageService.getText(R.string.support_form_no_billing_items);
            billingItemPairLists.add(new Pair<>(null, billingNoItems.toString()));
            mBillingItemSpinner.setItems(billingItemPairLists);
            mBillingItemSpinner.setRequired(false);
            mBillingItemSpinner.setEnabled(false);
            mBillingItemSpinner.setForeground(true);
        }
    }

    // Reads the picked attachment's bytes and returns them base64-encoded on one line.
    private String readAttachmentText() {
        // Returns null unless both the uri and a non-empty path are set. The delete button clears
        // the path, which is why this check includes it.
        if (attachmentUri != null && attachmentPath != null && !attachmentPath.isEmpty()) {
            InputStream reader = null;
            try {
                // Opening the content resolver needs an attached activity.
                reader = getActivity().getContentResolver().openInputStream(attachmentUri);

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The file is copied into memory 8192 bytes at a time until read returns -1, so
                // the whole file is held in memory before encoding.
                byte[] buffer = new byte[8192];
                int count;
                while ((count = reader.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                // NO_WRAP keeps the output on one line. The encoded length is 4 × ceil(n / 3), so
                // a 1000-byte file gives 1336 characters.
                return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            } catch (IOException e) {
                // A read failure is only printed, and the method falls through to return null, so
                // getAttachment sends no attachment.
                e.printStackTrace();
            } finally {
                // The stream is closed on success and on failure. A failure while closing is
                // printed and does not change the result already chosen.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Reached when there is no stored attachment or reading failed.
        return null;
    }

}
