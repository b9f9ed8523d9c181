package androidx.cardview;

public final class R {
    private R() {
    }

    public final static class attr {
        public final static int cardBackgroundColor = 2130968692;
        public final static int cardCornerRadius = 2130968693;
        public final static int cardElevation = 2130968694;
        public final static int cardMaxElevation = 2130968696;
        public final static int cardPreventCornerOverlap = 2130968697;
        public final static int cardUseCompatPadding = 2130968698;
        public final static int cardViewStyle = 2130968699;
        public final static int contentPadding = 2130968782;
        public final static int contentPaddingBottom = 2130968783;
        public final static int contentPaddingLeft = 2130968784;
        public final static int contentPaddingRight = 2130968785;
        public final static int contentPaddingTop = 2130968786;

        private attr() {
        }
    }

    public final static class color {
        public final static int cardview_dark_background = 2131099701;
        public final static int cardview_light_background = 2131099702;
        public final static int cardview_shadow_end_color = 2131099703;
        public final static int cardview_shadow_start_color = 2131099704;

        private color() {
        }
    }

    public final static class dimen {
        public final static int cardview_compat_inset_shadow = 2131165279;
        public final static int cardview_default_elevation = 2131165280;
        public final static int cardview_default_radius = 2131165281;

        private dimen() {
        }
    }

    public final static class style {
        public final static int Base_CardView = 2131820561;
        public final static int CardView = 2131820773;
        public final static int CardView_Dark = 2131820774;
        public final static int CardView_Light = 2131820775;

        private style() {
        }
    }

    public final static class styleable {
        public final static int[] CardView = new int[]{16843071, 16843072, attr.cardBackgroundColor, attr.cardCornerRadius, attr.cardElevation, attr.cardMaxElevation, attr.cardPreventCornerOverlap, attr.cardUseCompatPadding, attr.contentPadding, attr.contentPaddingBottom, attr.contentPaddingLeft, attr.contentPaddingRight, attr.contentPaddingTop};
        public final static int CardView_android_minHeight = 1;
        public final static int CardView_android_minWidth = 0;
        public final static int CardView_cardBackgroundColor = 2;
        public final static int CardView_cardCornerRadius = 3;
        public final static int CardView_cardElevation = 4;
        public final static int CardView_cardMaxElevation = 5;
        public final static int CardView_cardPreventCornerOverlap = 6;
        public final static int CardView_cardUseCompatPadding = 7;
        public final static int CardView_contentPadding = 8;
        public final static int CardView_contentPaddingBottom = 9;
        public final static int CardView_contentPaddingLeft = 10;
        public final static int CardView_contentPaddingRight = 11;
        public final static int CardView_contentPaddingTop = 12;

        private styleable() {
        }
    }
}
