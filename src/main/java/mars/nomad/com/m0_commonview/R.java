package mars.nomad.com.m0_commonview;

/**
 * Common View 모듈의 R 클래스
 */
public final class R {

    // private 생성자로 인스턴스 생성 방지
    private R() {}

    /**
     * 스타일 관련 리소스 ID 정의
     */
    public static final class style {
        private style() {}

        public static int background = 2131821666;       // 기본 배경 스타일
        public static int topbar1Bg = 2131821677;        // 상단바1 배경 스타일
        public static int topbar1Text = 2131821678;      // 상단바1 텍스트 스타일
        public static int topbar2Bg = 2131821679;        // 상단바2 배경 스타일
        public static int topbar2Text = 2131821680;      // 상단바2 텍스트 스타일
        public static int topbarBackImageWhite = 2131821681; // 상단바 뒤로가기 이미지 스타일
    }

    /**
     * 레이아웃 관련 리소스 ID 정의
     */
    public static final class layout {
        private layout() {}

        // 공통 뷰 레이아웃 (m0_commonview 모듈)
        public static int adapter_cell_date = 2131427405;                  // 날짜 셀 어댑터
        public static int adapter_cell_month = 2131427424;                 // 월 셀 어댑터
        public static int dialog_calendar_ns = 2131427471;                 // 달력 다이얼로그
        public static int dialog_loading = 2131427476;                     // 로딩 다이얼로그
        public static int dialog_ns_date_picker = 2131427479;              // 날짜 선택 다이얼로그
        public static int empty_recyclerview_layout = 2131427483;          // 빈 리사이클러뷰
        public static int first_loading_view = 2131427484;                 // 첫 로딩 뷰
        public static int layout_calendar = 2131427516;                    // 달력 레이아웃
        public static int layout_main_top_bar = 2131427525;                // 메인 상단바
        public static int loading_view = 2131427529;                       // 로딩 뷰
        public static int p8_tab = 2131427611;                             // P8 탭
        public static int relative_layout_top_bar = 2131427612;            // 상대 레이아웃 상단바
    }

    /**
     * 문자열 관련 리소스 ID 정의
     */
    public static final class string {
        private string() {}

        // 공통 뷰에서 사용하는 문자열 ID
        public static int app_name = 2131755036;        // 앱 이름
    }

    /**
     * 색상 관련 리소스 ID 정의
     */
    public static final class color {
        private color() {}

        public static int colorAccent = 2131034163;              // 강조 색상
        public static int colorAccentBlue = 2131034164;          // 강조 파란색
        public static int colorBg = 2131034165;                  // 배경색
        public static int colorBlack = 2131034166;               // 검은색
        public static int colorBlue = 2131034167;                // 파란색
        public static int colorDefaultButtonBg = 2131034168;     // 기본 버튼 배경
        public static int colorDefaultButtonBgSelect = 2131034169; // 기본 버튼 선택 배경
        public static int colorDimBlack = 2131034170;            // 어두운 검은색
        public static int colorDividerD0D0D0 = 2131034171;       // 구분선 색상
        public static int colorGray = 2131034172;                // 회색
        public static int colorGreen = 2131034173;               // 녹색
        public static int colorLinnoBlack20242D = 2131034174;    // Linno 검은색
        public static int colorLinnoBlack2E3139 = 2131034175;    // Linno 검은색 2
        public static int colorLinnoBlack303030 = 2131034176;    // Linno 검은색 3
        public static int colorLinnoBlack414042 = 2131034177;    // Linno 검은색 4
        public static int colorLinnoBlue0172FF = 2131034178;     // Linno 파란색
        public static int colorLinnoGray2E3139 = 2131034179;     // Linno 회색
        public static int colorLinnoGray373A42 = 2131034180;     // Linno 회색 2
        public static int colorLinnoGray58595B = 2131034181;     // Linno 회색 3
        public static int colorLinnoGrayA3A3A3 = 2131034182;     // Linno 밝은 회색
        public static int colorLinnoGrayA6A6A6 = 2131034183;     // Linno 밝은 회색 2
        public static int colorLinnoGrayA8A7A7 = 2131034184;     // Linno 밝은 회색 3
        public static int colorLinnoGrayA9AAAC = 2131034185;     // Linno 밝은 회색 4
        public static int colorLinnoGrayC6C5C6 = 2131034186;     // Linno 밝은 회색 5
        public static int colorLinnoGrayCFCFCF = 2131034187;     // Linno 밝은 회색 6
        public static int colorLinnoGrayEBECEE = 2131034188;     // Linno 매우 밝은 회색
        public static int colorLinnoGreen00976C = 2131034189;    // Linno 녹색
        public static int colorLinnoPinkFE00C2 = 2131034190;     // Linno 분홍색
        public static int colorLinnoWhiteGrayFAFAFA = 2131034191; // Linno 흰색 회색
        public static int colorPrimary = 2131034205;             // 기본 색상
        public static int colorPrimaryDark = 2131034206;         // 기본 색상 어둡게
        public static int colorRed = 2131034207;                 // 빨간색
        public static int colorStyleTextMain = 2131034208;       // 메인 텍스트 색상
        public static int colorTopBar1Background = 2131034209;   // 상단바1 배경
        public static int colorTopBar1ButtonBackground = 2131034210; // 상단바1 버튼 배경
        public static int colorTopBar1ButtonText = 2131034211;   // 상단바1 버튼 텍스트
        public static int colorTopBar1Text = 2131034212;         // 상단바1 텍스트
        public static int colorTopBar2Background = 2131034213;   // 상단바2 배경
        public static int colorTopBar2ButtonBackground = 2131034214; // 상단바2 버튼 배경
        public static int colorTopBar2ButtonText = 2131034215;   // 상단바2 버튼 텍스트
        public static int colorTopBar2Text = 2131034216;         // 상단바2 텍스트
        public static int colorTopBar3Background = 2131034217;   // 상단바3 배경
        public static int colorTopBar3ButtonBackground = 2131034218; // 상단바3 버튼 배경
        public static int colorTopBar3ButtonText = 2131034219;   // 상단바3 버튼 텍스트
        public static int colorTopBar3Text = 2131034220;         // 상단바3 텍스트
        public static int colorTransparent = 2131034221;         // 투명
        public static int colorWhite = 2131034222;               // 흰색
        public static int sunCycleCold = 2131034942;             // 일일 활동 차가움
        public static int sunCycleWarm = 2131034943;             // 일일 활동 따뜻함
        public static int toggleStyleOffBg = 2131034950;         // 토글 끔 배경
        public static int toggleStyleOnBg = 2131034951;          // 토글 켬 배경
        public static int whiteblack = 2131034954;               // 흰색/검은색 혼합
    }

