package mars.nomad.com.m9_commongallery;

public final class R {
    private R() {}
    public static final class drawable {
        public static int btn_mv_play_android = 2131165392;
        public static int img_video_play = 2131165678;
        public static int p0_img_camera_default_android = 2131165810;
        public static int p0_img_camera_take_photo_android = 2131165811;

        private drawable() {}
    }

    public static final class id {
        public static int PhotoViewImage = 2131230727;
        public static int activity_picture_album = 2131230792;
        public static int imageButtonBack = 2131231032;
        public static int imageViewCheckBox = 2131231075;
        public static int imageViewPicture = 2131231115;
        public static int imageViewPlayButton = 2131231117;
        public static int imageViewThumb = 2131231132;
        public static int imageViewTouch = 2131231137;
        public static int linearLayoutClick = 2131231228;
        public static int linearLayoutSend = 2131231256;
        public static int linearLayoutTouch = 2131231267;
        public static int recyclerViewAlbum = 2131231394;
        public static int recyclerViewTotalAlbum = 2131231421;
        public static int relativeLayoutVideo = 2131231472;
        public static int surfaceView = 2131231562;
        public static int textViewCount = 2131231608;
        public static int textViewSend = 2131231681;
        public static int textViewSendCount = 2131231682;
        public static int textViewTitle = 2131231702;

        private id() {}
    }

    public static final class layout {
        public static int activity_common_gallery = 2131427361;
        public static int activity_one_image_viewer = 2131427387;
        public static int activity_one_video_viewer = 2131427389;
        public static int p0_cell_album = 2131427604;
        public static int p0_cell_total_album = 2131427606;

        private layout() {}
    }

    public static final class string {
        public static int app_name = 2131755036;

        private string() {}
    }
}
