package mars.nomad.com.m30_parallaxcommon;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int scale_bigger = 2130772010;
        public static int scale_bigger2 = 2130772011;
        public static int scale_smaller = 2130772012;

        private anim() {
        }
    }

    public static final class color {
        public static int colorParallaxBG = 2131034192;
        public static int colorParallaxBgE2 = 2131034193;
        public static int colorParallaxBgE7 = 2131034194;
        public static int colorParallaxBgF3 = 2131034195;
        public static int colorParallaxHighLight33 = 2131034196;
        public static int colorParallaxPlainSeekbar = 2131034197;
        public static int colorParallaxRed = 2131034198;
        public static int colorParallaxTextColor = 2131034199;
        public static int colorParallaxTextColor33 = 2131034200;
        public static int colorParallaxTextColor66 = 2131034201;
        public static int colorParallaxTextColor8C = 2131034202;
        public static int colorParallaxTextColor99 = 2131034203;
        public static int colorParallaxTextColorAD = 2131034204;

        private color() {
        }
    }

    public static final class drawable {
        public static int android_top_bi_android = 2131165317;
        public static int android_top_menu_android = 2131165318;
        public static int btn_calendar_today_bg = 2131165358;
        public static int btn_calender_okay_bg = 2131165359;
        public static int btn_play_10_g_android = 2131165402;
        public static int btn_play_android = 2131165403;
        public static int btn_popup_x_13_android = 2131165407;
        public static int btn_prev_androidaddress = 2131165409;
        public static int btn_radio_popup_android = 2131165416;
        public static int btn_radio_popup_g_android = 2131165418;
        public static int btn_regis_canc_g_android = 2131165422;
        public static int btn_regis_ok_g_android = 2131165423;
        public static int btn_smallx_android = 2131165428;
        public static int btn_v_android = 2131165436;
        public static int btn_x_android = 2131165443;
        public static int bx_10_3_1_android = 2131165458;
        public static int bx_calender_select_1 = 2131165466;
        public static int bx_not_today = 2131165483;
        public static int bx_reas_other_android = 2131165488;
        public static int bx_reas_other_android_report = 2131165489;
        public static int bx_regis_alert_android = 2131165490;
        public static int default_img_10_3_android = 2131165565;
        public static int event_popup_close_txt2_android = 2131165573;
        public static int event_popup_nomore_txt1_android = 2131165574;
        public static int icon_android_picture_selector = 2131165605;
        public static int icon_book_g_android = 2131165607;
        public static int icon_tick_android_checked_f = 2131165643;
        public static int icon_x_android_gallery = 2131165645;
        public static int img_dot_full = 2131165651;
        public static int img_logo_s_parallax_android = 2131165662;
        public static int img_profile_10_2_android = 2131165664;
        public static int img_profile_12_4_android = 2131165665;
        public static int img_profile_android_parallax = 2131165667;
        public static int img_profile_small_10_2_android = 2131165669;
        public static int line_vert_android = 2131165708;
        public static int pre_btn_white_android = 2131165820;
        public static int round_corner = 2131165829;
        public static int selector_calendar_background = 2131165847;
        public static int selector_calendar_text_color = 2131165848;
        public static int selector_parallax_gallery_selection_index = 2131165891;
        public static int selector_radio_report_parallax = 2131165895;
        public static int selector_tab_debate_best_tab = 2131165898;
        public static int shape_seekbar_base = 2131165916;
        public static int shape_seekbar_progress = 2131165919;
        public static int tap1_11_4_android = 2131165928;
        public static int tap1_11_4_dw_android = 2131165929;
        public static int tick_android = 2131165935;
        public static int tick_dw_android = 2131165936;
        public static int txt_android_gallery_picture = 2131165954;
        public static int txt_android_title_video_gal = 2131165955;
        public static int txt_canc_android_parallax_gallery = 2131165965;
        public static int txt_choose_android_gallery_parallax = 2131165975;
        public static int txt_del_android_parallax_gallery = 2131165994;

        private drawable() {
        }
    }

    public static final class id {
        public static int PhotoViewImage = 2131230727;
        public static int editTextInput = 2131230939;
        public static int frameLayoutCell = 2131230974;
        public static int frameLayoutChecked = 2131230975;
        public static int frameLayoutChoose = 2131230976;
        public static int frameLayoutSelector = 2131230997;
        public static int imageButtonBack = 2131231032;
        public static int imageButtonClose = 2131231035;
        public static int imageButtonHamburger = 2131231040;
        public static int imageViewCancel = 2131231073;
        public static int imageViewClose = 2131231076;
        public static int imageViewConfirm = 2131231079;
        public static int imageViewImg = 2131231095;
        public static int imageViewPlay = 2131231116;
        public static int imageViewTodayClose = 2131231135;
        public static int imageViewVideo = 2131231138;
        public static int linearLayoutReport1 = 2131231246;
        public static int linearLayoutReport2 = 2131231247;
        public static int linearLayoutReport3 = 2131231248;
        public static int linearLayoutReport4 = 2131231249;
        public static int linearLayoutReport5 = 2131231250;
        public static int recyclerViewDefault = 2131231403;
        public static int recyclerViewMyList = 2131231415;
        public static int relativeLayoutLoading = 2131231444;
        public static int relativeLayoutVideo = 2131231472;
        public static int textViewDesc = 2131231612;
        public static int textViewDesc2 = 2131231613;
        public static int textViewEtcCnt = 2131231619;
        public static int textViewMainTitle = 2131231637;
        public static int textViewNoContents = 2131231653;
        public static int textViewSelectionCount = 2131231679;
        public static int textViewSelectionString = 2131231680;
        public static int textViewTitle = 2131231702;
        public static int viewNonProgress = 2131231763;
        public static int viewPagerGallery = 2131231767;
        public static int viewProgress = 2131231774;
        public static int webViewNotice = 2131231786;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_gallery_detail = 2131427376;
        public static int activity_parallax_gallery = 2131427390;
        public static int adapter_media_gallery = 2131427438;
        public static int dialog_network_webview = 2131427477;
        public static int dialog_notice_webview = 2131427478;
        public static int dialog_parallax_input_dialog = 2131427480;
        public static int dialog_parallax_report_dialog = 2131427481;
        public static int fragment_gallery_detail = 2131427493;
        public static int layout_recyclerview_with_no_contents = 2131427526;
        public static int view_default_top_bar = 2131427618;
        public static int view_round_corner_seekbar = 2131427620;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131755036;
        public static int no_contents_parallax = 2131755212;

        private string() {
        }
    }

    public static final class style {
        public static int noContentText = 2131821675;

        private style() {
        }
    }
}
