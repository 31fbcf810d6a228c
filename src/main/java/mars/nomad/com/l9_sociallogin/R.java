package mars.nomad.com.l9_sociallogin;

/**
 * 공통 소셜 로그인 모듈의 R 클래스
 * 모듈에서 사용하는 string 리소스 ID를 정의
 */
public final class R {

    // 인스턴스 생성 방지
    private R() {}

    public static final class string {
        // 모듈에서 사용
        public static int app_name = 2131755036;        // 앱 이름
        public static int facebook_app_id = 2131755098; // 페이스북 앱 ID

        private string() {}
    }
}
