// Stand-in for VerticalTabLayout's ITabView: what a tab shows (title; icon and badge are not drawn here).
package q.rorbin.verticaltablayout.widget;

public interface ITabView {
    class TabTitle {
        final String content;
        final int colorSelected, colorNormal;

        TabTitle(Builder b) {
            content = b.content;
            colorSelected = b.colorSelected;
            colorNormal = b.colorNormal;
        }

        public static class Builder {
            private String content = "";
            private int colorSelected = 0xFFFF4081, colorNormal = 0xFF757575;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    /**
     * Empty here; the library's TabIcon and TabBadge each have a Builder for icon or badge
     * settings.
     */
    class TabIcon {
    }

    class TabBadge {
    }
}
