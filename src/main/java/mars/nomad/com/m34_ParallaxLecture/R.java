package mars.nomad.com.m34_ParallaxLecture;

public final class R {
    private R() {
    }

    public static final class color {
        public static int adapter_cell_lecture_volume_text_selector = 2131034139;

        private color() {
        }
    }

    public static final class drawable {
        public static int black_op30_btn_2_android = 2131165329;
        public static int black_op30_btn_3_android = 2131165330;
        public static int black_op80_btn_1_android = 2131165331;
        public static int black_op80_btn_2_android = 2131165332;
        public static int black_op80_btn_3_android = 2131165333;
        public static int black_op80_btn_android = 2131165334;
        public static int btn1_round_8_2_android = 2131165340;
        public static int btn1_round_8_2_dw_android = 2131165341;
        public static int btn3_round_8_2_android = 2131165346;
        public static int btn3_round_8_2_dw_android = 2131165347;
        public static int btn4_round_8_2_android = 2131165350;
        public static int btn4_round_8_2_dw_android = 2131165351;
        public static int btn_8_android = 2131165353;
        public static int btn_8_dw_android = 2131165354;
        public static int btn_finished_8_2_android = 2131165375;
        public static int btn_finished_8_2_dw_android = 2131165376;
        public static int btn_here_9_3_android = 2131165377;
        public static int btn_name_7_1_android = 2131165393;
        public static int btn_player8p_android = 2131165404;
        public static int btn_player8p_dw_android = 2131165405;
        public static int btn_player_knew_g_android = 2131165406;
        public static int btn_recordgray_android = 2131165420;
        public static int btn_recording_android = 2131165421;
        public static int btn_study_7_2_g_android = 2131165429;
        public static int btn_txt4_round_8_2_android = 2131165432;
        public static int btn_txt4_round_8_2_dw_android = 2131165433;
        public static int btn_vol_7_3_android = 2131165441;
        public static int btn_vol_7_3_dw_android = 2131165442;
        public static int bx_bar_already_9_android = 2131165463;
        public static int down_arrow_white_7_2_g_android = 2131165571;
        public static int down_arrow_white_android = 2131165572;
        public static int icon_backward_android = 2131165606;
        public static int icon_edit_9_3_android = 2131165614;
        public static int icon_forward_android = 2131165618;
        public static int icon_inf_android_9_player_info = 2131165620;
        public static int icon_inform_8_android = 2131165621;
        public static int icon_loading_android = 2131165626;
        public static int icon_loading_android_my_art = 2131165627;
        public static int icon_menu_9_android = 2131165631;
        public static int icon_save_9_3_android = 2131165636;
        public static int icon_save_9_android = 2131165637;
        public static int icon_signout_android = 2131165638;
        public static int icon_start_player_android = 2131165639;
        public static int icon_stop_player_android = 2131165640;
        public static int icon_tick_9_android = 2131165642;
        public static int icon_view_7_1_android = 2131165644;
        public static int img_7_1_android = 2131165648;
        public static int img_chap_7_4_android = 2131165650;
        public static int img_name_7_3_android = 2131165663;
        public static int main_tap_7_1_android = 2131165722;
        public static int nav1_android = 2131165780;
        public static int nav1_dw_android = 2131165781;
        public static int progress_drawable_seekbar_movie = 2131165823;
        public static int progress_drawable_seekbar_my_art = 2131165824;
        public static int round_8_2_dw_g_android = 2131165825;
        public static int round_8_2_g_android = 2131165826;
        public static int selector_directions_movie = 2131165863;
        public static int selector_finished_education_real = 2131165865;
        public static int selector_menu_movie_end_0 = 2131165877;
        public static int selector_menu_movie_end_1 = 2131165878;
        public static int selector_menu_movie_end_2 = 2131165879;
        public static int selector_menu_movie_end_3 = 2131165880;
        public static int selector_menu_parallax_01 = 2131165881;
        public static int selector_play_movie_btn_ps = 2131165892;
        public static int selector_tab_volume_lecture = 2131165910;
        public static int txt_cha1_7_3_android = 2131165969;
        public static int txt_cha2_7_3_android = 2131165971;
        public static int txt_main_7_1_android = 2131166013;
        public static int txt_name_8_android = 2131166021;
        public static int txt_pername1_7_2_android = 2131166027;
        public static int txt_pername2_7_2_android = 2131166028;
        public static int txt_saving_android = 2131166032;
        public static int up_arrow_white_7_2_g_android = 2131166089;
        public static int up_arrow_white_g_android = 2131166090;
        public static int view_btn_7_1_g_android = 2131166091;

        private drawable() {
        }
    }

