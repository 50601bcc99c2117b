/*
 * Groups attribute identifiers into int arrays, one per custom view, and pairs them with index
 * constants that give each attribute's position in its array, so a view can pick its XML attribute
 * values out of a styled-attributes result by position.
 */
package com.example.examda;

public final class R$styleable {
  public static final int AbsSpinner_entries = 0;
  public static final int[] AbsSpinner = { 2130772096 };
  public static final int FlowLayout_horizontalSpacing = 0;
  public static final int FlowLayout_verticalSpacing = 1;
  public static final int[] FlowLayout = { 2130772094, 2130772095 };
  public static final int Gallery_animationDuration = 1;
  /**
   * Indexes follow array order, not name order: Gallery_gravity is 0 and refers to 2130772097, the
   * lowest id, while Gallery_animationDuration is 1 and refers to 2130772099.
   */
  public static final int Gallery_gravity = 0;
  public static final int Gallery_spacing = 2;
  public static final int Gallery_unselectedAlpha = 3;
  public static final int[] Gallery = { 2130772097, 2130772099, 2130772100, 2130772101 };
  public static final int RoundProgressBar_background = 3;
  public static final int RoundProgressBar_max = 4;
  public static final int RoundProgressBar_roundColor = 0;
  public static final int RoundProgressBar_roundProgressColor = 1;
  public static final int RoundProgressBar_roundWidth = 2;
  public static final int RoundProgressBar_style = 5;
  /**
   * Each array lists its ids in ascending order, so RoundProgressBar_max, index 4, refers to
   * 2130771972.
   */
  public static final int[] RoundProgressBar = { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973 };
  public static final int SwipeLayout_drag_edge = 0;
  public static final int SwipeLayout_show_mode = 1;
  public static final int[] SwipeLayout = { 2130771974, 2130771975 };
}
