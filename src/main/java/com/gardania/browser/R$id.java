/*
 * Gives each view resource a public static int identifier, read through the class name. Names are
 * sorted as characters, with uppercase before lowercase and '_' between them, and values rise in
 * that order with gaps. Names that differ only in case are separate fields with separate ids. The
 * fields are not final, so each use reads the field at run time.
 */
package com.gardania.browser;

/** Resource identifier */
public final class R$id {
  /**
   * The constructor is private, so no instance can be made, and every member is reached
   * statically.
   */
  private R$id() {}

  /**
   * WebContent sorts ahead of every lowercase name because uppercase letters come first in
   * character order. That gives it the lowest value, 2131296286, 60 below add.
   */
  public static int WebContent = 2131296286;

  public static int add = 2131296346;

  public static int add_button = 2131296347;

  public static int banner = 2131296367;

  public static int behaviorRecycler = 2131296374;

  public static int bottom = 2131296378;

  public static int btnClose = 2131296385;

  public static int btnConnect = 2131296386;

  public static int btnFaster = 2131296387;

  public static int btnOk = 2131296388;

  public static int btnSwitch = 2131296390;

  public static int btnTry = 2131296391;

  public static int btnUpgrade = 2131296392;

  public static int cardPoint = 2131296399;

  public static int cardPointContainer = 2131296400;

  public static int cbAgreement = 2131296402;

  /**
   * chImage (2131296409) follows cbAgreement (2131296402) because 'h' > 'b'. The values in between
   * are skipped, so ids cannot be derived from neighbours.
   */
  public static int chImage = 2131296409;

  public static int child = 2131296417;

  public static int clAgreement = 2131296420;

  public static int clConnect = 2131296421;

  public static int clContent = 2131296422;

  public static int clContentBg = 2131296423;

  public static int clDelay = 2131296424;

  public static int clFlow = 2131296425;

  public static int clGuestMember = 2131296426;

  public static int clInvite = 2131296427;

  public static int clInviteDetails = 2131296428;

  /**
   * clInviteID sorts after clInviteDetails because 'I' > 'D', and before clInviteInput because the
   * 'D' in "ID" is uppercase while 'n' is lowercase, so it gets 2131296429.
   */
  public static int clInviteID = 2131296429;

  public static int clInviteInput = 2131296430;

  public static int clInviteShareLink = 2131296431;

  public static int clInviteShareQRCode = 2131296432;

  public static int clInviteTask = 2131296433;

  public static int clLogin = 2131296434;

  public static int clMode = 2131296435;

  public static int clRandom = 2131296436;

  public static int clRefresh = 2131296437;

  public static int clRefreshParent = 2131296438;

  public static int clRoot = 2131296439;

  public static int clSignIn = 2131296440;

  public static int clTab = 2131296441;

  public static int clTitle = 2131296442;

  public static int clVipMember = 2131296443;

  public static int commonTabLayout = 2131296450;

  public static int delete = 2131296474;

  public static int detailRecycler = 2131296482;

  public static int edAccount = 2131296507;

  public static int edInviteCode = 2131296508;

  public static int edPsd = 2131296509;

  public static int editUrl = 2131296511;

  public static int etSearch = 2131296528;

  public static int flAddApp = 2131296544;

  public static int flBack = 2131296545;

  public static int flForward = 2131296546;

  public static int flHome = 2131296547;

  public static int flMenu = 2131296548;

  public static int flQrCode = 2131296549;

  public static int flTab = 2131296550;

  public static int fragment_container = 2131296554;

  public static int guestRecycler = 2131296575;

  public static int guestServer = 2131296576;

  public static int icConnectAvatar = 2131296585;

  public static int icInviteAvatar = 2131296586;

  public static int icSignInAvatar = 2131296587;

  public static int icon_input = 2131296590;

  public static int image = 2131296594;

  public static int imageViewPreview = 2131296595;

  public static int image_switch = 2131296596;

  public static int info_container = 2131296605;

  public static int inviteRecycler = 2131296607;

  public static int item_bg = 2131296611;

  public static int ivAddApp = 2131296613;

  public static int ivArrow = 2131296614;

  public static int ivBack = 2131296615;

  public static int ivCheck = 2131296616;

  public static int ivClose = 2131296617;

  public static int ivCopy = 2131296618;

  public static int ivCustomerService = 2131296619;

  public static int ivEdit = 2131296620;

  public static int ivFlow = 2131296621;

