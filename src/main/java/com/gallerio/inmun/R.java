package com.gallerio.inmun;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static int buttonGetApiKey = 0x7f080073;
        public static int buttonGnbFinishApi = 0x7f080074;
        public static int buttonOvpKey = 0x7f080076;
        public static int buttonOvpUpload = 0x7f080077;
        public static int buttonSelectVideo = 0x7f08007a;
        public static int textViewApiKey = 0x7f080369;
        public static int textViewOvpKey = 0x7f0803ac;
        public static int textViewVideoPath = 0x7f0803e2;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_push = 0x7f0b003f;
        public static int activity_start = 0x7f0b0042;
        public static int activity_video_upload_tester = 0x7f0b0046;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 0x7f10001c;
        public static int default_web_client_id = 0x7f100052;
        public static int firebase_database_url = 0x7f10005f;
        public static int gcm_defaultSenderId = 0x7f100060;
        public static int google_api_key = 0x7f100061;
        public static int google_app_id = 0x7f100062;
        public static int google_crash_reporting_api_key = 0x7f100063;
        public static int google_storage_bucket = 0x7f100064;
        public static int project_id = 0x7f1000d2;
    }
}
