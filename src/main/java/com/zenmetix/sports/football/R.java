package com.zenmetix.sports.football;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 0x7f060022;

    public static final int purple_200 = 0x7f060279;

    public static final int purple_500 = 0x7f06027a;

    public static final int purple_700 = 0x7f06027b;

    public static final int teal_200 = 0x7f06028b;

    public static final int teal_700 = 0x7f06028c;

    public static final int white = 0x7f060291;

    private color() {}
  }

  public static final class drawable {
    public static final int arrow_back = 0x7f080074;

    public static final int backbutton = 0x7f080077;

    public static final int background_edittext = 0x7f080078;

    public static final int button_background = 0x7f080081;

    public static final int card_background = 0x7f080082;

    public static final int circle_button = 0x7f080083;

    public static final int crktteam1 = 0x7f080097;

    public static final int crktteam2 = 0x7f080098;

    public static final int crktteam3 = 0x7f080099;

    public static final int crktteam4 = 0x7f08009a;

    public static final int edit_back = 0x7f0800a0;

    public static final int facebook = 0x7f0800f0;

    public static final int football = 0x7f0800f1;

    public static final int ftblteam3 = 0x7f0800f2;

    public static final int ftblteam4 = 0x7f0800f3;

    public static final int google = 0x7f0800f4;

    public static final int highlight1 = 0x7f0800f7;

    public static final int ic_launcher_background = 0x7f080101;

    public static final int ic_launcher_foreground = 0x7f080102;

    public static final int location = 0x7f08010c;

    public static final int login_pic = 0x7f08010d;

    public static final int rect_back = 0x7f080152;

    public static final int round_corner = 0x7f080153;

    public static final int team1 = 0x7f080157;

    public static final int team2 = 0x7f080158;

    public static final int twitter = 0x7f08015c;

    public static final int u_pro = 0x7f08015d;

    private drawable() {}
  }

  public static final class id {
    public static final int adView = 0x7f0a0064;

    public static final int andExoPlayerView = 0x7f0a006d;

    public static final int backbutton = 0x7f0a007f;

    public static final int cardView = 0x7f0a0096;

    public static final int commentary = 0x7f0a00aa;

    public static final int commentaryrecycler = 0x7f0a00ab;

    public static final int counter = 0x7f0a00bb;

    public static final int date = 0x7f0a00c4;

    public static final int football_tab = 0x7f0a013a;

    public static final int goals = 0x7f0a0142;

    public static final int group = 0x7f0a0146;

    public static final int highlightsrecycl = 0x7f0a014d;

    public static final int homelayout = 0x7f0a0150;

    public static final int imageView = 0x7f0a015a;

    public static final int live_layout = 0x7f0a0173;

    public static final int liveallfootballrecycler = 0x7f0a0174;

    public static final int liveallview = 0x7f0a0175;

    public static final int livefootball = 0x7f0a0176;

    public static final int location = 0x7f0a0177;

    public static final int locationtext = 0x7f0a0178;

    public static final int login_btn = 0x7f0a0179;

    public static final int login_btn1 = 0x7f0a017a;

    public static final int login_btn2 = 0x7f0a017b;

    public static final int login_edit1 = 0x7f0a017c;

    public static final int login_edit2 = 0x7f0a017d;

    public static final int login_edit3 = 0x7f0a017e;

    public static final int login_edit4 = 0x7f0a017f;

    public static final int login_pic = 0x7f0a0180;

    public static final int login_text1 = 0x7f0a0181;

    public static final int login_text2 = 0x7f0a0182;

    public static final int login_text3 = 0x7f0a0183;

    public static final int match_no = 0x7f0a0187;

    public static final int mid_layout = 0x7f0a019f;

    public static final int name = 0x7f0a01c2;

    public static final int nolive_layout = 0x7f0a01cf;

    public static final int player = 0x7f0a01f0;

    public static final int playerrecycler = 0x7f0a01f2;

    public static final int recyclerView = 0x7f0a01fb;

    public static final int scorecard = 0x7f0a0208;

    public static final int search = 0x7f0a020f;

    public static final int spin_kit = 0x7f0a0230;

    public static final int spin_upcoming = 0x7f0a0231;

    public static final int spin_upcomingdetail = 0x7f0a0232;

    public static final int start = 0x7f0a023d;

    public static final int startbtn = 0x7f0a0241;

    public static final int status = 0x7f0a0244;

    public static final int swipeContainer = 0x7f0a024c;

    public static final int tabs = 0x7f0a024e;

    public static final int tag = 0x7f0a024f;

    public static final int team1 = 0x7f0a025d;

    public static final int team1logo = 0x7f0a025e;

    public static final int team2 = 0x7f0a025f;

    public static final int team2logo = 0x7f0a0260;

    public static final int temprature = 0x7f0a0261;

    public static final int textView = 0x7f0a0269;

    public static final int textView2 = 0x7f0a026a;

    public static final int textView3 = 0x7f0a026b;

    public static final int textView4 = 0x7f0a026c;

    public static final int textView5 = 0x7f0a026d;

    public static final int textViewcrkt = 0x7f0a026f;

    public static final int textViewcrkt2 = 0x7f0a0270;

    public static final int ticker = 0x7f0a027c;

    public static final int time = 0x7f0a027d;

    public static final int top_layout = 0x7f0a0284;

    public static final int toplayout = 0x7f0a0285;

    public static final int topview = 0x7f0a0286;

    public static final int upcoming_detail_view = 0x7f0a029c;

    public static final int upcomingdetailsrecycler = 0x7f0a029d;

    public static final int upcomingfootball = 0x7f0a029e;

    public static final int upcomingviewall = 0x7f0a029f;

    public static final int venue = 0x7f0a02a1;

    public static final int viewPager = 0x7f0a02a4;

    private id() {}
  }

  public static final class layout {
    public static final int activity_football_detail = 0x7f0d001c;

    public static final int activity_home = 0x7f0d001d;

    public static final int activity_live_all = 0x7f0d001e;

    public static final int activity_login = 0x7f0d001f;

    public static final int activity_signup = 0x7f0d0020;

    public static final int actvity_upcoming_all = 0x7f0d0021;

    public static final int commentary_fragment = 0x7f0d0024;

    public static final int commentary_list = 0x7f0d0025;

    public static final int fragmentteam1 = 0x7f0d0041;

    public static final int fragmentteam2 = 0x7f0d0042;

    public static final int highlight_fragment = 0x7f0d0043;

    public static final int higlights_list = 0x7f0d0044;

    public static final int liverecycler_list = 0x7f0d004b;

    public static final int palyer_adpter = 0x7f0d008c;

    public static final int recyclerview_list = 0x7f0d008d;

    public static final int splash_layout = 0x7f0d0091;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0f0000;

    private mipmap() {}
  }

  public static final class string {
    public static final int api_token = 0x7f12001c;

    public static final int app_id = 0x7f12001d;

    public static final int app_name = 0x7f12001e;

    public static final int banner = 0x7f120020;

    public static final int default_web_client_id = 0x7f12003f;

    public static final int firebase_database_url = 0x7f12007e;

    public static final int forget = 0x7f12007f;

    public static final int gcm_defaultSenderId = 0x7f120080;

    public static final int google_api_key = 0x7f120081;

    public static final int google_app_id = 0x7f120082;

    public static final int google_crash_reporting_api_key = 0x7f120083;

    public static final int google_storage_bucket = 0x7f120084;

    public static final int interstitial = 0x7f120088;

    public static final int project_id = 0x7f1200f8;

    private string() {}
  }

  public static final class style {
    public static final int Theme_LiveScore = 0x7f130259;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f150000;

    public static final int data_extraction_rules = 0x7f150001;

    private xml() {}
  }
}
