package com.lorvivan.routine;

public final class R {
    public static final class color {
        public static int ic_launcher_background = 2131099807;
    }

    public static final class drawable {
        public static int base = 2131230851;
        public static int circle_shape = 2131230865;
        public static int crown_premium = 2131230885;
        public static int ic_checkbox_checked = 2131231010;
        public static int ic_checkbox_unchecked = 2131231011;
        public static int ic_launcher_foreground = 2131231016;
        public static int launch_background = 2131231032;
        public static int logo = 2131231033;
        public static int tasks_widget_preview_image = 2131231108;
        public static int widget_background = 2131231112;
        public static int widget_item_background = 2131231113;
    }

    public static final class font {
        public static int iranyekan = 2131296257;
        public static int iranyekan_black = 2131296258;
        public static int iranyekan_bold = 2131296259;
        public static int iranyekan_medium = 2131296260;
    }

    public static final class xml {
        public static int tasks_widget_info = 2132082691;
    }

    public static final class raw {
        public static int clock_alarm = 2131820544;
        public static int favorite = 2131820545;
        public static int keep = 2131820548;
        public static int message = 2131820549;
        public static int task = 2131820550;
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
    }

    public static final class layout {
        public static int tasks_widget_layout = 2131559700;
        public static int widget_task_item = 2131559701;
    }

    public static final class id {
        public static int item_bg_image = 2131362699;
        public static int item_checkbox = 2131362700;
        public static int item_priority_strip = 2131362701;
        public static int item_title = 2131362702;
        public static int widget_date_text = 2131363026;
        public static int widget_empty_view = 2131363027;
        public static int widget_header = 2131363028;
        public static int widget_list = 2131363029;
        public static int widget_list_container = 2131363030;
        public static int widget_premium_container = 2131363031;
        public static int widget_premium_image = 2131363032;
        public static int widget_premium_message = 2131363033;
        public static int widget_premium_title = 2131363034;
        public static int widget_title_text = 2131363035;
    }

    public static final class style {
        public static int LaunchTheme = 2131951970;
        public static int NormalTheme = 2131951991;
    }

    public static final class string {
        public static int gcm_defaultSenderId = 2131886210;
        public static int google_api_key = 2131886219;
        public static int google_app_id = 2131886220;
        public static int google_crash_reporting_api_key = 2131886221;
        public static int google_storage_bucket = 2131886222;
        public static int project_id = 2131886331;
    }
}
