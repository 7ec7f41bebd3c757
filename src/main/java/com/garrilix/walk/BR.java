package com.garrilix.walk;

/** The walk module's binding variable ids (as data binding generates them). */
public class BR {
  public static final int _all = 0;

  public static final int clickProxy = 22;

  public static final int taskItem = 23;
}
