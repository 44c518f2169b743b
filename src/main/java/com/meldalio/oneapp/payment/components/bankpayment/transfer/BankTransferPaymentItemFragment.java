/*
 * Shows one bank-transfer payment as a page with four parts: a header holding the bill's title and
 * subtitle, a bank choice, the chosen account number, and tappable rows with payee, reference and
 * amount details. The payment and the bill come from the fragment's arguments. setPayment fills
 * the views, using a single label when there is one account and a spinner backed by the inner
 * adapter otherwise. Taps on the side arrows, the account number and each detail row go to the
 * presenter. The contract's view methods copy text to the clipboard or show a short toast, and
 * switching banks updates the account number and records an analytics event.
 */
package com.meldalio.oneapp.payment.components.bankpayment.transfer;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.AppSpinner;
import com.meldalio.oneapp.core.widgets.ListItemWithHeaderAndFooter;
import com.meldalio.oneapp.payment.components.bankpayment.container.BankTransferPaymentActivity;
import com.meldalio.oneapp.payment.data.entity.Address;
import com.meldalio.oneapp.payment.data.entity.BankAccount;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import java.util.ArrayList;
import java.util.List;

import app.core.AnalyticsEvent;
import app.core.AnalyticsTracker;
import app.core.BankTransferConfirmContract;
import app.core.IBill;
import androidx.core.content.ContextCompat;
import app.core.R;
import javax.inject.Inject;
import app.core.IPaymentBuilder;
import app.core.LanguageService;
import io.reactivex.Observable;
import app.core.PaymentBuilder;
import app.core.PaymentViewVisitor;
import app.core.PriceFormatter;
import app.core.R;
import app.core.ServiceLocator;
import io.reactivex.internal.functions.Functions;

/**
 * Views are bound from the item layout, and the injected fields are filled in initPresenter.
 */
public class BankTransferPaymentItemFragment extends BaseFragment<BankTransferConfirmContract.Presenter> implements BankTransferConfirmContract.View2 {

    @BindView(R.id.detailsContainer)
    LinearLayout mDetailsContainer;
    @BindView(R.id.pageLeftIconContainer)
    View mPageLeftIconContainer;
    @BindView(R.id.pageRightIconContainer)
    View mPageRightIconContainer;
    @BindView(R.id.bankSelectorSpinner)
    AppSpinner mBankSelectorSpinner;
    @BindView(R.id.singleBankSelector)
    TextView mSingleBankSelector;
    @BindView(R.id.accountNumber)
    TextView mAccountNumber;
    @BindView(R.id.accountNumberContainer)
    LinearLayout mAccountNumberContainer;
    @BindView(R.id.headerTitle)
    TextView mHeaderTitle;
    @BindView(R.id.headerSubtitle)
    TextView mHeaderSubtitle;
    @BindView(R.id.pageLeftIcon)
    ImageView mPageLeftIcon;
    @BindView(R.id.pageRightIcon)
    ImageView mPageRightIcon;
    @BindView(R.id.headerContainer)
    LinearLayout mHeaderContainer;

    @Inject
    public LanguageService mLanguageService;

    @Inject
    public IPaymentBuilder mPaymentBuilder;

    @Inject
    public AnalyticsTracker mAnalyticsUtil;

