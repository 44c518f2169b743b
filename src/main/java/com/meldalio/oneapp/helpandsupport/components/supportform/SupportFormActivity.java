/*
 * Runs a support request form whose logic lives in SupportFormPresenter, which initPresenter
 * builds from the injected builder's services and help-and-support settings. The presenter reads
 * and fills the email, phone, question and spinner widgets through this activity's getters and
 * setters, and reads any deep-link question type from the launching intent. onCreate wires phone
 * formatting, the back button and the question-type error text. showProgress and hideProgress swap
 * the content container and the progress bar, and onResume does the same swap as hideProgress once
 * after a host reset.
 */
package com.meldalio.oneapp.helpandsupport.components.supportform;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.AppSpinner;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.coreinterface.data.enums.KeyboardType;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import app.core.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.HelpAndSupportComponent;
import app.core.ServiceLocator;
import app.core.EditTextView;
import app.core.TicketDetailFragmentFactory;
import app.core.PhoneNumberTool;
import app.core.SpinnerView;
import app.core.SupportFormContract;
import app.core.SupportFormDataSource;
import app.core.SupportFormNavigator;
import app.core.SupportFormPresenter;
import app.core.SupportFormRepository;

public class SupportFormActivity
  extends BaseActivity<SupportFormContract.ViewContract>
  implements SupportFormContract.View
{
  @Inject
  public TicketDetailFragmentFactory mBuilder;
  @BindView(R.id.button_back)
  AppButton mBackButton;
  @BindView(R.id.container_content)
  ViewGroup mContentContainer;
  @BindView(2131297047)
  AppEditText mEmailEdit;
  @BindView(2131297050)
  AppEditText mPhoneNumberEdit;
  @Inject
  public PhoneNumberTool mPhoneNumberTool;
  @BindView(R.id.progress_bar)
  ProgressBar mProgressBar;
  @BindView(2131297052)
  AppEditText mQuestionEdit;
  @BindView(2131298236)
  AppSpinner<String> mQuestionTypeSpinner;
  @BindView(2131298237)
  AppSpinner<IService> mServiceIdSpinner;
  @BindView(2131296599)
  SubmitButton mSubmitButton;
  
  @Override
  public void initPresenter()
  {
    ((HelpAndSupportComponent)ServiceLocator.getComponent()).inject(this);
    TicketDetailFragmentFactory builder = mBuilder;
    // The data source wraps the service manager and a repository over the API service and cache,
    // while the help-and-support settings are fetched once here when the presenter is built.
    setPresenter(new SupportFormPresenter(this, new SupportFormNavigator(getViewContext()), new SupportFormDataSource(builder.serviceManager, new SupportFormRepository(builder.apiService, builder.cache)), builder.analyticsManager, builder.settingsProvider.getHelpAndSupportSettings()));
  }
  
  @Override
  public void setView()
  {
    setContentView(2131493094);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    mPhoneNumberEdit.setInputType(KeyboardType.PHONENUMBER);
    // mPhoneNumberTool is only set by the injection in initPresenter, so that must have run before
    // this line reads countryCode; the watcher reformats the number as the user types.
    mPhoneNumberEdit.addTextChangedListener(new PhoneNumberFormattingTextWatcher(mPhoneNumberTool.countryCode));
    mBackButton.setOnClickListener(view -> mPresenter.onBackClicked());
    mQuestionTypeSpinner.setErrorText(mLanguageService.getString(R.string.help_and_support__support_form__pick_question_type_empty, new Object[0]));
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    // When the reset flag is set, it is cleared first and the form is shown again, so this only
    // happens on the first resume after a reset.
    if (isResetHost())
    {
      resetHost(false);
      mContentContainer.setVisibility(View.VISIBLE);
      mProgressBar.setVisibility(View.GONE);
    }
  }
  
  @Override
  public final String getDeepLinkQuestionType()
  {
    Intent intent = getIntent();
    // A question type is taken only when the deep-link flag is true and the "typeOfQuestion" extra
    // exists; for example, a flag of true with that extra set to "billing" returns "billing", and
    // every other case falls back to an empty string.
    if (intent.getBooleanExtra("is_deep_link_flag", false))
    {
      Bundle extras = intent.getExtras();
      if ((extras != null) && (extras.getString("typeOfQuestion") != null)) {
        return extras.getString("typeOfQuestion");
      }
    }
    return "";
  }
  
  @Override
  public final EditTextView getEmailEdit()
  {
    return mEmailEdit;
  }
  
  @Override
  public final EditTextView getPhoneNumberEdit()
  {
    return mPhoneNumberEdit;
  }
  
  @Override
  public final EditTextView getQuestionEdit()
  {
    return mQuestionEdit;
  }
  
  @Override
  public final SpinnerView<String> getQuestionTypeSpinner()
  {
    return mQuestionTypeSpinner;
  }
  
  @Override
  public final SpinnerView<IService> getServiceIdSpinner()
  {
    return mServiceIdSpinner;
  }
  
  @Override
  public final SubmitButton getSubmitButton()
  {
    return mSubmitButton;
  }
  
  @Override
  public final void hideProgress()
  {
    mContentContainer.setVisibility(View.VISIBLE);
    mProgressBar.setVisibility(View.GONE);
  }
  
  @Override
  public final void setEmail(String email)
  {
    mEmailEdit.setText(email);
  }
  
  @Override
  public final void setPhoneNumber(String phoneNumber)
  {
    mPhoneNumberEdit.setText(phoneNumber);
  }
  
  @Override
  public final void setQuestionTypes(List<Pair<String, String>> questionTypes)
  {
    mQuestionTypeSpinner.setItems(questionTypes);
  }
  
  @Override
  public final void setSelectedQuestionType(int position)
  {
    mQuestionTypeSpinner.setSelection(position);
  }
  
  @Override
  public final void setServices(List<IService> services)
  {
    // Each item pairs a service with its label; a null or empty list leaves this empty, so the
    // spinner ends up with no items.
    ArrayList items = new ArrayList();
    if ((services != null) && (!services.isEmpty()))
    {
      // case-insensitive alphabetical order by label
      Collections.sort(services, (first, second) -> first.getLabel().compareToIgnoreCase(second.getLabel()));
      // The sort above reorders the caller's own list in place, and a null label on either side of
      // compareToIgnoreCase throws NullPointerException.
      for (IService service : services) {
        items.add(Pair.make(service, service.getLabel()));
      }
    }
    mServiceIdSpinner.setItems(items);
  }
  
  @Override
  public final void showProgress()
  {
    // INVISIBLE keeps the form's layout space while hidden, unlike the GONE used for the progress
    // bar elsewhere.
    mContentContainer.setVisibility(View.INVISIBLE);
    mProgressBar.setVisibility(View.VISIBLE);
  }
}
