package mars.nomad.com.l10_videocreator;

public final class R {
    private R() {}

    public static final class layout {
        private layout() {}

        public static int activity_video_creator_tester = 0x7f0b0045;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f10001c;
    }
}
