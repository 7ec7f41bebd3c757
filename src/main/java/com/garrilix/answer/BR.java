/*
 * Variable ids for this module's data binding. The bindings' setVariable compares against these
 * constants, and convertBrIdToString maps the same numbers back to names.
 */
package com.garrilix.answer;

/**
 * Ids must match InnerBrLookup in com.garrilix.zlwz.DataBinderMapperImpl (0-21); names not there take
 * ids from 22 up.
 */
public class BR {
  public static final int _all = 0;

  public static final int click = 2;

  public static final int item = 10;

  public static final int type = 18;

  /**
   * The numbering has gaps (1, 3-9, 11-17, 19-21 are unused); an id in a gap has no name here.
   */
  public static final int apiResult = 22;

  public static final int amount = 23;

  public static final int clickHandler = 24;

  public static final int handler = 25;

  public static final int fragment = 26;

  public static final int viewModel = 27;

  public static final int data = 28;

  public static final int dialog = 29;

  public static final int result = 30;

  public static final int selfRank = 31;
}
