package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Stand-in for App Inventor's YailList: the mutable list that blocks pass around. Items are
 * numbered from 0 here; the blocks' 1-based numbering is the runtime's.
 */
public class YailList extends ArrayList<Object> {
  private YailList(Collection<?> items) {
    super(items);
  }

  public static YailList makeList(Collection<?> items) {
    return new YailList(items);
  }

  public static YailList makeList(Object[] items) {
    return new YailList(Arrays.asList(items));
  }

  public static YailList makeEmptyList() {
    return new YailList(new ArrayList<>());
  }

  public Object getObject(int index) {
    return get(index);
  }

  public String getString(int index) {
    return String.valueOf(get(index));
  }
}