    /**
     * 드로어블 관련 리소스 ID 정의
     */
    public static final class drawable {
        private drawable() {}

        // 달력 관련
        public static int bx_cal_popup_android = 2131165465;     // 달력 팝업 박스
        public static int cal_round_android = 2131165505;        // 달력 둥근 배경
        public static int cal_txt1_android = 2131165506;         // 달력 텍스트 1
        public static int cal_txt2_android = 2131165507;         // 달력 텍스트 2
        public static int cal_txt3_android = 2131165508;         // 달력 텍스트 3
        public static int cal_txt4_android = 2131165509;         // 달력 텍스트 4
        public static int cal_txt5_android = 2131165510;         // 달력 텍스트 5
        public static int cal_txt6_android = 2131165511;         // 달력 텍스트 6
        public static int cal_txt7_android = 2131165512;         // 달력 텍스트 7
        public static int check_box_blue = 2131165514;           // 체크박스 파란색
        public static int check_box_dw = 2131165515;             // 체크박스 DW
        public static int checked_date_one_android = 2131165520; // 체크된 날짜 하나
        public static int ic_arr_top_android = 2131165582;       // 상단 화살표 아이콘
        public static int img_intro_bean_android = 2131165655;   // 소개 이미지 빈
        public static int img_intro_bg_android = 2131165656;     // 소개 이미지 배경
        public static int img_intro_logo_android = 2131165657;   // 소개 이미지 로고
        public static int img_reverse_triangle_black = 2131165670; // 역삼각형 이미지
        public static int img_round_green_circle = 2131165671;   // 둥근 녹색 원 이미지
        public static int img_top_titte_menu_android = 2131165676; // 상단 제목 메뉴 이미지
        public static int img_top_titte_menu_dw_android = 2131165677; // 상단 제목 메뉴 DW 이미지
        public static int line_divider = 2131165705;             // 구분선
        public static int p0_ic_box_search_non = 2131165809;     // P0 검색 아이콘
        public static int p0_img_close_black_x_button = 2131165812; // P0 닫기 버튼
        public static int p8_img_tap_count_pink = 2131165814;    // P8 탭 카운트 핑크
        public static int popup_cal_btn_android = 2131165818;    // 팝업 캘린더 버튼
        public static int round_ex_thumb = 2131165831;           // 둥근 예시 썸네일
        public static int seek_thumb_disabled = 2131165838;      // 슬라이더 비활성 썸
        public static int seek_thumb_normal = 2131165839;        // 슬라이더 기본 썸
        public static int seek_thumb_pressed = 2131165840;       // 슬라이더 눌림 썸
        public static int selector_blue_check_icon = 2131165846; // 파란 체크 아이콘 선택자
        public static int selector_title_menu = 2131165914;      // 상단 제목 메뉴 선택자
        public static int tx_intro_01_android = 2131165940;      // 소개 텍스트 1
        public static int tx_intro_02_android = 2131165941;      // 소개 텍스트 2
    }

