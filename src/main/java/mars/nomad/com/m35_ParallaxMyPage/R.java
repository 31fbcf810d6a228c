package mars.nomad.com.m35_ParallaxMyPage;

public final class R {
  private R() {}

  public static final class drawable {
    public static int bar_android=2131165322;
    public static int bar_main_android_6_2=2131165323;
    public static int btn_android=2131165355;
    public static int camera_android=2131165513;
    public static int icon1_my_android=2131165600;
    public static int icon2_my_android=2131165603;
    public static int icon3_my_android=2131165604;
    public static int img_profile_android=2131165666;
    public static int main_txt_android_6_2=2131165723;
    public static int nav2_android=2131165782;
    public static int nav2_dw_android=2131165783;
    public static int selector_menu_parallax_02=2131165882;
    public static int shape_seekbar_base_2=2131165917;
    public static int shape_seekbar_base_3=2131165918;
    public static int shape_seekbar_progress_2=2131165920;
    public static int shape_seekbar_progress_3=2131165921;
    public static int txt1_android_6_2=2131165942;
    public static int txt2_android_6_2=2131165943;
    public static int txt_art_6_1_android=2131165956;
    public static int txt_more_android_6_2=2131166018;
    public static int txt_video_6_1_android=2131166082;
    public static int txt_vol1_6_1_android=2131166085;
    public static int txt_vol2_6_1_android=2131166086;
    public static int txt_vol3_6_1_android=2131166087;
    public static int txt_vol4_6_1_android=2131166088;

    private drawable() {}
  }

  public static final class id {
    public static int discreteScrollView=2131230917;
    public static int frameLayoutCell=2131230974;
    public static int imageButtonMore1=2131231045;
    public static int imageButtonMore2=2131231046;
    public static int imageViewContents=2131231080;
    public static int imageViewLectureMainImage=2131231097;
    public static int imageViewNoContents=2131231112;
    public static int imageViewProfile=2131231118;
    public static int lectureLeftVo1=2131231190;
    public static int lectureLeftVo2=2131231191;
    public static int lectureLeftVo3=2131231192;
    public static int lectureLeftVo4=2131231193;
    public static int lectureRightVo1=2131231194;
    public static int lectureRightVo2=2131231195;
    public static int lectureRightVo3=2131231196;
    public static int lectureRightVo4=2131231197;
    public static int linearLayoutBasket=2131231218;
    public static int linearLayoutBuyHistory=2131231223;
    public static int linearLayoutMyLike=2131231242;
    public static int recyclerViewPicture=2131231418;
    public static int recyclerViewVideo=2131231423;
    public static int relativeLayoutProfile=2131231454;
    public static int relativeLayoutTab1=2131231463;
    public static int relativeLayoutTab2=2131231464;
    public static int relativeLayoutTab3=2131231465;
    public static int textViewBasket=2131231596;
    public static int textViewBuyList=2131231599;
    public static int textViewDropOut=2131231617;
    public static int textViewIntro=2131231629;
    public static int textViewLikeCnt=2131231635;
    public static int textViewModifyProfile=2131231642;
    public static int textViewNoContents1=2131231654;
    public static int textViewNoContents2=2131231655;
    public static int textViewPercent=2131231661;
    public static int textViewTab1=2131231693;
    public static int textViewTab2=2131231694;
    public static int textViewTab3=2131231695;
    public static int textViewUserName=2131231710;
    public static int textViewUserType=2131231711;
    public static int textViewVol1=2131231717;
    public static int textViewVol2=2131231718;
    public static int textViewVol3=2131231719;
    public static int textViewVol4=2131231720;
    public static int viewBg=2131231762;
    public static int viewNonProgress=2131231763;
    public static int viewPagerMyPage=2131231772;
    public static int viewProgress=2131231774;

    private id() {}
  }

  public static final class layout {
    public static int adapter_cell_my_page_lecture=2131427425;
    public static int adapter_my_page_gallery=2131427439;
    public static int adapter_pmy_gallery=2131427442;
    public static int fragment_my_info=2131427504;
    public static int fragment_my_page_main=2131427505;
    public static int fragment_my_square=2131427506;
    public static int fragment_study_status=2131427510;
    public static int view_round_corner_seekbar_left_2=2131427621;
    public static int view_round_corner_seekbar_right_2=2131427622;

    private layout() {}
  }

  public static final class string {
    public static int withdraw_text_parallax_1=2131755229;

    private string() {}
  }
}
