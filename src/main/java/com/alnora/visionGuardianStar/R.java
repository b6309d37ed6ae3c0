package com.alnora.visionGuardianStar;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int slide_in_bottom = 2130772012;
        public static int slide_out_bottom = 2130772013;
    }

    public static final class array {
        private array() {}

        public static int time_spinner_titles = 2130903040;
    }

    public static final class attr {
        private attr() {}

        public static int cardContentText = 2130968741;
        public static int cardIcon = 2130968745;
        public static int cardTitleText = 2130968748;
        public static int circleColor = 2130968799;
        public static int progressColor = 2130969544;
        public static int right_img = 2130969571;
        public static int strokeWidth = 2130969681;
        public static int title_text = 2130969848;
    }

    public static final class color {
        private color() {}

        public static int abc_decor_view_status_guard = 2131099653;
        public static int abc_decor_view_status_guard_light = 2131099654;
        public static int abc_search_url_text_normal = 2131099662;
        public static int abc_search_url_text_pressed = 2131099663;
        public static int abc_search_url_text_selected = 2131099664;
        public static int accent_material_dark = 2131099673;
        public static int accent_material_light = 2131099674;
        public static int activity_bg = 2131099675;
        public static int androidx_core_ripple_material_light = 2131099676;
        public static int androidx_core_secondary_text_default_material_light = 2131099677;
        public static int background_floating_material_dark = 2131099678;
        public static int background_floating_material_light = 2131099679;
        public static int background_material_dark = 2131099680;
        public static int background_material_light = 2131099681;
        public static int black = 2131099682;
        public static int bluetext = 2131099683;
        public static int bright_foreground_disabled_material_dark = 2131099684;
        public static int bright_foreground_disabled_material_light = 2131099685;
        public static int bright_foreground_inverse_material_dark = 2131099686;
        public static int bright_foreground_inverse_material_light = 2131099687;
        public static int bright_foreground_material_dark = 2131099688;
        public static int bright_foreground_material_light = 2131099689;
        public static int button_material_dark = 2131099690;
        public static int button_material_light = 2131099691;
        public static int card_color = 2131099694;
        public static int cardview_dark_background = 2131099695;
        public static int cardview_light_background = 2131099696;
        public static int cardview_shadow_end_color = 2131099697;
        public static int cardview_shadow_start_color = 2131099698;
        public static int circle_color = 2131099699;
        public static int colorAccent = 2131099700;
        public static int colorAccentHalf = 2131099701;
        public static int colorAccentQuarter = 2131099702;
        public static int colorControlActivated = 2131099703;
        public static int colorControlActivatedHalf = 2131099704;
        public static int colorControlNormal = 2131099705;
        public static int colorControlNormalHalf = 2131099706;
        public static int colorPrimaryHalf = 2131099707;
        public static int colorPrimaryQuarter = 2131099708;
        public static int colorSwitchThumbNormal = 2131099709;
        public static int color_item_normal = 2131099710;
        public static int color_item_press = 2131099711;
        public static int dark_card_background = 2131099712;
        public static int dark_color = 2131099713;
        public static int design_bottom_navigation_shadow_color = 2131099714;
        public static int design_dark_default_color_background = 2131099716;
        public static int design_dark_default_color_error = 2131099717;
        public static int design_dark_default_color_on_background = 2131099718;
        public static int design_dark_default_color_on_error = 2131099719;
        public static int design_dark_default_color_on_primary = 2131099720;
        public static int design_dark_default_color_on_secondary = 2131099721;
        public static int design_dark_default_color_on_surface = 2131099722;
        public static int design_dark_default_color_primary = 2131099723;
        public static int design_dark_default_color_primary_dark = 2131099724;
        public static int design_dark_default_color_primary_variant = 2131099725;
        public static int design_dark_default_color_secondary = 2131099726;
        public static int design_dark_default_color_secondary_variant = 2131099727;
        public static int design_dark_default_color_surface = 2131099728;
        public static int design_default_color_background = 2131099729;
        public static int design_default_color_error = 2131099730;
        public static int design_default_color_on_background = 2131099731;
        public static int design_default_color_on_error = 2131099732;
        public static int design_default_color_on_primary = 2131099733;
        public static int design_default_color_on_secondary = 2131099734;
        public static int design_default_color_on_surface = 2131099735;
        public static int design_default_color_primary = 2131099736;
        public static int design_default_color_primary_dark = 2131099737;
        public static int design_default_color_primary_variant = 2131099738;
        public static int design_default_color_secondary = 2131099739;
        public static int design_default_color_secondary_variant = 2131099740;
        public static int design_default_color_surface = 2131099741;
        public static int design_fab_shadow_end_color = 2131099743;
        public static int design_fab_shadow_mid_color = 2131099744;
        public static int design_fab_shadow_start_color = 2131099745;
        public static int design_fab_stroke_end_inner_color = 2131099746;
        public static int design_fab_stroke_end_outer_color = 2131099747;
        public static int design_fab_stroke_top_inner_color = 2131099748;
        public static int design_fab_stroke_top_outer_color = 2131099749;
        public static int design_snackbar_background_color = 2131099751;
        public static int dim_foreground_disabled_material_dark = 2131099752;
        public static int dim_foreground_disabled_material_light = 2131099753;
        public static int dim_foreground_material_dark = 2131099754;
        public static int dim_foreground_material_light = 2131099755;
        public static int editTextHintColor = 2131099756;
        public static int error_color_material_dark = 2131099757;
        public static int error_color_material_light = 2131099758;
        public static int foreground_material_dark = 2131099759;
        public static int foreground_material_light = 2131099760;
        public static int gray = 2131099761;
        public static int highlighted_text_material_dark = 2131099762;
        public static int highlighted_text_material_light = 2131099763;
        public static int main_color = 2131100177;
        public static int main_text = 2131100178;
        public static int main_yellow = 2131100179;
        public static int maplistcolor = 2131100180;
        public static int material_blue_grey_800 = 2131100181;
        public static int material_blue_grey_900 = 2131100182;
        public static int material_blue_grey_950 = 2131100183;
        public static int material_deep_teal_200 = 2131100185;
        public static int material_deep_teal_500 = 2131100186;
        public static int material_grey_100 = 2131100253;
        public static int material_grey_300 = 2131100254;
        public static int material_grey_50 = 2131100255;
        public static int material_grey_600 = 2131100256;
        public static int material_grey_800 = 2131100257;
        public static int material_grey_850 = 2131100258;
        public static int material_grey_900 = 2131100259;
        public static int menuBackgroundColor = 2131100337;
        public static int menuItemIconColor = 2131100338;
        public static int menuItemTextColor = 2131100339;
        public static int mtrl_btn_text_color_disabled = 2131100345;
        public static int mtrl_btn_transparent_bg_color = 2131100347;
        public static int mtrl_scrim_color = 2131100379;
        public static int mtrl_textinput_default_box_stroke_color = 2131100390;
        public static int mtrl_textinput_disabled_color = 2131100391;
        public static int mtrl_textinput_filled_box_default_background_color = 2131100392;
        public static int mtrl_textinput_focused_box_stroke_color = 2131100393;
        public static int mtrl_textinput_hovered_box_stroke_color = 2131100394;
        public static int notification_action_color_filter = 2131100395;
        public static int notification_icon_bg_color = 2131100396;
        public static int notification_material_background_media_default_color = 2131100397;
        public static int primary_color = 2131100399;
        public static int primary_dark_material_dark = 2131100400;
        public static int primary_dark_material_light = 2131100401;
        public static int primary_material_dark = 2131100402;
        public static int primary_material_light = 2131100403;
        public static int primary_text_default_material_dark = 2131100404;
        public static int primary_text_default_material_light = 2131100405;
        public static int primary_text_disabled_material_dark = 2131100406;
        public static int primary_text_disabled_material_light = 2131100407;
        public static int purple_200 = 2131100408;
        public static int purple_500 = 2131100409;
        public static int purple_700 = 2131100410;
        public static int remotbg = 2131100411;
        public static int ring_color = 2131100412;
        public static int ripple_material_dark = 2131100413;
        public static int ripple_material_light = 2131100414;
        public static int secondary_text_default_material_dark = 2131100415;
        public static int secondary_text_default_material_light = 2131100416;
        public static int secondary_text_disabled_material_dark = 2131100417;
        public static int secondary_text_disabled_material_light = 2131100418;
        public static int switch_thumb_disabled_material_dark = 2131100419;
        public static int switch_thumb_disabled_material_light = 2131100420;
        public static int switch_thumb_normal_material_dark = 2131100423;
        public static int switch_thumb_normal_material_light = 2131100424;
        public static int table_line = 2131100425;
        public static int teal_200 = 2131100426;
        public static int teal_700 = 2131100427;
        public static int tooltip_background_dark = 2131100428;
        public static int tooltip_background_light = 2131100429;
        public static int view_gray = 2131100430;
        public static int webRed = 2131100431;
        public static int webYellow = 2131100432;
        public static int white = 2131100433;
    }

    public static final class drawable {
        private drawable() {}

        public static int app_update_bg_button = 2131230839;
        public static int app_update_bg_white_radius_6 = 2131230840;
        public static int app_update_dialog_close = 2131230841;
        public static int custom_progress = 2131230852;
        public static int launch_background = 2131230877;
        public static int seekbar_progress = 2131230952;
        public static int seekbar_progress_blue = 2131230953;
        public static int seekbar_thumb = 2131230954;
        public static int seekbar_thumb_yellow = 2131230955;
    }

    public static final class id {
        private id() {}

        public static int RelativeLayout = 2131296263;
        public static int alarm = 2131296330;
        public static int back = 2131296350;
        public static int btnToggleOrientation = 2131296363;
        public static int card_icon = 2131296368;
        public static int circle_pg_bar = 2131296382;
        public static int close_view = 2131296387;
        public static int confirm = 2131296392;
        public static int content = 2131296396;
        public static int contentText = 2131296398;
        public static int des = 2131296416;
        public static int determinateProgressBar = 2131296422;
        public static int end_early = 2131296451;
        public static int end_img = 2131296452;
        public static int floating = 2131296473;
        public static int full_screen_pop = 2131296477;
        public static int gradient_progressBar = 2131296483;
        public static int lcard_view = 2131296515;
        public static int linear = 2131296521;
        public static int loading = 2131296524;
        public static int main = 2131296528;
        public static int not_perfect_yet = 2131296603;
        public static int perfect_yet = 2131296638;
        public static int posture_requirement = 2131296643;
        public static int preview_view = 2131296648;
        public static int remain = 2131296655;
        public static int remind_type = 2131296656;
        public static int run_time = 2131296666;
        public static int scintillation_second_view = 2131296671;
        public static int select_sound = 2131296691;
        public static int select_time = 2131296692;
        public static int shake = 2131296695;
        public static int start = 2131296724;
        public static int think = 2131296766;
        public static int time_textview = 2131296768;
        public static int time_textview01 = 2131296769;
        public static int tipCount = 2131296770;
        public static int title = 2131296771;
        public static int titleText = 2131296773;
        public static int torticollis_progressBar = 2131296779;
        public static int tv_remaining_days = 2131296789;
        public static int use_time = 2131296795;
        public static int window_pop_up = 2131296806;
        public static int xiaomiClock = 2131296815;
    }

    public static final class layout {
        private layout() {}

        public static int activity_end_early = 2131492892;
        public static int activity_seting_distant = 2131492893;
        public static int activity_setting_posture = 2131492894;
        public static int activity_summary = 2131492895;
        public static int activity_summary2 = 2131492896;
        public static int dialog_app_tip = 2131492913;
        public static int dialog_set_popwindow = 2131492914;
        public static int dialog_set_time = 2131492915;
        public static int float_camera = 2131492917;
        public static int floating_black_bg = 2131492918;
        public static int item_card = 2131492922;
        public static int suspension_black_bg = 2131493000;
        public static int view_permission_prompt = 2131493001;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int app_update_dialog_default = 2131623936;
        public static int back = 2131623937;
        public static int bell = 2131623938;
        public static int close_view = 2131623939;
        public static int complete = 2131623940;
        public static int end = 2131623941;
        public static int face_set_bg = 2131623942;
        public static int ic_launcher = 2131623943;
        public static int icon_countdown = 2131623944;
        public static int icon_model = 2131623945;
        public static int icon_sound = 2131623946;
        public static int icon_time = 2131623947;
        public static int loading = 2131623948;
        public static int menu = 2131623949;
        public static int play_distant = 2131623950;
        public static int play_distant2 = 2131623951;
        public static int rope_skipping = 2131623952;
        public static int sprout = 2131623953;
        public static int start_bg = 2131623954;
        public static int think = 2131623955;
        public static int time_work = 2131623956;
    }

    public static final class raw {
        private raw() {}

        public static int boy_lift_up = 2131755008;
        public static int boy_posture = 2131755009;
        public static int end_time = 2131755010;
        public static int girl_lit_up = 2131755011;
        public static int girl_posture = 2131755012;
    }

    public static final class style {
        private style() {}

        public static int AlertDialog = 2131886080;
        public static int CustomProgress = 2131886372;
        public static int LaunchTheme = 2131886373;
        public static int MyAppTheme = 2131886394;
        public static int NormalTheme = 2131886395;
    }

    public static final class styleable {
        private styleable() {}

        public static int CardItemView_cardContentText = 0;
        public static int CardItemView_cardIcon = 1;
        public static int CardItemView_cardTitleText = 2;
        public static int HalfCircleProgressBar_circleColor = 0;
        public static int HalfCircleProgressBar_progressColor = 1;
        public static int HalfCircleProgressBar_strokeWidth = 2;
        public static int ToolbarView_right_img = 0;
        public static int ToolbarView_title_text = 1;
        public static int[] CardItemView = {2130968741, 2130968745, 2130968748};
        public static int[] HalfCircleProgressBar = {2130968799, 2130969544, 2130969681};
        public static int[] ToolbarView = {2130969571, 2130969848};
    }

    public static final class xml {
        private xml() {}

        public static int file_paths = 2132017152;
        public static int network_security_config = 2132017153;
    }
}
