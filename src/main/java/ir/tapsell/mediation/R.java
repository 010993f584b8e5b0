package ir.tapsell.mediation;

public final class R {
    public static final class drawable {
        public static int bg_rounded_corners = 2131230852;
        public static int bg_rounded_corners_green = 2131230853;
        public static int bg_rounded_corners_stroke = 2131230854;
        public static int bg_rounded_corners_top = 2131230855;
        public static int logo_gdpr_tapsell = 2131231034;
    }

    public static final class id {
        public static int imgLogo = 2131362690;
        public static int rvContent = 2131362858;
        public static int rvHeader = 2131362859;
        public static int tapsell_native_ad_cta = 2131362946;
        public static int tapsell_native_ad_description = 2131362947;
        public static int tapsell_native_ad_logo = 2131362948;
        public static int tapsell_native_ad_media = 2131362949;
        public static int tapsell_native_ad_sponsored = 2131362950;
        public static int tapsell_native_ad_title = 2131362951;
        public static int tvDescription = 2131363002;
        public static int tvLink = 2131363003;
        public static int tvNo = 2131363004;
        public static int tvTitle = 2131363005;
        public static int tvYes = 2131363006;
    }

    public static final class layout {
        public static int dialog_user_consent = 2131558738;
        public static int native_ad_template = 2131559103;
    }

    public static final class string {
        public static int description_link = 2131886145;
        public static int gdpr_description = 2131886211;
        public static int gdpr_no_see_ads_that_are_less_relevant = 2131886212;
        public static int gdpr_see_more = 2131886213;
        public static int gdpr_title = 2131886214;
        public static int gdpr_yes_continue_to_see_relevant_ads = 2131886215;
        public static int tapsell_string = 2131886341;
    }
}
