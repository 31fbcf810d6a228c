package mars.nomad.com.m20_commondialog;

public final class R {
    private R() {
    }

    public static final class id {
        public static int buttonClose = 2131230833;
        public static int buttonNegative = 2131230837;
        public static int buttonPositive = 2131230841;
        public static int editTextInput = 2131230939;
        public static int linearLayoutRoot = 2131231251;
        public static int picker_first = 2131231378;
        public static int picker_second = 2131231379;
        public static int picker_third = 2131231380;
        public static int recyclerViewItems = 2131231411;
        public static int relativeLayoutClose = 2131231434;
        public static int textViewCancel = 2131231600;
        public static int textViewConfirm = 2131231607;
        public static int textViewInputGuide = 2131231628;
        public static int textViewMessage = 2131231641;
        public static int textViewReport = 2131231672;
        public static int textViewTitle = 2131231702;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_date_picker = 2131427473;
        public static int p0_cell_common_list_dialog = 2131427605;
        public static int p0_common_list_dialog = 2131427607;
        public static int p0_common_list_dialog2 = 2131427608;
        public static int p0_common_yes_no_dialog = 2131427609;
        public static int p5_common_input_dialog = 2131427610;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131755036;

        private string() {
        }
    }
}