  public static int ivFlowSmall = 2131296622;

  public static int ivIcon = 2131296623;

  public static int ivImage = 2131296624;

  /**
   * ivImage is a prefix of ivImage1, so ivImage takes the lower value, 2131296624, and ivImage1
   * takes 2131296625.
   */
  public static int ivImage1 = 2131296625;

  public static int ivInviteShareLink = 2131296626;

  public static int ivInviteShareQRCode = 2131296627;

  public static int ivLogo = 2131296628;

  public static int ivPayBrickwork = 2131296629;

  public static int ivPayIcon = 2131296630;

  public static int ivQrCode = 2131296631;

  public static int ivRefresh = 2131296632;

  public static int ivRefreshLeft = 2131296633;

  public static int ivReward = 2131296634;

  public static int ivSelect = 2131296635;

  public static int ivSetting = 2131296636;

  public static int ivVip = 2131296637;

  public static int layout_background = 2131296644;

  public static int layout_indicator = 2131296645;

  public static int layout_share = 2131296646;

  public static int layout_switch = 2131296647;

  public static int line = 2131296652;

  /**
   * ll is the prefix of every llX name, so it comes first at 2131296658. llAddApp follows at
   * 2131296659.
   */
  public static int ll = 2131296658;

  public static int llAddApp = 2131296659;

  public static int llContent1 = 2131296660;

  public static int llContent2 = 2131296661;

  public static int llContentChild1 = 2131296662;

  public static int llContentChild2 = 2131296663;

  public static int llContentChild3 = 2131296664;

  public static int llContentChild4 = 2131296665;

  public static int llHotArrow = 2131296666;

  public static int llSelectPay = 2131296667;

  public static int llWebArrow = 2131296668;

  public static int memberPriceRecycler = 2131296706;

  public static int memberRecycler = 2131296707;

  public static int menuAvatar = 2131296708;

  public static int menuClear = 2131296709;

  public static int menuExit = 2131296710;

  public static int menuFav = 2131296711;

  public static int menuRefresh = 2131296712;

  public static int menuService = 2131296713;

  public static int menuSetting = 2131296714;

  public static int node_selector = 2131296762;

  public static int operationRecycler = 2131296786;

  public static int payRecycler = 2131296801;

  public static int progress = 2131296812;

  public static int recycler = 2131296845;

  public static int recycler1 = 2131296846;

  public static int recycler2 = 2131296847;

  public static int recyclerView = 2131296848;

  public static int recyclerViewTabs = 2131296849;

  public static int rewardRecycler = 2131296853;

  public static int ruleRecycler = 2131296863;

  public static int scrollView = 2131296873;

  public static int search = 2131296875;

  public static int seek_bar = 2131296886;

  public static int shape = 2131296890;

  public static int siteGo = 2131296898;

  public static int siteIcon = 2131296899;

  public static int siteName = 2131296900;

  public static int slidingTabLayout = 2131296904;

  public static int tabRecycler = 2131296942;

  public static int taskRecycler = 2131296956;

  public static int tcCopy = 2131296957;

  public static int textSearch = 2131296961;

  public static int title_input = 2131296978;

  public static int top = 2131296984;

  public static int tvAddApp = 2131296999;

  public static int tvAgreement = 2131297000;

  public static int tvCancel = 2131297001;

  public static int tvCollection = 2131297002;

  public static int tvConfirm = 2131297003;

  public static int tvConnectCountry = 2131297004;

  public static int tvConnectPoint = 2131297005;

  public static int tvContent = 2131297006;

  public static int tvCopy = 2131297007;

  public static int tvCustomerServiceNum = 2131297008;

  public static int tvDelay = 2131297009;

  public static int tvDesc = 2131297010;

  public static int tvDetail = 2131297011;

  public static int tvEdit = 2131297012;

  public static int tvGuestTitle = 2131297013;

  public static int tvHotNum = 2131297014;

  public static int tvHotTitle = 2131297015;

  public static int tvInstall = 2131297016;

  public static int tvInvite = 2131297017;

  public static int tvInviteConfirm = 2131297018;

  public static int tvInviteCopy = 2131297019;

  public static int tvInviteDetailsTitle = 2131297020;

  public static int tvInviteID = 2131297021;

  public static int tvInviteRecord = 2131297022;

  public static int tvInviteReward = 2131297023;

  public static int tvInviteRewardTime = 2131297024;

  public static int tvInviteRewardTotal = 2131297025;

