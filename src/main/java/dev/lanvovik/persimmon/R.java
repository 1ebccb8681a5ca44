package dev.lanvovik.persimmon;

public final class R {
    private R() {
    }

    public static final class color {
        public static int colorPrimary = 2131034161;
        public static int iconBackground = 2131034221;
        public static int splashscreen_background = 2131035063;

        private color() {
        }
    }

    public static final class drawable {
        public static int __node_modules_pnpm_exporouter57023_0b1f1c2884d80e685a2e8c250be7ac78_node_modules_exporouter_assets_arrow_down = 2131165224;
        public static int __node_modules_pnpm_exporouter57023_0b1f1c2884d80e685a2e8c250be7ac78_node_modules_exporouter_assets_arrow_right = 2131165225;
        public static int __node_modules_pnpm_exporouter57023_0b1f1c2884d80e685a2e8c250be7ac78_node_modules_exporouter_assets_checkmark = 2131165226;
        public static int __node_modules_pnpm_exporouter57023_0b1f1c2884d80e685a2e8c250be7ac78_node_modules_exporouter_assets_error = 2131165227;
        public static int __node_modules_pnpm_exporouter57023_0b1f1c2884d80e685a2e8c250be7ac78_node_modules_exporouter_assets_file = 2131165228;
        public static int __node_modules_pnpm_exporouter57023_0b1f1c2884d80e685a2e8c250be7ac78_node_modules_exporouter_assets_forward = 2131165229;
        public static int __node_modules_pnpm_exporouter57023_0b1f1c2884d80e685a2e8c250be7ac78_node_modules_exporouter_assets_pkg = 2131165230;
        public static int __node_modules_pnpm_exporouter57023_0b1f1c2884d80e685a2e8c250be7ac78_node_modules_exporouter_assets_reactnavigation_elements_backicon = 2131165231;
        public static int __node_modules_pnpm_exporouter57023_0b1f1c2884d80e685a2e8c250be7ac78_node_modules_exporouter_assets_reactnavigation_elements_backiconmask = 2131165232;
        public static int __node_modules_pnpm_exporouter57023_0b1f1c2884d80e685a2e8c250be7ac78_node_modules_exporouter_assets_reactnavigation_elements_clearicon = 2131165233;
        public static int __node_modules_pnpm_exporouter57023_0b1f1c2884d80e685a2e8c250be7ac78_node_modules_exporouter_assets_reactnavigation_elements_closeicon = 2131165234;
        public static int __node_modules_pnpm_exporouter57023_0b1f1c2884d80e685a2e8c250be7ac78_node_modules_exporouter_assets_reactnavigation_elements_searchicon = 2131165235;
        public static int __node_modules_pnpm_exporouter57023_0b1f1c2884d80e685a2e8c250be7ac78_node_modules_exporouter_assets_sitemap = 2131165236;
        public static int __node_modules_pnpm_exporouter57023_0b1f1c2884d80e685a2e8c250be7ac78_node_modules_exporouter_assets_unmatched = 2131165237;
        public static int __node_modules_pnpm_expoui57020_patch_hashed22baddb473addb9917ee978f81fd46ddb4b02580c63f520d340dca842_8d67033e588b5c362e78fa98a8b4cfbf_node_modules_expo_ui_assets_keyboard_arrow_down = 2131165238;
        public static int ic_launcher_background = 2131165369;
        public static int rn_edit_text_material = 2131165460;
        public static int splashscreen_logo = 2131165462;
        public static int src_assets_icons_add = 2131165463;
        public static int src_assets_icons_back = 2131165464;
        public static int src_assets_icons_check = 2131165465;
        public static int src_assets_icons_chevron_down = 2131165466;
        public static int src_assets_icons_chevron_right = 2131165467;
        public static int src_assets_icons_close = 2131165468;
        public static int src_assets_icons_cloud = 2131165469;
        public static int src_assets_icons_more = 2131165470;
        public static int src_assets_icons_reset = 2131165471;
        public static int src_assets_icons_search = 2131165472;
        public static int src_assets_icons_settings = 2131165473;
        public static int src_assets_icons_sort = 2131165474;
        public static int src_assets_icons_sync = 2131165475;
        public static int src_assets_icons_toc = 2131165476;
        public static int src_assets_icons_tuning = 2131165477;
        public static int src_assets_icons_typography = 2131165478;

        private drawable() {
        }
    }

    public static final class integer {
        public static int react_native_dev_server_port = 2131296328;

        private integer() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_background = 2131558401;
        public static int ic_launcher_foreground = 2131558402;
        public static int ic_launcher_monochrome = 2131558403;
        public static int ic_launcher_round = 2131558404;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int __node_modules_pnpm_expogooglefontsmaterialsymbols0441_node_modules_expogooglefonts_materialsymbols_400regular_materialsymbols_400regular = 2131689472;
        public static int __node_modules_pnpm_expogooglefontsnotosansmath042_node_modules_expogooglefonts_notosansmath_400regular_notosansmath_400regular = 2131689473;
        public static int __node_modules_pnpm_expogooglefontsnotosanssc043_node_modules_expogooglefonts_notosanssc_400regular_notosanssc_400regular = 2131689474;
        public static int __node_modules_pnpm_expogooglefontsnotoserifsc043_node_modules_expogooglefonts_notoserifsc_400regular_notoserifsc_400regular = 2131689475;
        public static int keep = 2131689476;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131755041;
        public static int expo_system_ui_user_interface_style = 2131755122;
        public static int react_native_dev_server_ip = 2131755331;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131820557;
        public static int Theme_App_SplashScreen = 2131821157;

        private style() {
        }
    }

    public static final class xml {
        public static int locales_config = 2131951617;

        private xml() {
        }
    }
}
