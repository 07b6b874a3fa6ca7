// Stand-in for VerticalTabLayout: a scrolling column of tabs; selecting one shows its fragment in the container
// (the others are hidden) and tells the listeners.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * Draws no indicator beside the selected tab, unlike the library, whose indicator colour, width
 * and gravity come from layout attributes.
 */
public class VerticalTabLayout extends ScrollView {
    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    private final LinearLayout tabs;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private OnTabSelectedListener switcher;
    private int selected;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.VERTICAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Makes the adapter's tabs, adds the fragments to the container and shows the first. */
    public void setupWithFragment(FragmentManager manager, int containerId, List<Fragment> fragments, TabAdapter adapter) {
        tabs.removeAllViews();
        int height = (int) (getResources().getDisplayMetrics().density * 50);
        for (int i = 0; i < adapter.getCount(); i++) {
            TabView tab = new TabView(getContext()).setTitle(adapter.getTitle(i));
            if (adapter.getBackground(i) != -1) tab.setBackgroundResource(adapter.getBackground(i));
            int position = i;
            tab.setOnClickListener(v -> setTabSelected(position));
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
        FragmentTransaction ft = manager.beginTransaction();
        for (Fragment f : fragments) {
            if (!f.isAdded()) ft.add(containerId, f);
            ft.hide(f);
        }
        if (!fragments.isEmpty()) ft.show(fragments.get(0));
        ft.commitNow();
        listeners.remove(switcher);
        switcher = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                FragmentTransaction ft = manager.beginTransaction();
                for (Fragment f : fragments) ft.hide(f);
                if (position < fragments.size()) ft.show(fragments.get(position));
                ft.commit();
            }

            @Override
            public void onTabReselected(TabView tab, int position) {
            }
        };
        listeners.add(switcher);
        selected = 0;
        if (getTabCount() > 0) getTabAt(0).setSelected(true);
    }

    private void setTabSelected(int position) {
        if (position < 0 || position >= getTabCount()) return;
        TabView tab = getTabAt(position);
        if (position == selected) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(tab, position);
            return;
        }
        getTabAt(selected).setSelected(false);
        selected = position;
        tab.setSelected(true);
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabSelected(tab, position);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public int getTabCount() {
        return tabs.getChildCount();
    }

    public TabView getTabAt(int position) {
        return (TabView) tabs.getChildAt(position);
    }
}
