/*
 * Backs a ViewPager2 with two parallel lists, fragments and their ids, which addFragment and
 * removeFragment keep in step index by index. Ids come from a counter that only grows, so no two
 * pages of one adapter share an id, and containsItem lets FragmentStateAdapter tell which kept
 * fragments still belong to a page. Changes stay hidden until refresh is called.
 */
package lorlelin;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's pages. Pages are added and removed at an index; each page keeps its own item
 * id, so after refresh() a page that moved keeps its fragment and an inserted page gets a new one.
 */
public class MainPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<Long> ids = new ArrayList<>();
    private long nextId;

    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void addFragment(int index, Fragment fragment) {
        fragments.add(index, fragment);
        // The counter is never reset or reused: adding a page, removing it and adding another
        // gives ids 0 and then 1.
        ids.add(index, nextId++);
    }

    public void removeFragment(int index) {
        fragments.remove(index);
        ids.remove(index);
    }

    public Fragment getFragment(int index) {
        return fragments.get(index);
    }

    /** Shows the pages as they are now added and removed. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return ids.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        return ids.contains(itemId);
    }
}
