package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meldalio.oneapp.core.base.BaseFragment;

import java.util.List;

/**
 * The pages of a tabbed screen, one fragment a page; the screen names the tabs.
 */
@SuppressWarnings("rawtypes")
public final class SummaryPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;

    public SummaryPagerAdapter(FragmentManager fragmentManager, List<BaseFragment> fragments, LanguageService languageService) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
