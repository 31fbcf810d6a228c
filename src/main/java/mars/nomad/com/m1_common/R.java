package mars.nomad.com.m1_common;

public final class R {
    private R() {}

    public static final class anim {
        public static int slide_in_left = 2130772013;
        public static int slide_in_right = 2130772014;
        public static int slide_out_left = 2130772015;
        public static int slide_out_right = 2130772016;
        private anim() {}
    }

    public static final class drawable {
        public static int ic_launcher_linno = 2131165587;
        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131755036;
        private string() {}
    }

    public static final class style {
        public static int AppThemeInterface = 2131820553;
        private style() {}
    }
}