    /**
     * ID 관련 리소스 정의
     */
    public static final class id {
        private id() {}

        // 달력 및 날짜 선택 관련
        public static int datePicker = 2131230895;                // 날짜 선택기
        public static int recyclerViewMonth = 2131231414;         // 월 리사이클러뷰
        public static int relativeLayoutCancel = 2131231432;      // 상대 레이아웃 취소
        public static int relativeLayoutConfirm = 2131231435;     // 상대 레이아웃 확인
        public static int textViewWednesday = 2131231721;         // 수요일 텍스트 보기

        // RecyclerView 및 리스트 관련
        public static int recyclerViewCalendar = 2131231400;      // 달력 리사이클러뷰

        // 기본 UI 요소
        public static int imageViewNewBadge = 2131231111;         // 새 배지 이미지 뷰
        public static int imageViewSelectionDot = 2131231122;     // 선택 점 이미지 뷰
        public static int imageViewTitle = 2131231133;            // 제목 이미지 뷰
        public static int layoutCustomCalendar = 2131231169;      // 커스텀 달력 레이아웃
        public static int linearLayoutEmpty = 2131231231;         // 빈 선형 레이아웃
        public static int recyclerView = 2131231393;              // 리사이클러뷰
        public static int relativeLayoutBack = 2131231431;        // 상대 레이아웃 뒤로가기
        public static int relativeLayoutCell = 2131231433;        // 상대 레이아웃 셀
        public static int relativeLayoutHamburger = 2131231443;   // 상대 레이아웃 햄버거

        // 텍스트 관련
        public static int textViewFriday = 2131231625;            // 금요일 텍스트 보기
        public static int textViewMessage = 2131231641;           // 메시지 텍스트 보기
        public static int textViewMonday = 2131231643;            // 월요일 텍스트 보기
        public static int textViewSaturday = 2131231673;          // 토요일 텍스트 보기
        public static int textViewSelect = 2131231674;            // 선택 텍스트 보기
        public static int textViewSelectedDate = 2131231678;      // 선택된 날짜 텍스트 보기
        public static int textViewSunday = 2131231692;            // 일요일 텍스트 보기
        public static int textViewThursday = 2131231701;          // 목요일 텍스트 보기
        public static int textViewTitle = 2131231702;             // 제목 텍스트 보기
        public static int textViewTuesday = 2131231706;           // 화요일 텍스트 보기
        public static int textViewUnreadCnt = 2131231708;         // 읽지 않은 개수 텍스트 보기
    }

    /**
     * 속성 관련 리소스 ID 정의
     */
    public static final class attr {
        private attr() {}

        // RangeSeekBar 관련 속성들
        public static int absoluteMaxValue = 2130903042;          // 절대 최대값
        public static int absoluteMinValue = 2130903043;          // 절대 최소값
        public static int activateOnDefaultValues = 2130903080;   // 기본값에서 활성화
        public static int activeColor = 2130903081;               // 활성 색상
        public static int alwaysActive = 2130903092;              // 항상 활성
        public static int barHeight = 2130903139;                 // 바 높이
        public static int defaultColor = 2130903427;              // 기본 색상
        public static int internalPadding = 2130903636;           // 내부 패딩
        public static int showLabels = 2130904073;                // 라벨 표시
        public static int singleThumb = 2130904088;               // 단일 썸
        public static int step = 2130904127;                      // 단계
        public static int textAboveThumbsColor = 2130904182;      // 썸 위 텍스트 색상
        public static int thumbDisabled = 2130904251;             // 썸 비활성
        public static int thumbNormal = 2130904256;               // 썸 기본
        public static int thumbPressed = 2130904257;              // 썸 눌림
        public static int thumbShadow = 2130904259;               // 썸 그림자
        public static int thumbShadowBlur = 2130904260;           // 썸 그림자 블러
        public static int thumbShadowColor = 2130904261;          // 썸 그림자 색상
        public static int thumbShadowXOffset = 2130904262;        // 썸 그림자 X 오프셋
        public static int thumbShadowYOffset = 2130904263;        // 썸 그림자 Y 오프셋
        public static int valuesAboveThumbs = 2130904338;         // 썸 위 값들

