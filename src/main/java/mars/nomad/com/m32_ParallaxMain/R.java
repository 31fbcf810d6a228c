package mars.nomad.com.m32_ParallaxMain;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int nsMenuText = 2130903914;
        public static int nsMenuType = 2130903915;
        private attr() {
        }
    }

    public static final class drawable {
        public static int android_navigation_logo_bi = 2131165316;
        public static int bx_menu_s_android = 2131165481;
        public static int bx_menu_s_dw_android = 2131165482;
        public static int navigation_img_profile_android = 2131165789;
        public static int navigation_profile_box_android = 2131165790;
        public static int navigation_txt_login_android = 2131165791;
        public static int navigation_txt_name_guest_android = 2131165792;
        public static int selector_sub_menu_click = 2131165896;
        public static int txt_copy_android_navigation = 2131165990;
        private drawable() {
        }
    }

    public static final class id {
        public static int drawerLayout = 2131230929;
        public static int frameLayoutNav = 2131230989;
        public static int frameLayoutTopBar = 2131231001;
        public static int imageButtonClose = 2131231035;
        public static int imageViewNavigationProfile = 2131231110;
        public static int layoutAppSetting = 2131231158;
        public static int layoutBusinessInfo = 2131231160;
        public static int layoutEvent = 2131231171;
        public static int layoutFaq = 2131231172;
        public static int layoutLogout = 2131231174;
        public static int layoutOneOnOne = 2131231176;
        public static int layoutTerms = 2131231181;
        public static int layoutWithdraw = 2131231185;
        public static int linearLayoutBottomMenu = 2131231221;
        public static int linearLayoutCell = 2131231225;
        public static int linearLayoutRoot = 2131231251;
        public static int linearLayoutSubAlaramSetting = 2131231262;
        public static int linearLayoutSubDataNetwork = 2131231263;
        public static int linearLayoutSubMenu = 2131231264;
        public static int linearLayoutSubVersionSetting = 2131231265;
        public static int linearLayoutUserInfo = 2131231268;
        public static int textViewMenuName = 2131231640;
        public static int textViewNavMoveToMyPage = 2131231647;
        public static int textViewNavUserName = 2131231648;
        public static int viewPagerMain = 2131231769;
        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427384;
        public static int fragment_navigation = 2131427507;
        public static int view_navigation_menu = 2131427619;
        private layout() {
        }
    }

    public static final class styleable {
        public static int[] navigationMenu = {2130903914, 2130903915};
        public static int navigationMenu_nsMenuText = 0;
        public static int navigationMenu_nsMenuType = 1;
        private styleable() {
        }
    }
}
