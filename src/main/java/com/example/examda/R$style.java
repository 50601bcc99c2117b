/*
 * Holds integer identifiers for the app's style and theme resources, one public static final int
 * per style, so code can refer to a style by field name instead of by number.
 */
package com.example.examda;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that reads it;
 * a changed value only reaches callers that are recompiled.
 */
public final class R$style {
  /**
   * Fields are listed by name, not by value: the values cover every number from 2131230720 to
   * 2131230763 exactly once, in an order unrelated to the alphabetical order here.
   */
  public static final int AnimationActivity = 2131230725;
  public static final int AppBaseTheme = 2131230720;
  public static final int AppTheme = 2131230721;
  public static final int CommDialogStyle = 2131230729;
  public static final int CommDialogStyle2 = 2131230730;
  public static final int DialogStyleBottom = 2131230736;
  public static final int ProgressBar_Mini = 2131230726;
  public static final int QroomRatingBar = 2131230731;
  public static final int ThemeActivity = 2131230724;
  /**
   * Five groups, answersheet, chapterexfilter, doquesmode, paperdetail and quesresult, each have a
   * default, an eyeshield and a night variant; the paperdetail night field is spelled
   * paperdetail_nigththeme, and any lookup by name must use that exact spelling.
   */
  public static final int answersheet_defaulttheme = 2131230751;
  public static final int answersheet_eyeshieldtheme = 2131230752;
  public static final int answersheet_nighttheme = 2131230753;
  public static final int bottom_bgcost_style = 2131230735;
  public static final int bottom_textcost_style = 2131230734;
  public static final int chapterexfilter_defaulttheme = 2131230745;
  public static final int chapterexfilter_eyeshieldtheme = 2131230746;
  public static final int chapterexfilter_nighttheme = 2131230747;
  public static final int com_sina_weibo_sdk_loginview_default_style = 2131230722;
  public static final int com_sina_weibo_sdk_loginview_silver_style = 2131230723;
  public static final int dateStyle = 2131230762;
  public static final int datepopuStyle = 2131230739;
  public static final int dialog = 2131230727;
  public static final int doquesmode_defaulttheme = 2131230748;
  public static final int doquesmode_eyeshieldtheme = 2131230749;
  public static final int doquesmode_nighttheme = 2131230750;
  public static final int examRatingBar = 2131230732;
  public static final int morefunction_popup_anim = 2131230740;
  public static final int paperdetail_defaulttheme = 2131230743;
  public static final int paperdetail_eyeshieldtheme = 2131230744;
  public static final int paperdetail_nigththeme = 2131230742;
  public static final int popuStyle = 2131230738;
  public static final int quesresult_defaulttheme = 2131230754;
  public static final int quesresult_eyeshieldtheme = 2131230755;
  public static final int quesresult_nighttheme = 2131230756;
  public static final int ratingbar_style = 2131230741;
  public static final int roomRatingBar = 2131230733;
  /**
   * These numbered style_ fields have no meaning shown beyond their names; their values still fall
   * inside the same contiguous block as the other fields.
   */
  public static final int style_o21_style1 = 2131230763;
  public static final int style_q25_style0 = 2131230758;
  public static final int style_q25_style1 = 2131230759;
  public static final int style_q26_style0 = 2131230760;
  public static final int style_q26_style1 = 2131230761;
  public static final int transcutestyle = 2131230737;
  public static final int view_dialog = 2131230728;
  public static final int width_height_fw = 2131230757;
}
