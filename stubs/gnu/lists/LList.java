package gnu.lists;

import java.util.AbstractList;

/**
 * Stand-in for Kawa's LList: the fixed argument and type lists that compiled screens pass to the
 * runtime.
 */
public class LList extends AbstractList<Object> {
  public static final LList Empty = new LList();

  private final Object[] items;

  private LList(Object... items) {
    this.items = items;
  }

  public static LList list1(Object a) {
    return new LList(a);
  }

  public static LList list2(Object a, Object b) {
    return new LList(a, b);
  }

  public static LList list3(Object a, Object b, Object c) {
    return new LList(a, b, c);
  }

  @Override
  public Object get(int index) {
    return items[index];
  }

  @Override
  public int size() {
    return items.length;
  }
}
