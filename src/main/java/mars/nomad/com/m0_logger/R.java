package mars.nomad.com.m0_logger;

public final class R {
    private R() {}

    public static final class drawable {
        public static int p0_img_close_white_x_button = 2131165813;
        private drawable() {}
    }

    public static final class id {
        public static int imageViewQuit = 2131231119;
        public static int linearLayoutCell = 2131231225;
        public static int relativeLayoutCell = 2131231433;
        public static int textViewMessage = 2131231641;
        private id() {}
    }

    public static final class layout {
        public static int info_view = 2131427515;
        private layout() {}
    }

    public static final class string {
        public static int app_name = 2131755036;
        private string() {}
    }
}
