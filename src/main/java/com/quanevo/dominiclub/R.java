package com.quanevo.dominiclub;

public final class R {
    private R() {
    }

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 2130903046;
        public static int com_google_android_gms_fonts_certs_dev = 2130903047;
        public static int com_google_android_gms_fonts_certs_prod = 2130903048;
        public static int preloaded_fonts = 2130903049;

        private array() {
        }
    }

    public static final class bool {
        public static int portrait_only = 2131034118;
        public static int sign_in_email_enabled = 2131034119;
        public static int sign_in_facebook_enabled = 2131034120;
        public static int sign_in_google_enabled = 2131034121;
        public static int the_service_is_down_for_maintance = 2131034122;

        private bool() {
        }
    }

    public static final class drawable {
        public static int ic_close_btn = 2131231128;
        public static int ic_help_btn = 2131231130;
        public static int ic_icon_coins = 2131231131;
        public static int ic_icon_coins_and_crystals = 2131231132;
        public static int ic_icon_on_any_device = 2131231133;
        public static int ic_reg_window = 2131231149;
        public static int ic_sign_in_btn = 2131231152;
        public static int layout_bg = 2131231179;

        private drawable() {
        }
    }

    public static final class font {
        public static int roboto_black = 2131296272;
        public static int roboto_bold = 2131296273;
        public static int roboto_medium = 2131296277;
        public static int roboto_mono_bold = 2131296279;

        private font() {
        }
    }

    public static final class id {
        public static int closeBtn = 2131362066;
        public static int clubBenefitsView = 2131362070;
        public static int connectNowRect = 2131362090;
        public static int connectNowTV = 2131362091;
        public static int contactSupportTV = 2131362093;
        public static int dominiClubTV = 2131362169;
        public static int inviteFriendBtn = 2131362366;
        public static int loginBtn = 2131362415;
        public static int mainLayout = 2131362421;
        public static int pos1IV = 2131362799;
        public static int pos1TV = 2131362800;
        public static int pos2IV = 2131362801;
        public static int pos2TV = 2131362802;
        public static int pos3IV = 2131362803;
        public static int pos3TV = 2131362804;
        public static int privacyPoliciyTV = 2131362811;
        public static int progressBar = 2131362815;
        public static int statusMessage = 2131363471;
        public static int yourIdTV = 2131363614;

        private id() {
        }
    }

    public static final class integer {
        public static int time_between_checks_ms = 2131427417;

        private integer() {
        }
    }

    public static final class layout {
        public static int dominiclub_activity_main = 2131558498;

        private layout() {
        }
    }

    public static final class raw {
        public static int google_services = 2131886088;

        private raw() {
        }
    }

    public static final class string {
        public static int dynamic_links_url_prefix = 2131952155;
        public static int facebook_application_id = 2131952172;
        public static int fb_login_protocol_scheme = 2131952178;
        public static int token_available_on_any_device = 2131952787;
        public static int token_build = 2131952788;
        public static int token_close_window = 2131952789;
        public static int token_connect_and_enjoy = 2131952790;
        public static int token_email_question = 2131952791;
        public static int token_get_coins_for_registration = 2131952792;
        public static int token_invite_friend = 2131952793;
        public static int token_invite_friend_error = 2131952794;
        public static int token_invite_friend_msg = 2131952795;
        public static int token_library_version = 2131952796;
        public static int token_login = 2131952797;
        public static int token_logout = 2131952798;
        public static int token_no_email_client = 2131952799;
        public static int token_privacy_policy = 2131952800;
        public static int token_privacy_url = 2131952801;
        public static int token_support = 2131952803;
        public static int token_support_email = 2131952804;
        public static int token_support_subject = 2131952805;
        public static int token_total_coins = 2131952806;
        public static int token_use_coins_and_crystals = 2131952807;
        public static int token_your_id = 2131952808;

        private string() {
        }
    }
}
