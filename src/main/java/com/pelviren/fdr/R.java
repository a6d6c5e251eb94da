package com.pelviren.fdr;

public final class R {
    private R() {}

    public static final class color {
        public static final int bg_1024 = 2130968596;
        public static final int bg_128 = 2130968597;
        public static final int bg_16 = 2130968598;
        public static final int bg_16384 = 2130968599;
        public static final int bg_2 = 2130968600;
        public static final int bg_2048 = 2130968601;
        public static final int bg_256 = 2130968602;
        public static final int bg_32 = 2130968603;
        public static final int bg_4 = 2130968604;
        public static final int bg_4069 = 2130968605;
        public static final int bg_512 = 2130968606;
        public static final int bg_64 = 2130968607;
        public static final int bg_8 = 2130968608;
        public static final int bg_8192 = 2130968609;
        public static final int black = 2130968610;
        public static final int colorAccent = 2130968619;
        public static final int colorAccentDark = 2130968620;
        public static final int colorPrimary = 2130968621;
        public static final int colorPrimaryDark = 2130968622;
        public static final int main_bg = 2130968633;
        public static final int purple_200 = 2130968654;
        public static final int purple_500 = 2130968655;
        public static final int purple_700 = 2130968656;
        public static final int snake_bg = 2130968663;
        public static final int snake_body = 2130968664;
        public static final int teal_200 = 2130968671;
        public static final int teal_700 = 2130968672;
        public static final int white = 2130968673;
        public static final int whrite = 2130968674;
        private color() {}
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131099724;
        public static final int ic_launcher_foreground = 2131099725;
        private drawable() {}
    }

    public static final class id {
        public static final int img_back = 2131165224;
        public static final int js = 2131165226;
        public static final int ks = 2131165227;
        public static final int ll_name = 2131165232;
        public static final int terisme = 2131165270;
        public static final int zc = 2131165282;
        private id() {}
    }

    public static final class layout {
        public static final int activity_main = 2131296281;
        public static final int main = 2131296282;
        private layout() {}
    }

    public static final class mipmap {
        public static final int block0 = 2131361792;
        public static final int block1 = 2131361793;
        public static final int block2 = 2131361794;
        public static final int block3 = 2131361795;
        public static final int block4 = 2131361796;
        public static final int block5 = 2131361797;
        public static final int block6 = 2131361798;
        public static final int block7 = 2131361799;
        public static final int gauge1 = 2131361800;
        public static final int gauge2 = 2131361801;
        public static final int ic_back = 2131361802;
        public static final int ic_launcher = 2131361803;
        public static final int ic_launcher_round = 2131361804;
        public static final int icon_logo = 2131361805;
        public static final int menubg = 2131361806;
        public static final int title = 2131361807;
        public static final int yyyuu = 2131361808;
        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 2131427347;
        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 2131492868;
        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 2131623936;
        public static final int data_extraction_rules = 2131623937;
        private xml() {}
    }
}
