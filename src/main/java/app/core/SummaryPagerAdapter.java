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

    public final List<BaseFragment> fragments;
    /** The tabs' titles, where the pages' host names them through the adapter. */
    public final List<CharSequence> titles = new java.util.ArrayList<>();

    public SummaryPagerAdapter(FragmentManager fragmentManager, List<BaseFragment> fragments, LanguageService languageService) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    /** Pages and titles filled in afterwards. */
    public SummaryPagerAdapter(FragmentManager fragmentManager) {
        this(fragmentManager, new java.util.ArrayList<>(), null);
        pagesOfTheirOwn = true;
    }

    /**
     * Set by a host that sets its pages up anew in the same screen (a card shown again): its new
     * pages are told apart from the earlier pages of the same position, which the fragment manager
     * keeps under the position's id.
     */
    private boolean pagesOfTheirOwn;

    @Override
    public long getItemId(int position) {
        return pagesOfTheirOwn ? System.identityHashCode(fragments.get(position)) : position;
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : null;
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
