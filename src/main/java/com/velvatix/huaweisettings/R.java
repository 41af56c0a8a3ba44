package com.velvatix.huaweisettings;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int action_settings=0x7f090000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_copyright=0x7f060019;
        public static final int app_name=0x7f060000;
        public static final int app_ver=0x7f060018;
        public static final int camera_mute_summary=0x7f06001a;
        public static final int camera_mute_title=0x7f06001b;
        public static final int disable_nav=0x7f06001d;
        public static final int enable_nav=0x7f06001c;
        public static final int enter_projectmenu=0x7f060024;
        public static final int enter_schedule_power_settings=0x7f060008;
        public static final int enter_stock_settings=0x7f060006;
        public static final int gf_title=0x7f060003;
        public static final int google=0x7f060012;
        public static final int google_summary=0x7f060013;
        public static final int googlefw_summary=0x7f06001e;
        public static final int hello_world=0x7f060002;
        public static final int install_gf_summary=0x7f060005;
        public static final int lite_summary=0x7f06000d;
        public static final int lite_title=0x7f06000c;
        public static final int miui=0x7f06000e;
        public static final int miui_summary=0x7f06000f;
        public static final int navigation=0x7f06001f;
        public static final int network=0x7f060014;
        public static final int network_summary=0x7f060015;
        public static final int other=0x7f060016;
        public static final int other_summary=0x7f060017;
        public static final int power_saving_on_summary=0x7f060022;
        public static final int power_saving_on_title=0x7f060021;
        public static final int preference_general_title=0x7f06000a;
        public static final int preferences_appinfo_title=0x7f06000b;
        public static final int project_menu=0x7f060023;
        public static final int reboot_toast=0x7f060020;
        public static final int ringtone=0x7f060010;
        public static final int ringtone_summary=0x7f060011;
        public static final int schedule_power_settings=0x7f060009;
        public static final int stock_settings=0x7f060007;
        public static final int unstall_gf_summary=0x7f060004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
    public static final class xml {
        public static final int activity_huawei_settings=0x7f040000;
        public static final int lite_apps_atx=0x7f040001;
    }
}
