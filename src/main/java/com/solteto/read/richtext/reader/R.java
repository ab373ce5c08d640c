package com.solteto.read.richtext.reader;

public final class R {
    private R() {}

    public static final class anim {
        public static int pulse = 0x7f01002c;

        private anim() {}
    }

    public static final class color {
        public static int black = 0x7f050021;
        public static int hint = 0x7f05006f;
        public static int main = 0x7f050223;
        public static int white = 0x7f050317;

        private color() {}
    }

    public static final class drawable {
        public static int back_arrow = 0x7f07007c;
        public static int back_input = 0x7f07007d;
        public static int backg = 0x7f07007e;
        public static int bg = 0x7f07007f;
        public static int btn = 0x7f070080;
        public static int btn_round = 0x7f070089;
        public static int btn_round_outline = 0x7f07008a;
        public static int button = 0x7f07008b;
        public static int close = 0x7f07008c;
        public static int exit_icon = 0x7f0700a5;
        public static int fileicon = 0x7f0700a6;
        public static int files = 0x7f0700a7;
        public static int ic_ai_stars = 0x7f0700aa;
        public static int ic_baseline_print = 0x7f0700ac;
        public static int ic_chevron_left_white_24dp = 0x7f0700b3;
        public static int ic_chevron_right_white_24dp = 0x7f0700b4;
        public static int ic_close_white_24dp = 0x7f0700b7;
        public static int ic_heart = 0x7f0700b8;
        public static int ic_launcher_background = 0x7f0700ba;
        public static int ic_menu = 0x7f0700be;
        public static int ic_pause_white_24dp = 0x7f0700c3;
        public static int ic_play_arrow_white_24dp = 0x7f0700c4;
        public static int icon_internal = 0x7f0700c6;
        public static int pro_purchase = 0x7f070112;
        public static int richtextfileicon = 0x7f070113;
        public static int search = 0x7f070114;
        public static int search_hint = 0x7f070115;
        public static int share = 0x7f070116;
        public static int shareicon = 0x7f070117;

        private drawable() {}
    }

    public static final class font {
        public static int bahnschrift = 0x7f080000;
        public static int baloo = 0x7f080001;
        public static int font = 0x7f080002;
        public static int franklin_gothic_regular = 0x7f080003;
        public static int lato = 0x7f080004;
        public static int lato_bold = 0x7f080005;
        public static int lato_light = 0x7f080006;
        public static int lato_regular = 0x7f080007;
        public static int lato_semibold = 0x7f080008;
        public static int poppins_regular = 0x7f080009;
        public static int roboto_b = 0x7f08000a;
        public static int roboto_bold = 0x7f08000b;
        public static int roboto_light = 0x7f08000c;
        public static int roboto_medium = 0x7f08000d;
        public static int roboto_reg = 0x7f08000e;
        public static int roboto_regular = 0x7f08000f;

        private font() {}
    }

    public static final class id {
        public static int activityRoot = 0x7f090046;
        public static int ad_advertiser = 0x7f090048;
        public static int ad_app_icon = 0x7f090049;
        public static int ad_body = 0x7f09004a;
        public static int ad_call_to_action = 0x7f09004b;
        public static int ad_headline = 0x7f09004c;
        public static int ad_media = 0x7f09004d;
        public static int ad_price = 0x7f09004e;
        public static int ad_stars = 0x7f09004f;
        public static int ad_store = 0x7f090050;
        public static int ad_view_container = 0x7f090051;
        public static int asda = 0x7f090060;
        public static int btnAiActionItems = 0x7f090078;
        public static int btnAiChat = 0x7f090079;
        public static int btnAiData = 0x7f09007a;
        public static int btnAiDates = 0x7f09007b;
        public static int btnAiExplain = 0x7f09007c;
        public static int btnAiFlashcards = 0x7f09007d;
        public static int btnAiKeyPoints = 0x7f09007e;
        public static int btnAiNotes = 0x7f09007f;
        public static int btnAiOcr = 0x7f090080;
        public static int btnAiQuiz = 0x7f090081;
        public static int btnAiRewrite = 0x7f090082;
        public static int btnAiSmartSearch = 0x7f090083;
        public static int btnAiSummary = 0x7f090084;
        public static int btnAiTranslate = 0x7f090085;
        public static int btnAiVoice = 0x7f090086;
        public static int btnExit = 0x7f090087;
        public static int btnSend = 0x7f090088;
        public static int btnTtsPlayPause = 0x7f090089;
        public static int btnTtsStop = 0x7f09008a;
        public static int cardads = 0x7f09008f;
        public static int chatTitle = 0x7f090099;
        public static int delete = 0x7f0900ba;
        public static int edtSearch = 0x7f0900da;
        public static int edt_name = 0x7f0900db;
        public static int etMessage = 0x7f0900e3;
        public static int fl_adplaceholder = 0x7f0900f2;
        public static int frame_nativeAd = 0x7f0900f7;
        public static int header_title_text = 0x7f090103;
        public static int img = 0x7f090112;
        public static int img1 = 0x7f090113;
        public static int img2 = 0x7f090114;
        public static int imgBack = 0x7f090115;
        public static int img_ai = 0x7f090116;
        public static int img_files = 0x7f090117;
        public static int img_icon = 0x7f090118;
        public static int img_print = 0x7f090119;
        public static int img_share = 0x7f09011a;
        public static int l = 0x7f090125;
        public static int layout_ai = 0x7f090128;
        public static int llLike = 0x7f090132;
        public static int ll_list = 0x7f090133;
        public static int ll_root = 0x7f090134;
        public static int lll_input = 0x7f090135;
        public static int myProgress = 0x7f090172;
        public static int open = 0x7f09018b;
        public static int optionMenuBtn = 0x7f09019a;
        public static int progressBar = 0x7f0901ad;
        public static int recyclerView = 0x7f0901b3;
        public static int rename = 0x7f0901b4;
        public static int rlButton = 0x7f0901bb;
        public static int rlExit = 0x7f0901bc;
        public static int rlRemoveAds = 0x7f0901bd;
        public static int rl_no_files = 0x7f0901be;
        public static int rtf_reader_btn = 0x7f0901c1;
        public static int rvChat = 0x7f0901c2;
        public static int searchBar = 0x7f0901cd;
        public static int searchClose = 0x7f0901ce;
        public static int search_backward_button = 0x7f0901cf;
        public static int search_button = 0x7f0901d2;
        public static int search_forward_button = 0x7f0901d5;
        public static int search_view = 0x7f0901da;
        public static int share = 0x7f0901df;
        public static int shareapp = 0x7f0901e0;
        public static int top = 0x7f09022a;
        public static int ttsProgressBar = 0x7f090238;
        public static int tvMessage = 0x7f090239;
        public static int tvPlayerLanguage = 0x7f09023a;
        public static int tvPlayerTitle = 0x7f09023b;
        public static int txt_allow = 0x7f09023c;
        public static int txt_cancel = 0x7f09023d;
        public static int txt_content = 0x7f09023e;
        public static int txt_date = 0x7f09023f;
        public static int txt_delete = 0x7f090240;
        public static int txt_like = 0x7f090241;
        public static int txt_like_no = 0x7f090242;
        public static int txt_like_yes = 0x7f090243;
        public static int txt_name = 0x7f090244;
        public static int txt_no = 0x7f090245;
        public static int txt_no_files = 0x7f090246;
        public static int txt_not = 0x7f090247;
        public static int txt_note = 0x7f090248;
        public static int txt_pro = 0x7f090249;
        public static int txt_qq = 0x7f09024a;
        public static int txt_size = 0x7f09024b;
        public static int txt_title = 0x7f09024c;
        public static int txt_update = 0x7f09024d;
        public static int txt_yes = 0x7f09024e;
        public static int webView = 0x7f09025e;

