package mars.nomad.com.m31_ParallaxInit;

public final class R {

    public static final class attr {
        public static int nsJoinCorrectIcon = 2130903908;
        public static int nsJoinDefaultIcon = 2130903909;
        public static int nsJoinHint = 2130903910;
        public static int nsJoinImeOption = 2130903911;
        public static int nsJoinInputType = 2130903912;
        public static int nsJoinWrongIcon = 2130903913;

        private attr() {
        }
    }

    public static final class drawable {
        public static int bi_android = 2131165327;
        public static int bi_white_android = 2131165328;
        public static int btn_android_search_join = 2131165356;
        public static int btn_fin_2_5_android = 2131165372;
        public static int btn_fin_2_5_dw_android = 2131165373;
        public static int btn_find_3_1_re_android_find_small = 2131165374;
        public static int btn_home_inf_android = 2131165378;
        public static int btn_login_3_1_re_2_android_find_small = 2131165389;
        public static int btn_next_find_android = 2131165394;
        public static int btn_num_fin_android = 2131165395;
        public static int btn_password_android = 2131165397;
        public static int btn_phone_send_android = 2131165400;
        public static int btn_sign_next_2_2_android = 2131165424;
        public static int btn_sign_next_2_2_dw_android = 2131165425;
        public static int btn_sign_prev_2_2_android = 2131165426;
        public static int btn_skip_inf_g_android = 2131165427;
        public static int btn_x_android_join = 2131165444;
        public static int bx1_android_doro = 2131165451;
        public static int bx2_android_jibun = 2131165455;
        public static int bx_3_1_re_android_find_id = 2131165460;
        public static int bx_black_android = 2131165464;
        public static int bx_cha1_inf1_g_android = 2131165467;
        public static int bx_cha2_inf1_g_android = 2131165468;
        public static int bx_create_android = 2131165469;
        public static int bx_create_gnb_android = 2131165470;
        public static int bx_facebook_android = 2131165471;
        public static int bx_gen_android = 2131165473;
        public static int bx_inform2_6_2small_android = 2131165474;
        public static int bx_inform2_android = 2131165475;
        public static int bx_inform_android = 2131165476;
        public static int bx_kakao_android = 2131165477;
        public static int bx_login_input_android = 2131165478;
        public static int bx_stu_dw_android = 2131165492;
        public static int bx_txt_form_19_2_android = 2131165501;
        public static int checkbox_19_2_1_dw_g_android = 2131165516;
        public static int checkbox_19_2_1_g_android = 2131165517;
        public static int checkbx_2_2_android = 2131165518;
        public static int checkbx_2_2_dw_android = 2131165519;
        public static int con_box_inf_android = 2131165563;
        public static int create_box_android = 2131165564;
        public static int form_line_f_m_android = 2131165575;
        public static int form_line_f_m_dw_android = 2131165576;
        public static int icon1_android_nick_name = 2131165597;
        public static int icon1_init_android = 2131165599;
        public static int icon2_android_email_4 = 2131165601;
        public static int icon2_init_android = 2131165602;
        public static int icon_camera_android = 2131165609;
        public static int icon_clapping_android = 2131165613;
        public static int icon_gen_android = 2131165619;
        public static int icon_mail_dw_android = 2131165629;
        public static int icon_mail_wrong_android = 2131165630;
        public static int icon_nick_dw_android = 2131165632;
        public static int icon_nick_wrong_android = 2131165633;
        public static int icon_stu_android = 2131165641;
        public static int img1_inf1_android = 2131165646;
        public static int img2_inf1_notthis_android = 2131165647;
        public static int img_bi_android_find_id_pw = 2131165649;
        public static int img_inf2_android = 2131165654;
        public static int img_lightbulb1_android = 2131165658;
        public static int img_lightbulb2_android = 2131165659;
        public static int img_lightbulb3_android = 2131165660;
        public static int img_lightbulb4_android = 2131165661;
        public static int init_icon1_id_1_android = 2131165679;
        public static int init_icon2_password_android = 2131165680;
        public static int j_1_btn_next_android = 2131165681;
        public static int j_1_btn_next_dw_android = 2131165682;
        public static int j_btn_next_android_new = 2131165683;
        public static int j_btn_next_dw_android = 2131165684;
        public static int j_icon1_android = 2131165685;
        public static int j_icon1_dw_android = 2131165686;
        public static int j_icon1_wrong_android = 2131165687;
        public static int j_icon2_android = 2131165688;
        public static int j_icon2_dw_android = 2131165689;
        public static int j_icon2_wrong_android = 2131165690;
        public static int j_icon3_android = 2131165691;
        public static int j_icon3_dw_android = 2131165692;
        public static int j_icon3_wrong_android = 2131165693;
        public static int j_icon4_android = 2131165694;
        public static int j_icon4_dw_android = 2131165695;
        public static int j_icon4_wrong_android = 2131165696;
        public static int j_icon5_android = 2131165697;
        public static int j_icon5_dw_android = 2131165698;
        public static int j_icon5_wrong_android = 2131165699;
        public static int j_icon_lock_android = 2131165700;
        public static int j_icon_lock_dw_android = 2131165701;
        public static int j_icon_lock_wrong_android = 2131165702;
        public static int line_android = 2131165704;
        public static int login_bg_android = 2131165709;
        public static int login_box_android = 2131165710;
        public static int next_btn_android = 2131165793;
        public static int next_btn_dw_android = 2131165794;
        public static int or_android = 2131165808;
        public static int pre_btn_android = 2131165819;
        public static int round_android = 2131165827;
        public static int round_checked_android = 2131165828;
        public static int round_inf_android = 2131165832;
        public static int round_inf_checked_android = 2131165833;
        public static int round_line_android = 2131165834;
        public static int round_list_inf3_android = 2131165835;
        public static int selector_check_box_agree_join = 2131165853;
        public static int selector_join_gender_female = 2131165871;
        public static int selector_join_gender_line = 2131165872;
        public static int selector_join_gender_male = 2131165873;
        public static int selector_join_progress_selection = 2131165874;
        public static int selector_with_draw_agree = 2131165915;
        public static int txt3_android = 2131165944;
        public static int txt4_android = 2131165945;
        public static int txt_agree_2_5_android = 2131165952;
        public static int txt_agree_login_android = 2131165953;
        public static int txt_cha1_inf1_android = 2131165970;
        public static int txt_cha2_inf1_android = 2131165972;
        public static int txt_con1_inf3_android = 2131165978;
        public static int txt_con2_inf3_android = 2131165979;
        public static int txt_con3_inf3_android = 2131165980;
        public static int txt_con4_inf3_android = 2131165981;
        public static int txt_con_inf1_android = 2131165982;
        public static int txt_con_inf2_1_android = 2131165983;
        public static int txt_con_inf2_2_android = 2131165984;
        public static int txt_con_inf2_3_android = 2131165985;
        public static int txt_con_inf2_4_android = 2131165986;
        public static int txt_con_inf4_android = 2131165987;
        public static int txt_create_android = 2131165991;
        public static int txt_create_gnb_android = 2131165992;
        public static int txt_createac_android = 2131165993;
        public static int txt_f_m_fe_android = 2131166001;
        public static int txt_f_m_fe_dw_android = 2131166002;
        public static int txt_f_m_male_android = 2131166003;
        public static int txt_f_m_male_dw_android = 2131166004;
        public static int txt_gen_android = 2131166005;
        public static int txt_guest_android = 2131166006;
        public static int txt_inform_android_search_addr = 2131166007;
        public static int txt_login_android = 2131166008;
        public static int txt_main_2_5_android = 2131166009;
        public static int txt_main_3_1_android_find_id = 2131166010;
        public static int txt_main_3_1_re2_android_fail = 2131166011;
        public static int txt_main_3_1_re_android_find_re = 2131166012;
        public static int txt_main_inf1_android = 2131166014;
        public static int txt_main_inf2_android = 2131166015;
        public static int txt_main_inf3_android = 2131166016;
        public static int txt_sign_3_1_android_find_id_join = 2131166033;
        public static int txt_start_guest_android = 2131166035;
        public static int txt_stu_android = 2131166036;
        public static int txt_sub_2_5_android = 2131166037;
        public static int txt_sub_3_1_android_find_id = 2131166038;
        public static int txt_sub_3_1_re2_android_fail = 2131166039;
        public static int txt_sub_3_1_re_android_join_c_2 = 2131166040;
        public static int txt_tap1_6_3_3_android = 2131166053;
        public static int txt_tap2_6_3_3_android = 2131166059;
        public static int txt_tap3_6_3_3_android = 2131166066;

