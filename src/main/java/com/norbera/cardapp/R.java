package com.norbera.cardapp;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 2131099681;

    public static int colorGrey = 2131099701;

    public static int purple_700 = 2131100438;

    public static int white = 2131100467;
  }

  public static final class dimen {
    private dimen() {}

    public static int fab_margin = 2131165331;
  }

  public static final class drawable {
    private drawable() {}

    public static int about = 2131230840;

    public static int about_versecity = 2131230841;

    public static int add = 2131230842;

    public static int add_1 = 2131230843;

    public static int baseline_format_list_numbered_rtl_24 = 2131230847;

    public static int border_box = 2131230851;

    public static int btn_background = 2131230853;

    public static int card_3 = 2131230862;

    public static int card_background = 2131230863;

    public static int card_game = 2131230864;

    public static int clean = 2131230865;

    public static int clean_1 = 2131230866;

    public static int community = 2131230887;

    public static int d_lock = 2131230889;

    public static int display = 2131230895;

    public static int facebook = 2131230896;

    public static int feedback = 2131230897;

    public static int flash_cards = 2131230898;

    public static int headphones = 2131230924;

    public static int heart = 2131230925;

    public static int ic_launcher_background = 2131230941;

    public static int ic_launcher_foreground = 2131230942;

    public static int ic_mic = 2131230947;

    public static int instagram = 2131230958;

    public static int linkedin = 2131230959;

    public static int lock = 2131230960;

    public static int locked = 2131230961;

    public static int logout = 2131230962;

    public static int mic_2 = 2131230985;

    public static int mic_3 = 2131230986;

    public static int more_1 = 2131230987;

    public static int music = 2131231025;

    public static int policy = 2131231045;

    public static int printer = 2131231046;

    public static int question = 2131231047;

    public static int question_mark = 2131231048;

    public static int question_mark_4 = 2131231049;

    public static int rate = 2131231050;

    public static int refresh = 2131231051;

    public static int refresh_1 = 2131231052;

    public static int refresh_2 = 2131231053;

    public static int refresh_3 = 2131231054;

    public static int refresh_4 = 2131231055;

    public static int refresh_6 = 2131231056;

    public static int refresh_7 = 2131231057;

    public static int refresh_8 = 2131231058;

    public static int rotating = 2131231059;

    public static int rotation = 2131231060;

    public static int setting = 2131231061;

    public static int share = 2131231062;

    public static int shuffle = 2131231063;

    public static int shuffle_1 = 2131231064;

    public static int shuffle_3 = 2131231065;

    public static int shuffle_5 = 2131231066;

    public static int social = 2131231067;

    public static int sync = 2131231068;

    public static int tic_tok = 2131231070;

    public static int twitter = 2131231073;

    public static int unlocked = 2131231074;

    public static int white_background = 2131231077;
  }

  public static final class font {
    private font() {}

    public static int f_eight = 2131296256;

    public static int f_one = 2131296257;

    public static int latobold = 2131296258;

    public static int latolight = 2131296259;

    public static int latoregular = 2131296260;

    public static int nunito = 2131296261;

    public static int nunito_bold = 2131296262;

    public static int nunito_extrabold = 2131296263;

    public static int nunito_semibold = 2131296264;
  }

  public static final class id {
    private id() {}

    public static int addButton = 2131361868;

    public static int brandText = 2131361910;

    public static int branding_container = 2131361911;

    public static int buttonAdd = 2131361918;

    public static int buttonClear = 2131361919;

    public static int can_you_sing_cards = 2131361929;

    public static int communityguidelines = 2131361957;

    public static int conversation_starter_cards = 2131361968;

    public static int conversation_starter_cards1 = 2131361969;

    public static int conversation_starter_cards2 = 2131361970;

    public static int conversation_starter_cards3 = 2131361971;

    public static int conversation_starter_cards_lists = 2131361972;

    public static int couples_cards = 2131361979;

    public static int creative_sparks_cards = 2131361981;

    public static int deep_talk_cards = 2131361993;

    public static int deep_talk_cards1 = 2131361994;

    public static int deep_talk_cards2 = 2131361995;

    public static int deep_talk_cards3 = 2131361996;

    public static int deep_talk_cards_lists = 2131361997;

    public static int do_you_know_cards = 2131362017;

    public static int editQuestion = 2131362034;

    public static int header = 2131362083;

    public static int hot_seat_cards = 2131362094;

    public static int hot_seat_cards1 = 2131362095;

    public static int hot_seat_cards2 = 2131362096;

    public static int hot_seat_cards3 = 2131362097;

    public static int hot_seat_cards_lists = 2131362098;

    public static int icebreakers_cards = 2131362099;

    public static int icebreakers_cards1 = 2131362100;

    public static int icebreakers_cards2 = 2131362101;

    public static int icebreakers_cards3 = 2131362102;

    public static int icebreakers_cards_lists = 2131362103;

    public static int instagram = 2131362116;

    public static int linearLayout3 = 2131362134;

    public static int love_flirt_cards = 2131362139;

    public static int love_flirt_cards1 = 2131362140;

    public static int love_flirt_cards2 = 2131362141;

    public static int love_flirt_cards3 = 2131362142;

    public static int love_flirt_cards_lists = 2131362143;

    public static int main = 2131362146;

    public static int micIcon = 2131362177;

    public static int microphone_icon = 2131362178;

    public static int my_cards = 2131362213;

    public static int past_future_cards = 2131362271;

    public static int pay = 2131362274;

    public static int premium = 2131362288;

    public static int printQuestionText = 2131362290;

    public static int privacypolicy = 2131362291;

    public static int questionText = 2131362294;

    public static int quoteText = 2131362295;

    public static int random_cards = 2131362297;

    public static int random_cards1 = 2131362298;

    public static int random_cards2 = 2131362299;

    public static int random_cards3 = 2131362300;

    public static int random_cards_lists = 2131362301;

    public static int rateApp = 2131362302;

    public static int refreshButton = 2131362374;

    public static int riddles_cards = 2131362379;

    public static int self_reflection_cards = 2131362418;

    public static int sendfeedback = 2131362421;

    public static int setting = 2131362422;

    public static int showlist_conversation_starter_cards = 2131362429;

    public static int showlist_deep_talk_cards = 2131362430;

    public static int showlist_hot_seat_cards = 2131362431;

    public static int showlist_icebreakers = 2131362432;

    public static int showlist_love_flirt_cards = 2131362433;

    public static int showlist_random_cards = 2131362434;

    public static int showlist_true_or_dare_cards = 2131362435;

    public static int showlist_you_me_us_cards = 2131362436;

    public static int story_time_cards = 2131362474;

    public static int tagline = 2131362493;

    public static int this_or_that_cards = 2131362517;

    public static int tictok = 2131362519;

    public static int title = 2131362521;

    public static int truth_or_dare_cards = 2131362544;

    public static int truth_or_dare_cards1 = 2131362545;

    public static int truth_or_dare_cards2 = 2131362546;

    public static int truth_or_dare_cards3 = 2131362547;

    public static int truth_or_dare_cards_lists = 2131362548;

    public static int unpopular_opinion_cards = 2131362553;

    public static int url_bar = 2131362555;

    public static int you_me_us_cards = 2131362587;

    public static int you_me_us_cards1 = 2131362588;

    public static int you_me_us_cards2 = 2131362589;

    public static int you_me_us_cards3 = 2131362590;

    public static int you_me_us_cards_lists = 2131362591;
  }

  public static final class layout {
    private layout() {}

    public static int activity_add_my_card_collection = 2131558428;

    public static int activity_can_you_sing_cards = 2131558429;

    public static int activity_conversation_starter_cards = 2131558430;

    public static int activity_couples_cards = 2131558431;

    public static int activity_creative_sparks_cards = 2131558432;

    public static int activity_deep_talk_cards = 2131558433;

    public static int activity_do_you_know_cards = 2131558434;

    public static int activity_hot_seat_cards = 2131558435;

    public static int activity_icebreakers = 2131558436;

    public static int activity_list_premium_conversation_starter = 2131558437;

    public static int activity_list_premium_deep_talk_cards = 2131558438;

    public static int activity_list_premium_hot_seat_card = 2131558439;

    public static int activity_list_premium_ice_breaker = 2131558440;

    public static int activity_list_premium_love_and_flirt_card = 2131558441;

    public static int activity_list_premium_truth_or_dare_cards = 2131558442;

    public static int activity_list_premium_you_me_us = 2131558443;

    public static int activity_list_random_cards = 2131558444;

    public static int activity_love_flirt_cards = 2131558445;

    public static int activity_main = 2131558446;

    public static int activity_my_card_collection = 2131558447;

    public static int activity_past_future_cards = 2131558448;

    public static int activity_premium_conversation_starter = 2131558449;

    public static int activity_premium_deep_talk_card = 2131558450;

    public static int activity_premium_hot_seat_card = 2131558451;

    public static int activity_premium_ice_breaker = 2131558452;

    public static int activity_premium_love_and_flirt_cards = 2131558453;

    public static int activity_premium_random_card = 2131558454;

    public static int activity_premium_screen_main = 2131558455;

    public static int activity_premium_splash_screen = 2131558456;

    public static int activity_premium_truth_or_dare_cards = 2131558457;

    public static int activity_premium_you_me_us = 2131558458;

    public static int activity_print_card = 2131558459;

    public static int activity_random_cards = 2131558460;

    public static int activity_riddles_cards = 2131558461;

    public static int activity_self_reflection_cards = 2131558462;

    public static int activity_settings_screen = 2131558463;

    public static int activity_splash_screen = 2131558464;

    public static int activity_story_time_cards = 2131558465;

    public static int activity_this_or_that_cards = 2131558466;

    public static int activity_truth_or_dare_cards = 2131558467;

    public static int activity_unpopular_opinion_cards = 2131558468;

    public static int activity_you_me_us_cards = 2131558469;

    public static int list = 2131558517;

    public static int print_card_layout = 2131558584;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689472;

    public static int ic_launcher_foreground = 2131689473;

    public static int ic_launcher_round = 2131689474;
  }

  public static final class raw {
    private raw() {}

    public static int flip_sound = 2131820545;
  }

  public static final class string {
    private string() {}

    public static int Tags = 2131886080;

    public static int app_name = 2131886116;

    public static int currency = 2131886177;

    public static int default_web_client_id = 2131886182;

    public static int encryptionKey = 2131886186;

    public static int first_fragment_label = 2131886216;

    public static int gcm_defaultSenderId = 2131886315;

    public static int google_api_key = 2131886316;

    public static int google_app_id = 2131886317;

    public static int google_crash_reporting_api_key = 2131886318;

    public static int google_storage_bucket = 2131886319;

    public static int next = 2131886436;

    public static int previous = 2131886459;

    public static int project_id = 2131886461;

    public static int publicKey = 2131886462;

    public static int second_fragment_label = 2131886473;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_CardApp = 2131951707;

    public static int Theme_CardApp = 2131952226;

    public static int Theme_RavePayment = 2131952311;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082689;
  }
}
