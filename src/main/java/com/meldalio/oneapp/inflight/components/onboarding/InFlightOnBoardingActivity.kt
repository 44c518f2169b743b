/*
 * Builds the onboarding screen. setView inflates the layout and sends the next and back taps to
 * the presenter. initPresenter injects the builder and gives the presenter a fragment router over
 * this activity, plus the builder's portal detector and in-flight service. showPages puts the
 * presenter's fragment list into the view pager and reports each page change back. setNextEnabled
 * lets the presenter gate the next button.
 */
package com.meldalio.oneapp.inflight.components.onboarding

import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.core.InFlightBuilder
import app.core.InFlightInjector
import app.core.OnboardingContracts
import app.core.OnboardingFragmentRouter
import app.core.OnboardingPresenterImpl
import app.core.R
import app.core.ServiceLocator
import com.meldalio.oneapp.core.base.BaseActivity

/**
 * The in-flight onboarding: a page for each permission group the app does not hold yet (Wi-Fi,
 * location, notification access), next and back between them; the last page's next ends it.
 */
class InFlightOnBoardingActivity : BaseActivity<OnboardingContracts.OnboardingPresenter>(), OnboardingContracts.OnboardingView {

    lateinit var mBuilder: InFlightBuilder

    override fun setView() {
        setContentView(R.layout.in_flight_activity_onboarding)
        findViewById<Button>(R.id.in_flight_onboarding_next).setOnClickListener { mPresenter.onNextClicked() }
        findViewById<Button>(R.id.in_flight_onboarding_back).setOnClickListener { mPresenter.onBackClicked() }
    }

    override fun initPresenter() {
        (ServiceLocator.getComponent() as InFlightInjector).inject(this)
        // The router and the presenter both read mBuilder, so the inject call above has to come
        // first.
        setPresenter(OnboardingPresenterImpl(this, OnboardingFragmentRouter(this, mBuilder),
            mBuilder.portalDetector, mBuilder.inFlightService))
    }

    override fun showPages() {
        val pages = mPresenter.getFragments()
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed, so only that
        // page reaches onResume; the pages beside it stay started.
        getViewPager().adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
        }
        getViewPager().addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Only the change itself is reported; the selected position is not passed to the
                // presenter.
                mPresenter.onPageChanged()
            }
        })
        // An empty list means there is nothing to ask, so the activity finishes right after
        // setting the empty adapter.
        if (pages.isEmpty()) {
            finish()
        }
    }

    /**
     * Looked up afresh on each call. It needs setView to have run, since a null result cannot meet
     * the non-null return type.
     */
    override fun getViewPager(): ViewPager = findViewById(R.id.in_flight_onboarding_pager)

    override fun setNextEnabled(isEnabled: Boolean) {
        findViewById<Button>(R.id.in_flight_onboarding_next).isEnabled = isEnabled
    }
}
