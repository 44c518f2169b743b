/*
 * Shows one pager page per fragment that the presenter hands over, with a progress view while
 * loading. initPresenter has the component visit the screen and attaches the screen to the payment
 * builder's presenter. That presenter then drives the screen through setFragments, setRefreshing
 * and the page moves. setView must run before setFragments, because setView sets mPager and gives
 * it the adapter that reads mPages.
 */
package com.meldalio.oneapp.payment.components.bankpayment.container;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meldalio.oneapp.payment.components.basepayment.BasePaymentActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.core.IBill;
import app.core.BankTransferListContract;
import app.core.PaymentViewVisitor;
import app.core.R;
import app.core.ServiceLocator;

/**
 * The bank transfer screen that paying by bank transfer opens (PaymentBuilder.createBankTransferIntent):
 * one page a bill with the payee's bank details (BankTransferPaymentItemFragment), loaded from the
 * payment backend for the bills of the extra BILL_ID_PARAM; the pages' arrows move between them.
 */
public class BankTransferPaymentActivity extends BasePaymentActivity<BankTransferListContract.View2> implements BankTransferListContract.ScreenView {

    public static final String BILL_ID_PARAM = "BankTransferPaymentActivity.BillIdParam";

    protected ViewPager mPager;
    protected View mProgress;
    /**
     * Both the adapter and setFragments use this list, so change its contents only through
     * setFragments, which tells the adapter afterwards.
     */
    private final List<Fragment> mPages = new ArrayList<>();

    @Override
    public void initPresenter() {
        ((PaymentViewVisitor) ServiceLocator.getComponent()).visit(this);
        mPaymentBuilder.attachPresenter(this);
    }

    @Override
    public void setView() {
        setContentView(R.layout.bank_transfer_payment_activity);
        mPager = findViewById(R.id.bank_transfer_pager);
        mProgress = findViewById(R.id.bank_transfer_progress);
        // With this behaviour only the page on screen reaches the resumed state, and the other
        // kept pages stay started.
        mPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return mPages.get(position);
            }

            @Override
            public int getCount() {
                return mPages.size();
            }
        });
    }

    @Override
    public void setFragments(List<Fragment> fragments) {
        mPages.clear();
        mPages.addAll(fragments);
        // The pager reads getCount again only after this call, and changing the list without it
        // makes the pager fail on its next layout.
        mPager.getAdapter().notifyDataSetChanged();
    }

    /** The bills to pay, as the pay screen hands them on. */
    @Override
    public IBill[] getPaymentDetails() {
        Serializable bills = getIntent().getSerializableExtra(BILL_ID_PARAM);
        // A missing extra, or one that is not an IBill array, gives an empty array rather than
        // null.
        return bills instanceof IBill[] ? (IBill[]) bills : new IBill[0];
    }

    @Override
    public void clearPages() {
        // Empties the pager by the same path, so the adapter is told as well.
        setFragments(new ArrayList<>());
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mProgress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideLoading() {
        setRefreshing(false);
    }

    @Override
    public void showPreviousPage() {
        // ViewPager clamps the index to the pages it has, so on the first page this stays on page
        // 0, and showNextPage likewise stays on the last page.
        mPager.setCurrentItem(mPager.getCurrentItem() - 1);
    }

    @Override
    public void showNextPage() {
        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
    }
}
