/*
 * Supplies ViewPager2 with fragments that were added beforehand, page by page in the order they
 * were added, and keeps a title beside each one at the same index.
 */
package com.jaldavo.documentviewer.Adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentStateAdapter {


    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabtitle = new ArrayList<>();

    public ViewPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Both lists grow together, so the title at index i always belongs to page i.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        tabtitle.add(title);
    }

    @Override
    public Fragment createFragment(int position) {

        // Returns the instance that was stored, not a new one, so each page shows the exact
        // fragment that was added for it.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

}