  public static int tvInviteShareLink = 2131297026;

  public static int tvInviteShareQRCode = 2131297027;

  public static int tvInviteShareRule1 = 2131297028;

  public static int tvInviteShareRule1Value = 2131297029;

  public static int tvInviteShareRule2 = 2131297030;

  public static int tvInviteSuccessPeople = 2131297031;

  public static int tvInviteTime = 2131297032;

  public static int tvLogin = 2131297033;

  public static int tvLogout = 2131297034;

  public static int tvName = 2131297035;

  public static int tvPatDesc = 2131297036;

  public static int tvPatName = 2131297037;

  public static int tvPatPrice = 2131297038;

  public static int tvPatTime = 2131297039;

  public static int tvPay = 2131297040;

  public static int tvPayStatus = 2131297041;

  public static int tvPayStatusConfirm = 2131297042;

  public static int tvPayStatusTips = 2131297043;

  public static int tvPointSelect = 2131297044;

  public static int tvPointTip = 2131297045;

  public static int tvPointUpgrade = 2131297046;

  public static int tvRandomMode = 2131297047;

  public static int tvRandomTitle = 2131297048;

  public static int tvRefresh = 2131297049;

  public static int tvRightTitle = 2131297050;

  public static int tvRoot = 2131297051;

  public static int tvSave = 2131297052;

  public static int tvSelect = 2131297053;

  public static int tvSelectPrice = 2131297054;

  public static int tvShare = 2131297055;

  public static int tvShareTips = 2131297056;

  public static int tvSignIn = 2131297057;

  public static int tvSignInDate = 2131297058;

  public static int tvSignInReward = 2131297059;

  public static int tvSignInTitle = 2131297060;

  public static int tvSubmitLogin = 2131297061;

  public static int tvTab = 2131297062;

  public static int tvTips = 2131297063;

  public static int tvTitle = 2131297064;

  public static int tvTitle1 = 2131297065;

  public static int tvTitle2 = 2131297066;

  public static int tvTitleSmall = 2131297067;

  public static int tvTitleTip1 = 2131297068;

  public static int tvTitleTip2 = 2131297069;

  public static int tvTitleTips = 2131297070;

  public static int tvUserId = 2131297071;

  public static int tvUserIdDesc = 2131297072;

  /**
   * tvVIPDesc and tvVipDesc are different fields with different ids, 2131297073 and 2131297077.
   * 'I' (0x49) sorts before 'a' (0x61), so tvVIPDesc and tvVIPMember come before tvValue and
   * tvVersion, which come before tvVipDesc. Picking the wrong case selects a different view id.
   */
  public static int tvVIPDesc = 2131297073;

  public static int tvVIPMember = 2131297074;

  public static int tvValue = 2131297075;

  public static int tvVersion = 2131297076;

  /**
   * tvVipDesc, tvVipMember, tvVipMemberTitle, tvVipTime and tvVipTitle take 2131297077 to
   * 2131297081 in that order. tvVipMember is a prefix of tvVipMemberTitle, and "Ti" sorts before
   * "Tit".
   */
  public static int tvVipDesc = 2131297077;

  public static int tvVipMember = 2131297078;

  public static int tvVipMemberTitle = 2131297079;

  public static int tvVipTime = 2131297080;

  public static int tvVipTitle = 2131297081;

  public static int tvWebTitle = 2131297082;

  /**
   * tv_name comes after tvWebTitle because '_' (0x5F) sorts after 'W' (0x57). The value jumps from
   * 2131297082 to 2131297086.
   */
  public static int tv_name = 2131297086;

  public static int tv_test_result = 2131297090;

  public static int tv_type = 2131297093;

  /**
   * url_input (2131297102) follows tv_type (2131297093) because 'u' > 't'. vBack then starts the v
   * names at 2131297108.
   */
  public static int url_input = 2131297102;

  public static int vBack = 2131297108;

  public static int vForward = 2131297109;

  public static int vHome = 2131297110;

  public static int vMenu = 2131297111;

  public static int vTab = 2131297112;

  public static int viewPager = 2131297118;

  public static int vipRecycler = 2131297125;

  public static int vipServer = 2131297126;

  public static int webRecommend = 2131297130;

  /**
   * webView and webViewPreview are consecutive (2131297131, 2131297132) because the shorter name
   * is a prefix of the longer one.
   */
  public static int webView = 2131297131;

  public static int webViewPreview = 2131297132;
}