        private drawable() {
        }
    }

    public static final class id {
        public static int editTextAddress2 = 2131230936;
        public static int editTextId = 2131230938;
        public static int editTextInput = 2131230939;
        public static int editTextPassword = 2131230941;
        public static int editTextUserId = 2131230945;
        public static int editTextUserPassword = 2131230946;
        public static int frameLayoutMan = 2131230986;
        public static int frameLayoutPicture = 2131230991;
        public static int frameLayoutWomen = 2131231004;
        public static int imageButtonBack = 2131231032;
        public static int imageButtonClose = 2131231035;
        public static int imageButtonDelete = 2131231038;
        public static int imageButtonSkip = 2131231051;
        public static int imageView1 = 2131231057;
        public static int imageView2 = 2131231058;
        public static int imageView3 = 2131231059;
        public static int imageView4 = 2131231060;
        public static int imageView5 = 2131231061;
        public static int imageView7 = 2131231062;
        public static int imageViewBackGround = 2131231067;
        public static int imageViewBg = 2131231071;
        public static int imageViewCamera = 2131231072;
        public static int imageViewDot1 = 2131231083;
        public static int imageViewDot2 = 2131231084;
        public static int imageViewDot3 = 2131231085;
        public static int imageViewDot4 = 2131231086;
        public static int imageViewLine1 = 2131231098;
        public static int imageViewLine4 = 2131231099;
        public static int imageViewNormal = 2131231113;
        public static int imageViewProfile = 2131231118;
        public static int imageViewStatusIcon = 2131231125;
        public static int imageViewStudent = 2131231126;
        public static int imageViewWithDrawTerm = 2131231140;
        public static int layoutBirthday = 2131231159;
        public static int layoutEmail = 2131231170;
        public static int layoutGender = 2131231173;
        public static int layoutNickName = 2131231175;
        public static int layoutPassword = 2131231177;
        public static int layoutPasswordConfirm = 2131231178;
        public static int layoutPhoneAuth = 2131231179;
        public static int layoutPhoneNumber = 2131231180;
        public static int layoutUserId = 2131231182;
        public static int layoutUserName = 2131231183;
        public static int layoutUserParentName = 2131231184;
        public static int linearLayout10 = 2131231205;
        public static int linearLayout3 = 2131231206;
        public static int linearLayout4 = 2131231207;
        public static int linearLayout5 = 2131231208;
        public static int linearLayout6 = 2131231209;
        public static int linearLayout7 = 2131231210;
        public static int linearLayout8 = 2131231211;
        public static int linearLayout9 = 2131231212;
        public static int linearLayoutAgreeChild = 2131231215;
        public static int linearLayoutAgreeTerm = 2131231216;
        public static int linearLayoutBottomBtn = 2131231220;
        public static int linearLayoutButtonGroup = 2131231222;
        public static int linearLayoutCampusSelection = 2131231224;
        public static int linearLayoutCell = 2131231225;
        public static int linearLayoutFindAccount = 2131231237;
        public static int linearLayoutFindIdPhase1 = 2131231238;
        public static int linearLayoutJoin = 2131231240;
        public static int linearLayoutNormal = 2131231243;
        public static int linearLayoutStudent = 2131231260;
        public static int linearLayoutWithDraw1 = 2131231269;
        public static int linearLayoutWithDraw2 = 2131231270;
        public static int recyclerViewIdList = 2131231410;
        public static int recyclerViewSearch = 2131231419;
        public static int relativeLayoutCreateAccount = 2131231436;
        public static int relativeLayoutLogin = 2131231445;
        public static int relativeLayoutNormal = 2131231448;
        public static int relativeLayoutSearch = 2131231458;
        public static int relativeLayoutStartAsGnbAccount = 2131231459;
        public static int relativeLayoutStartAsGuest = 2131231460;
        public static int relativeLayoutStudent = 2131231462;
        public static int textViewAuth = 2131231594;
        public static int textViewAuthTimer = 2131231595;
        public static int textViewConfirm = 2131231607;
        public static int textViewDoro1 = 2131231615;
        public static int textViewDoro2 = 2131231616;
        public static int textViewFindPwPhase2 = 2131231624;
        public static int textViewJibun1 = 2131231630;
        public static int textViewJibun2 = 2131231631;
        public static int textViewLinkToHomePage = 2131231636;
        public static int textViewNeverSeeAgain = 2131231649;
        public static int textViewNext = 2131231650;
        public static int textViewNextPhase1 = 2131231651;
        public static int textViewNextPhase2 = 2131231652;
        public static int textViewNoResult = 2131231656;
        public static int textViewNormalAddress1 = 2131231657;
        public static int textViewNumber = 2131231658;
        public static int textViewPrev = 2131231664;
        public static int textViewSendPhone = 2131231683;
        public static int textViewStudentCampusArea = 2131231689;
        public static int textViewStudentCampusSelect = 2131231690;
        public static int textViewStudentCampusSido = 2131231691;
        public static int textViewTermText = 2131231699;
        public static int textViewTitle = 2131231702;
        public static int textViewTitle4 = 2131231704;
        public static int textViewUserId = 2131231709;
        public static int textViewUserName = 2131231710;
        public static int textViewfindPwPhase1 = 2131231725;
        public static int viewPagerFindId = 2131231766;
        public static int viewPagerJoin = 2131231768;
        public static int viewPagerTutorial = 2131231773;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_change_pw = 2131427360;
        public static int activity_find_id = 2131427374;
        public static int activity_find_pw = 2131427375;
        public static int activity_gnb_join = 2131427377;
        public static int activity_join = 2131427379;
        public static int activity_loading = 2131427382;
        public static int activity_login = 2131427383;
        public static int activity_search_address = 2131427393;
        public static int activity_tutorial = 2131427395;
        public static int activity_withdraw = 2131427399;
        public static int adapter_cell_search_address = 2131427426;
        public static int adapter_find_id_cell = 2131427429;
        public static int fragment_find_id_phase_1 = 2131427490;
        public static int fragment_find_id_phase_2 = 2131427491;
        public static int fragment_find_id_phase_3 = 2131427492;
        public static int fragment_join_progress_1 = 2131427496;
        public static int fragment_join_progress_2 = 2131427497;
        public static int fragment_join_progress_3 = 2131427498;
        public static int fragment_join_progress_4 = 2131427499;
        public static int fragment_tutorial_1 = 2131427511;
        public static int fragment_tutorial_2 = 2131427512;
        public static int fragment_tutorial_3 = 2131427513;
        public static int fragment_tutorial_4 = 2131427514;
        public static int layout_join_input = 2131427521;
        public static int layout_join_input_gender = 2131427522;
        public static int layout_join_input_phone_auth = 2131427523;
        public static int layout_join_input_phone_number = 2131427524;

        private layout() {
        }
    }

    public static final class styleable {
        public static int joinInput_nsJoinCorrectIcon;
        public static int[] joinInput = {2130903908, 2130903909, 2130903910, 2130903911, 2130903912, 2130903913};
        public static int joinInput_nsJoinDefaultIcon = 1;
        public static int joinInput_nsJoinHint = 2;
        public static int joinInput_nsJoinImeOption = 3;
        public static int joinInput_nsJoinInputType = 4;
        public static int joinInput_nsJoinWrongIcon = 5;

        private styleable() {
        }
    }

    private R() {
    }
}