        private id() {}
    }

    public static final class layout {
        public static int activity_documents_list = 0x7f0c001c;
        public static int activity_main = 0x7f0c001d;
        public static int activity_splash = 0x7f0c001e;
        public static int ad_structure = 0x7f0c001f;
        public static int admob_native_ad = 0x7f0c0021;
        public static int dialog_deleting = 0x7f0c0034;
        public static int dialog_edite = 0x7f0c0035;
        public static int dialog_permission = 0x7f0c0036;
        public static int exit_dialog = 0x7f0c0037;
        public static int item_chat_ai = 0x7f0c003a;
        public static int item_chat_user = 0x7f0c003b;
        public static int layout_ai_chat = 0x7f0c003c;
        public static int layout_ai_options = 0x7f0c003d;
        public static int layout_tts_player = 0x7f0c003e;
        public static int row_rtf = 0x7f0c0079;
        public static int webview = 0x7f0c007e;

        private layout() {}
    }

    public static final class menu {
        public static int main_menu = 0x7f0e0000;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_foreground = 0x7f0f0001;
        public static int ic_launcher_round = 0x7f0f0002;

        private mipmap() {}
    }

    public static final class string {
        public static int action_items = 0x7f12001b;
        public static int admob_native_advance_id = 0x7f12001c;
        public static int ai_assistant = 0x7f12001d;
        public static int ai_chat = 0x7f12001e;
        public static int ai_error = 0x7f12001f;
        public static int ai_ocr = 0x7f120020;
        public static int ai_quiz = 0x7f120021;
        public static int app_name = 0x7f120023;
        public static int app_open_id = 0x7f120024;
        public static int appid = 0x7f120026;
        public static int ask_something = 0x7f120027;
        public static int banner = 0x7f120028;
        public static int chat = 0x7f120039;
        public static int close = 0x7f12003b;
        public static int copied_to_clipboard = 0x7f12004e;
        public static int copy = 0x7f12004f;
        public static int error_extract_text = 0x7f120052;
        public static int explain = 0x7f120054;
        public static int feedback_body = 0x7f12005b;
        public static int feedback_email = 0x7f12005c;
        public static int feedback_subject = 0x7f12005d;
        public static int gcm_defaultSenderId = 0x7f12005e;
        public static int generate_notes = 0x7f12005f;
        public static int google_api_key = 0x7f120060;
        public static int google_app_id = 0x7f120061;
        public static int google_crash_reporting_api_key = 0x7f120062;
        public static int google_storage_bucket = 0x7f120063;
        public static int interstitial = 0x7f120066;
        public static int key_points = 0x7f120068;
        public static int like_app_question = 0x7f120069;
        public static int no = 0x7f1200d1;
        public static int no_email_app = 0x7f1200d2;
        public static int no_store_app = 0x7f1200d3;
        public static int project_id = 0x7f1200e4;
        public static int reading_document = 0x7f1200e5;
        public static int rewrite = 0x7f1200e6;
        public static int summary = 0x7f1200f5;
        public static int translate = 0x7f1200f6;
        public static int voice_reader = 0x7f1200f7;
        public static int yes = 0x7f1200f9;

        private string() {}
    }

    public static final class style {
        public static int Base_Theme_RTFViewer = 0x7f130078;
        public static int ThemeOverlay_SearchView = 0x7f1302e9;
        public static int Theme_RTFViewer = 0x7f130276;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f150000;
        public static int data_extraction_rules = 0x7f150002;
        public static int provider_paths = 0x7f150005;

        private xml() {}
    }
}
