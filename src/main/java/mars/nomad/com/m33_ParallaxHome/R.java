package mars.nomad.com.m33_ParallaxHome;

public final class R {
    private R() {}

    public static final class drawable {
		public static int icon1_android = 2131165596;
		public static int icon1_dw_android = 2131165598;
		public static int nav3_android = 2131165784;
		public static int nav3_dw_android = 2131165785;
		public static int progress_drawable_parallax_main = 2131165822;
		public static int scroll_round_android = 2131165836;
		public static int scroll_round_dw_android = 2131165837;
		public static int selector_dot_main_parallax = 2131165864;
		public static int selector_menu_parallax_03 = 2131165883;
		public static int selector_test_main_home = 2131165913;

        public static int android_menu_2_do_bg = 2131165314;
        public static int android_menu_2_do_bg_small = 2131165315;
        public static int img_event_android = 2131165652;
        public static int img_sample_main_view_pager_android = 2131165673;
        public static int img_samle_rec_android = 2131165672;
        public static int btn_more_main_4_android = 2131165391;

        public static int txt_cate_android = 2131165968;
        public static int txt_main_nonlec_android = 2131166017;
        public static int txt_sub_nonlec_android = 2131166041;
        public static int txt_nonevent_4_android = 2131166022;

        private drawable() {}
    }

    public static final class id {
		public static int imageViewBannerImg = 2131231069;
		public static int imageViewTitleImg = 2131231134;
		public static int imageViewEvent1 = 2131231087;
		public static int imageViewEvent2 = 2131231088;
		public static int imageViewRecommendPicture = 2131231120;
		public static int linearLayoutAbstractProgress = 2131231214;
		public static int linearLayoutDotList = 2131231230;
		public static int linearLayoutEvent1 = 2131231233;
		public static int linearLayoutEvent2 = 2131231234;
		public static int linearLayoutRealLecture = 2131231245;
		public static int linearLayoutSampleLecture = 2131231253;
		public static int recyclerViewHome = 2131231409;
		public static int relativeLayoutDoStudy = 2131231439;
		public static int relativeLayoutEventMore = 2131231440;
		public static int relativeLayoutMyArt = 2131231447;
		public static int relativeLayoutRead = 2131231455;
		public static int relativeLayoutViewSample = 2131231473;
		public static int textViewChapter = 2131231602;
		public static int textViewEvent1 = 2131231620;
		public static int textViewEvent2 = 2131231621;
		public static int textViewEventTitle = 2131231623;
		public static int textViewLectureTitle = 2131231633;
		public static int textViewNoContents = 2131231653;
		public static int textViewProgressRead = 2131231666;
		public static int textViewProgressVideo = 2131231667;
		public static int textViewRecommendDescription = 2131231669;
		public static int textViewRecommendTitle = 2131231670;
		public static int viewPagerMainMenu1 = 2131231770;
		public static int viewProgressRead = 2131231775;
		public static int viewProgressVideo = 2131231776;

        private id() {}
    }

    public static final class layout {
		public static int fragment_home = 2131427495;
		public static int fragment_main_menu_1 = 2131427503;
		public static int adapter_main_menu_1 = 2131427434;
		public static int adapter_main_menu_2 = 2131427435;
		public static int adapter_main_menu_3 = 2131427436;
		public static int adapter_main_menu_4 = 2131427437;

        private layout() {}
    }
}
