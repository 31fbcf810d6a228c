package mars.nomad.com.m15_commonwebview;

public final class R {
    private R() {}

    public static final class drawable {
        public static int btn_prev_android_back = 2131165408;
        private drawable() {}
    }

    public static final class id {
        public static int imageButtonBack = 2131231032;
        public static int textViewTitle = 2131231702;
        public static int webView = 2131231785;
        private id() {}
    }

    public static final class layout {
        public static int activity_common_web_view = 2131427362;
        private layout() {}
    }

    public static final class string {
        public static int app_name = 2131755036;
        private string() {}
    }
}
