/*
 * Named int view identifiers as public static, non-final fields; the class only groups them and
 * cannot be instantiated, given its private constructor.
 */
package com.mitabex;

public final class R$id {
   public static int appBarLayout = 2131296357;
   public static int btnRefresh = 2131296389;
   public static int emptyView = 2131296516;
   public static int errorView = 2131296526;
   public static int ivIcon = 2131296623;
   public static int loadingView = 2131296675;
   public static int rvList = 2131296864;
   public static int tv = 2131296998;
   public static int tvContent = 2131297006;
   public static int vgContent = 2131297115;
   public static int vgHead = 2131297116;
   public static int vgWaist = 2131297117;

   private R$id() {
   }
}
