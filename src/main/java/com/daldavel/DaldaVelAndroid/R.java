package com.daldavel.DaldaVelAndroid;

public final class R {
    public static final class drawable {
        public static final int alert_dialog_icon = 0x7f020000;
        public static final int webview_close_button = 0x7f020063;
    }
    public static final class string {
        public static final int Cancel = 0x7f0a004b;
        public static final int Enter = 0x7f0a004a;
        public static final int InfoElse = 0x7f0a004d;
        public static final int InfoTel = 0x7f0a004c;
        public static final int device_is_rooted_context = 0x7f0a0051;
        public static final int progress_text = 0x7f0a0049;
        public static final int region_spinner_str = 0x7f0a004e;
        public static final int superuser_context = 0x7f0a0050;
        public static final int util_context = 0x7f0a004f;
        public static final int wrapper_userinput_cancel = 0x7f0a0041;
        public static final int wrapper_userinput_confirm = 0x7f0a0040;
        public static final int wrapper_userinput_textview = 0x7f0a0042;
        public static final int wrapper_utility_exit_type_hacked_message = 0x7f0a0044;
        public static final int wrapper_utility_exit_type_hacked_title = 0x7f0a0043;
        public static final int wrapper_utility_exit_type_rooted_message = 0x7f0a0046;
        public static final int wrapper_utility_exit_type_rooted_title = 0x7f0a0045;
        public static final int wrapper_utility_exit_type_version_invalid_message = 0x7f0a0048;
        public static final int wrapper_utility_exit_type_version_invalid_title = 0x7f0a0047;
    }
}
