package com.renbetia.apps.maze;

public final class R {

    private R() {
    }

    public static final class color {
        public static int colorAccent = 2131034160;
        public static int colorGreen = 2131034161;
        public static int colorPrimary = 2131034162;
        public static int colorPrimaryDark = 2131034163;
        public static int colorRed = 2131034164;
        public static int gold = 2131034197;
        public static int mazeblue = 2131034212;
        public static int white = 2131034264;

        private color() {
        }
    }

    public static final class drawable {
        public static int foreground_recyclerview_image = 2131165303;
        public static int ic_cancel_button = 2131165306;
        public static int ic_launcher_background = 2131165307;
        public static int icon_check = 2131165311;
        public static int icon_info = 2131165312;
        public static int icon_lock = 2131165313;
        public static int icon_save = 2131165314;
        public static int prankimage0 = 2131165330;
        public static int prankimage1 = 2131165331;
        public static int prankimage2 = 2131165332;
        public static int prankimage3 = 2131165333;
        public static int prankimage4 = 2131165334;
        public static int prankimage5 = 2131165335;
        public static int prankimage6 = 2131165336;
        public static int rounded_button = 2131165337;

        private drawable() {
        }
    }

    public static final class id {
        public static int advertising_container = 2131230782;
        public static int autoSoundCheckBox = 2131230788;
        public static int buttonSave = 2131230799;
        public static int buttonUnlock = 2131230800;
        public static int checkBox = 2131230806;
        public static int checkBox2 = 2131230807;
        public static int checkBox3 = 2131230808;
        public static int clickContainer = 2131230811;
        public static int contentContainer = 2131230817;
        public static int content_container = 2131230819;
        public static int dialog_scrollview = 2131230832;
        public static int iconCheck = 2131230857;
        public static int image = 2131230861;
        public static int imageRecyclerView = 2131230862;
        public static int imagesTitle = 2131230863;
        public static int levelToStartTitle = 2131230872;
        public static int lockContainer = 2131230878;
        public static int lockIcon = 2131230879;
        public static int lockText = 2131230880;
        public static int radioButton1 = 2131230907;
        public static int radioButton2 = 2131230908;
        public static int radioButton3 = 2131230909;
        public static int radioButtonGroup = 2131230910;
        public static int recyclerview = 2131230911;
        public static int scrollView = 2131230922;
        public static int settingsViewPager = 2131230936;
        public static int soundTitle = 2131230946;
        public static int tabLayout = 2131230960;
        public static int textViewMenuEnabled = 2131230980;
        public static int textViewTitleDialog = 2131230981;
        public static int videoLoadingProgressBar = 2131231002;
        public static int wholeView = 2131231005;

        private id() {
        }
    }

    public static final class layout {
        public static int general_settings_fragment_view = 2131427374;
        public static int image_item_view = 2131427375;
        public static int main_layout = 2131427376;
        public static int premium_settings_fragment = 2131427394;
        public static int settings_dialog = 2131427398;
        public static int settings_dialog_view = 2131427399;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_foreground = 2131492865;
        public static int ic_launcher_round = 2131492866;

        private mipmap() {
        }
    }

    public static final class string {
        public static int admob_app_id = 2131623975;
        public static int admob_rewarded_video_test_ad_id = 2131623976;
        public static int app_name = 2131623978;
        public static int auto_volume_dialog_accept_button_text = 2131623980;
        public static int auto_volume_dialog_decline_button_text = 2131623981;
        public static int auto_volume_dialog_text = 2131624072;
        public static int auto_volume_dialog_title_ext = 2131624073;
        public static int com_crashlytics_android_build_id = 2131623985;
        public static int default_web_client_id = 2131624005;
        public static int dialog__text_menu_not_enabled = 2131624006;
        public static int dialog_button_exit = 2131624007;
        public static int dialog_button_ok = 2131624008;
        public static int dialog_button_text = 2131624009;
        public static int dialog_checkbox1_text = 2131624010;
        public static int dialog_checkbox2_text = 2131624011;
        public static int dialog_checkbox3_text = 2131624012;
        public static int dialog_message = 2131624013;
        public static int dialog_page_title_1 = 2131624014;
        public static int dialog_page_title_2 = 2131624015;
        public static int dialog_setting_text = 2131624016;
        public static int dialog_title = 2131624017;
        public static int firebase_database_url = 2131624023;
        public static int gcm_defaultSenderId = 2131624024;
        public static int google_api_key = 2131624025;
        public static int google_app_id = 2131624026;
        public static int google_crash_reporting_api_key = 2131624027;
        public static int google_storage_bucket = 2131624028;
        public static int menu_title = 2131624030;
        public static int premium_setting_button_unlock_text = 2131624050;
        public static int premium_settings_prosa_text = 2131624051;
        public static int premium_settings_toast_video_canceled = 2131624052;
        public static int premium_settings_video_loading_toast = 2131624053;
        public static int project_id = 2131624054;
        public static int settings_checkbox_text_auto_sound_control = 2131624063;
        public static int settings_end_screen_image_title = 2131624064;
        public static int settings_level_to_start_title = 2131624065;
        public static int settings_tab_layout_title_general = 2131624066;
        public static int settings_tab_layout_title_premium = 2131624067;
        public static int startapp_app_id = 2131624068;
        public static int startapp_dev_id = 2131624069;
        public static int unity_ad_id = 2131624071;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131689478;

        private style() {
        }
    }
}
