package com.zoho.desk.image.svg;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int coordinatorLayoutStyle = 2130968980;
        public static int font = 2130969186;
        public static int fontProviderAuthority = 2130969188;
        public static int fontProviderCerts = 2130969189;
        public static int fontProviderFetchStrategy = 2130969190;
        public static int fontProviderFetchTimeout = 2130969191;
        public static int fontProviderPackage = 2130969192;
        public static int fontProviderQuery = 2130969193;
        public static int fontStyle = 2130969195;
        public static int fontWeight = 2130969197;
        public static int keylines = 2130969296;
        public static int layout_anchor = 2130969314;
        public static int layout_anchorGravity = 2130969315;
        public static int layout_behavior = 2130969316;
        public static int layout_dodgeInsetEdges = 2130969365;
        public static int layout_insetEdge = 2130969375;
        public static int layout_keyline = 2130969376;
        public static int statusBarBackground = 2130970021;

        private attr() {
        }
    }

    public static final class bool {
        public static int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100644;
        public static int notification_icon_bg_color = 2131100645;
        public static int ripple_material_light = 2131101022;
        public static int secondary_text_default_material_light = 2131101026;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165341;
        public static int compat_button_inset_vertical_material = 2131165342;
        public static int compat_button_padding_horizontal_material = 2131165343;
        public static int compat_button_padding_vertical_material = 2131165344;
        public static int compat_control_corner_material = 2131165345;
        public static int notification_action_icon_size = 2131166324;
        public static int notification_action_text_size = 2131166325;
        public static int notification_big_circle_margin = 2131166326;
        public static int notification_content_margin_start = 2131166327;
        public static int notification_large_icon_height = 2131166328;
        public static int notification_large_icon_width = 2131166329;
        public static int notification_main_column_padding_top = 2131166330;
        public static int notification_media_narrow_margin = 2131166331;
        public static int notification_right_icon_size = 2131166332;
        public static int notification_right_side_padding_top = 2131166333;
        public static int notification_small_icon_background_padding = 2131166334;
        public static int notification_small_icon_size_as_large = 2131166335;
        public static int notification_subtext_size = 2131166336;
        public static int notification_top_pad = 2131166337;
        public static int notification_top_pad_large_text = 2131166338;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231499;
        public static int notification_bg = 2131231500;
        public static int notification_bg_low = 2131231501;
        public static int notification_bg_low_normal = 2131231502;
        public static int notification_bg_low_pressed = 2131231503;
        public static int notification_bg_normal = 2131231504;
        public static int notification_bg_normal_pressed = 2131231505;
        public static int notification_icon_background = 2131231506;
        public static int notification_template_icon_bg = 2131231508;
        public static int notification_template_icon_low_bg = 2131231509;
        public static int notification_tile_bg = 2131231510;
        public static int notify_panel_notification_icon_bg = 2131231511;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 2131361856;
        public static int action_divider = 2131361858;
        public static int action_image = 2131361859;
        public static int action_text = 2131361867;
        public static int actions = 2131361868;
        public static int async = 2131361970;
        public static int blocking = 2131361999;
        public static int bottom = 2131362004;
        public static int chronometer = 2131362058;
        public static int end = 2131362206;
        public static int forever = 2131362251;
        public static int glide_custom_view_target_tag = 2131362262;
        public static int icon = 2131362330;
        public static int icon_group = 2131362331;
        public static int info = 2131362352;
        public static int italic = 2131362368;
        public static int left = 2131362395;
        public static int line1 = 2131362402;
        public static int line3 = 2131362403;
        public static int none = 2131362723;
        public static int normal = 2131362724;
        public static int notification_background = 2131362727;
        public static int notification_main_column = 2131362728;
        public static int notification_main_column_container = 2131362729;
        public static int right = 2131362855;
        public static int right_icon = 2131362857;
        public static int right_side = 2131362859;
        public static int start = 2131363464;
        public static int tag_transition_group = 2131363495;
        public static int text = 2131363501;
        public static int text2 = 2131363502;
        public static int time = 2131363522;
        public static int title = 2131363530;
        public static int top = 2131363540;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427416;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131558695;
        public static int notification_action_tombstone = 2131558696;
        public static int notification_template_custom_big = 2131558703;
        public static int notification_template_icon_group = 2131558704;
        public static int notification_template_part_chronometer = 2131558708;
        public static int notification_template_part_time = 2131558709;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131952774;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017923;
        public static int TextAppearance_Compat_Notification_Info = 2132017924;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017926;
        public static int TextAppearance_Compat_Notification_Time = 2132017929;
        public static int TextAppearance_Compat_Notification_Title = 2132017931;
        public static int Widget_Compat_NotificationActionContainer = 2132018308;
        public static int Widget_Compat_NotificationActionText = 2132018309;
        public static int Widget_Support_CoordinatorLayout = 2132018626;

        private style() {
        }
    }

    public static final class styleable {
        public static int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static int CoordinatorLayout_Layout_layout_anchor = 1;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static int CoordinatorLayout_Layout_layout_behavior = 3;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static int CoordinatorLayout_Layout_layout_keyline = 6;
        public static int CoordinatorLayout_keylines = 0;
        public static int CoordinatorLayout_statusBarBackground = 1;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int FontFamily_fontProviderSystemFontFamily = 6;
        public static int[] CoordinatorLayout = {R.attr.keylines, R.attr.statusBarBackground};
        public static int[] CoordinatorLayout_Layout = {
                android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity,
                R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge,
                R.attr.layout_keyline
        };
        public static int[] FontFamily = {
                R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy,
                R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery,
                2130969194
        };
        public static int[] FontFamilyFont = {
                android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex,
                android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, 2130969196,
                R.attr.fontWeight, 2130970236
        };

        private styleable() {
        }
    }
}