    public static final class id {
        public static int app_bar = 2131230805;
        public static int buttonClose = 2131230833;
        public static int collapsing_toolbar = 2131230866;
        public static int discreteScrollView = 2131230917;
        public static int discreteScrollViewChapter = 2131230918;
        public static int frameLayoutCell = 2131230974;
        public static int frameLayoutCollapse2 = 2131230977;
        public static int frameLayoutExpand2 = 2131230980;
        public static int frameLayoutFinishView = 2131230981;
        public static int frameLayoutInfo = 2131230982;
        public static int frameLayoutLoading = 2131230984;
        public static int frameLayoutMainFrame = 2131230985;
        public static int frameLayoutMyArt = 2131230988;
        public static int frameLayoutOverlay = 2131230990;
        public static int frameLayoutProgress = 2131230993;
        public static int frameLayoutReadAbstract = 2131230994;
        public static int frameLayoutRoot = 2131230995;
        public static int frameLayoutStartStudy = 2131230998;
        public static int header_view = 2131231017;
        public static int imageButtonClose = 2131231035;
        public static int imageButtonCloseInfo = 2131231036;
        public static int imageButtonComplete = 2131231037;
        public static int imageButtonInfo = 2131231041;
        public static int imageButtonModify = 2131231043;
        public static int imageButtonMore = 2131231044;
        public static int imageButtonNext = 2131231047;
        public static int imageButtonPlay = 2131231048;
        public static int imageButtonPrev = 2131231049;
        public static int imageButtonSave = 2131231050;
        public static int imageButtonStartRecord = 2131231052;
        public static int imageButtonStopRecord = 2131231053;
        public static int imageViewAbstract = 2131231063;
        public static int imageViewChapterImage = 2131231074;
        public static int imageViewExit = 2131231090;
        public static int imageViewExpand1 = 2131231091;
        public static int imageViewMainPicture = 2131231100;
        public static int imageViewMovie = 2131231106;
        public static int imageViewMyArt = 2131231108;
        public static int imageViewMyArtBackground = 2131231109;
        public static int imageViewNoContents = 2131231112;
        public static int imageViewStartStudy = 2131231124;
        public static int imageViewTitle = 2131231133;
        public static int imageViewToolBarBg = 2131231136;
        public static int layoutCellMyArt1 = 2131231161;
        public static int layoutCellMyArt2 = 2131231162;
        public static int layoutCellMyArt3 = 2131231163;
        public static int layoutCellMyArt4 = 2131231164;
        public static int layoutCellMyArt5 = 2131231165;
        public static int layoutCellMyArt6 = 2131231166;
        public static int linearLayoutAbstract = 2131231213;
        public static int linearLayoutBottom = 2131231219;
        public static int linearLayoutChapterInfo = 2131231226;
        public static int linearLayoutCnt = 2131231229;
        public static int linearLayoutExpand2 = 2131231235;
        public static int linearLayoutInfo = 2131231239;
        public static int linearLayoutStudyMenu = 2131231261;
        public static int recycleViewLecture = 2131231392;
        public static int recyclerViewDirection = 2131231404;
        public static int recyclerViewVolumeList = 2131231425;
        public static int relativeLayoutAppbar = 2131231428;
        public static int relativeLayoutLoading = 2131231444;
        public static int seekbarDuration = 2131231517;
        public static int seekbarProgress = 2131231518;
        public static int surfaceView = 2131231562;
        public static int textViewChapter = 2131231602;
        public static int textViewChapterName = 2131231603;
        public static int textViewCnt = 2131231604;
        public static int textViewCurrentDuration = 2131231609;
        public static int textViewDirectionText = 2131231614;
        public static int textViewInfo = 2131231627;
        public static int textViewLectureTitle = 2131231633;
        public static int textViewMax = 2131231638;
        public static int textViewMaxDuration = 2131231639;
        public static int textViewMyArt = 2131231645;
        public static int textViewProgress = 2131231665;
        public static int textViewStartAbstact = 2131231684;
        public static int textViewStartStudy = 2131231686;
        public static int textViewTitle = 2131231702;
        public static int textViewTitle2 = 2131231703;
        public static int textViewVideoImageStudyRate = 2131231713;
        public static int textViewVideoStudyRate = 2131231715;
        public static int toolbar = 2131231740;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_lecture_detail = 2131427380;
        public static int activity_lecture_movie = 2131427381;
        public static int activity_my_art = 2131427385;
        public static int activity_my_art_confirm = 2131427386;
        public static int adapter_cell_directions = 2131427411;
        public static int adapter_cell_lecture_chapter = 2131427422;
        public static int adapter_cell_lecture_volume = 2131427423;
        public static int adapter_lecture_chapter2 = 2131427430;
        public static int adapter_lecture_main2 = 2131427431;
        public static int adapter_lecture_main_cell = 2131427432;
        public static int adapter_lecture_volume2 = 2131427433;
        public static int fragment_lecture_main = 2131427500;
        public static int fragment_lecture_main2 = 2131427501;
        public static int fragment_lecture_main3 = 2131427502;
        public static int layout_cell_my_art = 2131427517;

        private layout() {
        }
    }

    public static final class raw {
        public static int silence_2 = 2131689474;
        public static int silence_5 = 2131689475;
        public static int void_audio_2 = 2131689476;

        private raw() {
        }
    }
}
