// Stand-in for VerticalTabLayout's TabView: one tab, a centred title whose colour follows the selected state.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A TextView here; the library's TabView is a FrameLayout.
 */
public class TabView extends TextView {
    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public TabView setTitle(ITabView.TabTitle title) {
        setText(title.content);
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{title.colorSelected, title.colorNormal}));
        return this;
    }
}