        // 리스트 메시지 및 상단바 관련 속성들
        public static int nsMessage = 2130903916;                 // NS 메시지
        public static int topBarText = 2130904305;                // 상단바 텍스트
        public static int topBarText2 = 2130904306;               // 상단바 텍스트2
    }

    /**
     * 스타일 속성 배열 및 인덱스 정의
     */
    public static final class styleable {
        private styleable() {}

        // NsRecyclerViewLayout 관련 속성 배열
        public static int[] NsRecyclerViewLayout = {
                2130903916                    // nsMessage
        };

        public static int NsRecyclerViewLayout_nsMessage = 0;  // nsMessage 인덱스

        // RangeSeekBar 커스텀 뷰 관련 속성 배열
        public static int[] RangeSeekBar = {
                2130903042,  // absoluteMaxValue (인덱스: 0)
                2130903043,  // absoluteMinValue (인덱스: 1)
                2130903080,  // activateOnDefaultValues (인덱스: 2)
                2130903081,  // activeColor (인덱스: 3)
                2130903092,  // alwaysActive (인덱스: 4)
                2130903139,  // barHeight (인덱스: 5)
                2130903427,  // defaultColor (인덱스: 6)
                2130903636,  // internalPadding (인덱스: 7)
                2130904073,  // showLabels (인덱스: 8)
                2130904088,  // singleThumb (인덱스: 9)
                2130904127,  // step (인덱스: 10)
                2130904182,  // textAboveThumbsColor (인덱스: 11)
                2130904251,  // thumbDisabled (인덱스: 12)
                2130904256,  // thumbNormal (인덱스: 13)
                2130904257,  // thumbPressed (인덱스: 14)
                2130904259,  // thumbShadow (인덱스: 15)
                2130904260,  // thumbShadowBlur (인덱스: 16)
                2130904261,  // thumbShadowColor (인덱스: 17)
                2130904262,  // thumbShadowXOffset (인덱스: 18)
                2130904263,  // thumbShadowYOffset (인덱스: 19)
                2130904338   // valuesAboveThumbs (인덱스: 20)
        };

        // RangeSeekBar 각 속성에 대한 인덱스 상수
        public static int RangeSeekBar_absoluteMaxValue = 0;        // 절대 최대값
        public static int RangeSeekBar_absoluteMinValue = 1;        // 절대 최소값
        public static int RangeSeekBar_activateOnDefaultValues = 2; // 기본값에서 활성화
        public static int RangeSeekBar_activeColor = 3;             // 활성 색상
        public static int RangeSeekBar_alwaysActive = 4;            // 항상 활성
        public static int RangeSeekBar_barHeight = 5;               // 바 높이
        public static int RangeSeekBar_defaultColor = 6;            // 기본 색상
        public static int RangeSeekBar_internalPadding = 7;         // 내부 패딩
        public static int RangeSeekBar_showLabels = 8;              // 라벨 표시
        public static int RangeSeekBar_singleThumb = 9;             // 단일 썸
        public static int RangeSeekBar_step = 10;                   // 단계
        public static int RangeSeekBar_textAboveThumbsColor = 11;   // 썸 위 텍스트 색상
        public static int RangeSeekBar_thumbDisabled = 12;          // 썸 비활성
        public static int RangeSeekBar_thumbNormal = 13;            // 썸 기본
        public static int RangeSeekBar_thumbPressed = 14;           // 썸 눌림
        public static int RangeSeekBar_thumbShadow = 15;            // 썸 그림자
        public static int RangeSeekBar_thumbShadowBlur = 16;        // 썸 그림자 블러
        public static int RangeSeekBar_thumbShadowColor = 17;       // 썸 그림자 색상
        public static int RangeSeekBar_thumbShadowXOffset = 18;     // 썸 그림자 X 오프셋
        public static int RangeSeekBar_thumbShadowYOffset = 19;     // 썸 그림자 Y 오프셋
        public static int RangeSeekBar_valuesAboveThumbs = 20;      // 썸 위 값들

        // MainTopBar 관련 속성 배열
        public static int[] mainTopBar = {
                2130904305,   // topBarText
        };

        // MainTopBar 각 속성에 대한 인덱스 상수
        public static int mainTopBar_topBarText = 0;               // 상단바 텍스트

        // TopBar 관련 속성 배열
        public static int[] topBar = {
                2130904306,   // topBarText2
        };
        // TopBar 각 속성에 대한 인덱스 상수
        public static int topBar_topBarText2 = 0;
    }

}