    @Override
    public PaymentWithBankTransfer getPayment() {
        // The payment is read as a serialized argument, so the fragment must be created with this
        // key set. Missing arguments or a missing key fail with IllegalArgumentException.
        Bundle bundleArgs = getArguments();
        if (bundleArgs == null || !bundleArgs.containsKey("BankTransferPaymentItemFragment.Items")) {
            throw new IllegalArgumentException();
        }
        return (PaymentWithBankTransfer) bundleArgs.getSerializable("BankTransferPaymentItemFragment.Items");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without attaching it, which leaves the container to add it.
        return inflater.inflate(R.layout.bank_transfer_payment_item, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Taps on the left and right arrows reach the presenter as the first and second option.
        this.mPageLeftIconContainer.setOnClickListener(v -> mPresenter.onFirstOptionSelected());

        this.mPageRightIconContainer.setOnClickListener(v -> mPresenter.onSecondOptionSelected());
        // Both arrows stay visible when their argument is absent. A false value hides an arrow
        // with GONE, so it takes no space.
        this.mPageLeftIconContainer.setVisibility(getArguments().getBoolean("LeftArrowParam", true) ? View.VISIBLE : View.GONE);
        // When the left arrow shows, the header loses its left, top and bottom padding but keeps
        // its right padding.
        if (getArguments().getBoolean("LeftArrowParam", true)) {
            mHeaderContainer.setPadding(0, 0, mHeaderContainer.getPaddingRight(), 0);
        }
        this.mPageRightIconContainer.setVisibility(getArguments().getBoolean("RightArrowParam", true) ? View.VISIBLE : View.GONE);
        // A tap hands the presenter the localized label and the number the text view shows at that
        // moment, so it follows the bank selected last.
        this.mAccountNumberContainer.setOnClickListener(v -> mPresenter.showDetails(mLanguageService.getString(R.string.accountNumberLabel), mAccountNumber.getText()));

        // The spinner is given no label and no background before its listener is attached.
        mBankSelectorSpinner.setLabel(null);
        mBankSelectorSpinner.refresh();
        mBankSelectorSpinner.setSpinnerBackground(null);
        mBankSelectorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Each spinner item is the Pair built by toBankPair, so the account is its first
                // element.
                Pair<BankAccount, String> bankPair = (Pair<BankAccount, String>) parent.getItemAtPosition(position);
                final BankAccount bankAccount = bankPair.getFirst();
                mAccountNumber.setText(bankAccount.getAccountNumber());

                // The reported count is the number of bills passed to the host activity. It stays
                // 0 when the host is another activity or the extra is missing; for example, three
                // bills give count "3".
                int billId = 0;
                if (getActivity() instanceof BankTransferPaymentActivity) {
                    IBill[] bills = (IBill[]) ((BankTransferPaymentActivity) getActivity()).
                            getIntent().getSerializableExtra("BankTransferPaymentActivity.BillIdParam");
                    if (bills != null) {
                        billId = bills.length;
                    }
                }

                // Each selection sends the bank name as the label and the bill count as a string.
                mAnalyticsUtil.track("payment_with_bank_transfer_switch_bank",
                        AnalyticsEvent.create()
                                .setParam("label", bankAccount.getBank())
                                .setParam("count", String.valueOf(billId)));
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void initPresenter() {
        // The component's inject must run first, because mPaymentBuilder is an injected field and
        // is read on the next lines.
        PaymentViewVisitor viewVisitor = (PaymentViewVisitor) ServiceLocator.getComponent();
        viewVisitor.inject(this);
        PaymentBuilder paymentBuilder = (PaymentBuilder) mPaymentBuilder;
        paymentBuilder.inject(this);
    }

    /**
     * Pairs an account with its bank name, and the adapter shows that name as the row text.
     */
    private static Pair<BankAccount, String> toBankPair(BankAccount account) {

        return new Pair<>(account, account.getBank());
    }

    @Override
    @SuppressLint("CheckResult")
    public void setPayment(final PaymentWithBankTransfer payment) {
        // Exactly one account shows a plain text label with its account number. Zero or several
        // accounts show the spinner instead.
        List<BankAccount> accounts = payment.getPayee().getBankAccount();
        mSingleBankSelector.setVisibility(accounts.size() == 1 ? View.VISIBLE : View.GONE);
        mBankSelectorSpinner.setVisibility(accounts.size() != 1 ? View.VISIBLE : View.GONE);
        if (accounts.size() == 1) {
            BankAccount selectedAccount = accounts.get(0);
            mSingleBankSelector.setText(selectedAccount.getBank());
            mAccountNumber.setText(selectedAccount.getAccountNumber());
        } else {
            List<Pair<BankAccount, String>> list = new ArrayList<>();
            // With no scheduler this chain runs synchronously inside subscribe, so list is full
            // before the adapter is built from it. Errors go to the default error consumer.
            Observable.fromIterable(accounts)
                    .map(BankTransferPaymentItemFragment::toBankPair)
                    .toList()
                    .subscribe((l) -> {
                        list.addAll(l);
                    }, Functions.ERROR_CONSUMER);
            // When the spinner has a label, the adapter appends a prompt entry to this same list.
            BankTransferSpinnerAdapter<BankAccount> adapter = new BankTransferSpinnerAdapter<>(list, mBankSelectorSpinner.getLabel());
            mBankSelectorSpinner.setAdapter(adapter);
            CharSequence label = mBankSelectorSpinner.getLabel();
            // With a label, select the prompt entry that sits past the visible count
            if (label != null && label.length() != 0) mBankSelectorSpinner.setSelection(adapter.getCount());
        }

        // Rows are added in call order: payee name, street with number, postcode with city,
        // reference model and reference number. For example, street "Main" with number "5" reads
        // "Main 5".
        addDetailRow(mLanguageService.getString(R.string.payeeName), payment.getPayee().getName());
        addDetailRow(mLanguageService.getString(R.string.payeeStreet), payment.getPayee().getAddress().getStreetName() + " " + payment.getPayee().getAddress().getStreetNumber());
        addDetailRow(mLanguageService.getString(R.string.payeeCity), payment.getPayee().getAddress().getPostcode() + " " + payment.getPayee().getAddress().getCity());
        addDetailRow(mLanguageService.getString(R.string.referenceModel), payment.getPayeeReferenceModel());
        addDetailRow(mLanguageService.getString(R.string.referenceNumber), payment.getPayeeReferenceNumber());

        // The amount row comes after the details and cannot be copied. Its value is the bill's
        // calculated amount formatted by PriceFormatter, and a tap sends that same formatted text
        // to the presenter.
        ListItemWithHeaderAndFooter listItem = new ListItemWithHeaderAndFooter(getViewContext(), ListItemWithHeaderAndFooter.Layout.BASIC_LAYOUT_1);
        listItem.setTitle(mLanguageService.getString(R.string.amountTitle));
        listItem.setValue(PriceFormatter.format(getBillPayment().getCalculatedAmount()));
        listItem.setValueTextStyle(R.style.valueTextStyle);
        listItem.setValueTextColor(ContextCompat.getColor(getViewContext(), R.color.valueColor));
        listItem.setCopyable(false);
        listItem.setOnClickListener(v -> mPresenter.showDetails(mLanguageService.getString(R.string.amountTitle), PriceFormatter.format(getBillPayment().getCalculatedAmount())));
        mDetailsContainer.addView(listItem);

        // The header text comes from the bill argument, not from the payment.
        IBill bill = getBillPayment();

        mHeaderTitle.setText(bill.getTitle());
        mHeaderSubtitle.setText(bill.getSubtitle());
    }

    private void addDetailRow(CharSequence title, CharSequence value) {
        // Every detail row can be copied, and a tap passes the row's own title and value to the
        // presenter.
        ListItemWithHeaderAndFooter listItem = new ListItemWithHeaderAndFooter(getActivity(), ListItemWithHeaderAndFooter.Layout.BASIC_LAYOUT_1);
        listItem.setTitle(title);
        listItem.setValue(value);
        listItem.setCopyable(true);
        listItem.setOnClickListener(v -> mPresenter.showDetails(title, value));
        mDetailsContainer.addView(listItem);
    }

    @Override
    public void showAmountDetails(final CharSequence label, final CharSequence details) {
        // The value goes on the system clipboard as plain text, with the label as the clip's
        // description.
        ClipboardManager clipboardManager = (ClipboardManager) getViewContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(label, details);
        clipboardManager.setPrimaryClip(clipData);
    }

    @Override
    public void showMessage(final CharSequence message) {
        // The message shows as a short toast in the view's context.
        Toast.makeText(getViewContext(), message, Toast.LENGTH_SHORT).show();
    }

    protected IBill getBillPayment() {
        // Only missing arguments throw here. A missing bill key gives null, because Bundle returns
        // null for an absent key.
        Bundle bundleArgs = getArguments();
        if (bundleArgs == null) {
            throw new IllegalArgumentException();
        }
        return (IBill) bundleArgs.getSerializable("BankTransferPAymentItemFragment.BillItem");
    }

    /**
     * Spinner adapter over pairs of a value and its text. It can hold an extra prompt entry at the
     * end that is left out of the count, so the prompt can be selected without being listed.
     */
    public final class BankTransferSpinnerAdapter<T> extends BaseAdapter {
        protected List<Pair<T, String>> items;
        protected CharSequence prompt;

        public BankTransferSpinnerAdapter(final List<Pair<T, String>> items, final CharSequence prompt) {
            this.items = items;
            this.prompt = prompt;
            // The caller's list is changed in place by adding a pair with a null value and the
            // prompt text at its end. A non-null prompt is added even when it is empty.
            if (prompt != null) {
                items.add(new Pair<T, String>(null, prompt.toString()));
            }
        }

        @Override
        public int getCount() {
            // For example, three accounts with the prompt "Bank" give four pairs and a count of 3,
            // so position 3 is the prompt. An empty prompt is still added but is counted, which
            // gives 4.
            int count = items.size();
            // The prompt entry added last is not counted when it has text
            return count > 0 && prompt != null && prompt.length() != 0 ? count - 1 : count;
        }

        @Override
        public Object getItem(final int position) {
            // Every position below the list size is valid here, including the prompt position just
            // past getCount.
            return items.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            // The closed spinner and its drop-down use different layouts, and both must contain a
            // title view for the holder to bind.
            return getViewForLayout(position, convertView, parent, R.layout.bankTransferSpinnerItem);
        }

        @Override
        public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
            return getViewForLayout(position, convertView, parent, R.layout.bankTransferSpinnerDropdownItem);
        }

        private View getViewForLayout(final int position, final View convertView, final ViewGroup parent, final int layout) {
            ViewHolder holder = null;
            View rowView = convertView;
            // A recycled row already carries its holder in its tag, so only new rows are inflated
            // and bound.
            if (rowView != null) {
                holder = (ViewHolder) rowView.getTag();
            } else {
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                rowView = layoutInflater.inflate(layout, parent, false);
                holder = new ViewHolder(rowView);
                rowView.setTag(holder);
            }
            final Pair<T, String> pair = items.get(position);
            // Only the text half of the pair is shown, so the prompt entry shows its label.
            holder.title.setText(pair.second);
            return rowView;
        }

        /**
         * Holds a row's title view, which ButterKnife binds from the row layout in the
         * constructor.
         */
        class ViewHolder {
            @BindView(R.id.title)
            TextView title;

            public ViewHolder(final View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
