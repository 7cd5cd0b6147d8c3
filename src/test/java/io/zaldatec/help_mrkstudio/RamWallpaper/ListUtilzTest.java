/*
 * Checks ListUtilz1's list operations as Screen1's blocks call them, through TestSupport.call with
 * YailList arguments built by list(). Most operations return a value at once, while FilterList,
 * FilterListAsync and SortListAtoZAsync report through events that handle() records and await()
 * waits for. Index lists in results and events are one-based. The shared fruit list mixes upper
 * and lower case so that the case-sensitivity flags can be told apart.
 */
package io.zaldatec.help_mrkstudio.RamWallpaper;

import static io.zaldatec.help_mrkstudio.RamWallpaper.TestSupport.await;
import static io.zaldatec.help_mrkstudio.RamWallpaper.TestSupport.handle;
import static io.zaldatec.help_mrkstudio.RamWallpaper.TestSupport.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import com.google.appinventor.components.runtime.util.YailList;

import gnu.math.IntNum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screen1's ListUtilz1, called as its blocks call it. */
@RunWith(RobolectricTestRunner.class)
public class ListUtilzTest {
  private Screen1 screen;
  /**
   * Mixed case on purpose: "Apple" and "Cherry" start upper case and "banana" is all lower case.
   */
  private final YailList fruit = list("Apple", "banana", "Cherry");

  @Before
  public void openScreen() {
    screen = Robolectric.buildActivity(Screen1.class).setup().get();
  }

  /**
   * Screen1 must already be open, because the component is found by name on it.
   */
  private static Object call(String method, Object... args) throws Throwable {
    return TestSupport.call("ListUtilz1", method, args);
  }

  @Test
  public void compareListsMatchesItemByItemInOrder() throws Throwable {
    assertEquals(true, call("CompareLists", list("a", 1), list("a", 1)));
    assertEquals(false, call("CompareLists", list("a", 1), list(1, "a")));
    assertEquals(false, call("CompareLists", list("a"), list("a", 1)));
    // Matching is item by item and type-sensitive: the string "1" does not equal the number 1, and
    // order and length count.
    assertEquals(false, call("CompareLists", list("1"), list(1)));
  }

  @Test
  public void filterListRaisesListFilteredWithOneBasedIndices() throws Throwable {
    AtomicReference<Object[]> filtered = handle(screen, "ListUtilz1", "ListFiltered");
    // With the flag true, matching is case-sensitive, so "A" matches only "Apple"; the event
    // carries the matches and their one-based indices, here [[Apple], [1]].
    call("FilterList", fruit, "A", true);
    assertEquals(list(list("Apple"), list(1)), list(filtered.get()));
    filtered.set(null);
    // With the flag false, "an" matches only "banana", the second item, and the event arrives from
    // another thread.
    call("FilterListAsync", fruit, "an", false);
    await(() -> filtered.get() != null);
    assertEquals(list(list("banana"), list(2)), list(filtered.get()));
  }

  @Test
  public void getFilteredListMatchesOneKeywordOrAnyOfSeveral() throws Throwable {
    assertEquals(list("banana"), call("GetFilteredList", fruit, "AN", false));
    // The flag true makes matching case-sensitive, so upper-case "AN" finds nothing in "banana".
    assertEquals(list(), call("GetFilteredList", fruit, "AN", true));
    assertEquals(list("Apple", "Cherry"), call("GetFilteredListWithKeywords", fruit, list("err", "App"), true));
    // An item is kept if any keyword matches it: "P" matches "Apple" and "NA" matches "banana"
    // when case is ignored; no keywords keep nothing.
    assertEquals(list("Apple", "banana"), call("GetFilteredListWithKeywords", fruit, list("P", "NA"), false));
    assertEquals(list(), call("GetFilteredListWithKeywords", fruit, list(), false));
  }

  @Test
  public void distinctKeepsFirstOccurrencesAndDuplicatesListsEachRepeatOnce() throws Throwable {
    assertEquals(list("a", "b"), call("GetDistinctList", list("a", "b", "b", "a", "a")));
    // Each repeated item is listed once, in the order its second occurrence appears: "b" repeats
    // at position 3 and "a" only at position 4.
    assertEquals(list("b", "a"), call("GetDuplicateItems", list("a", "b", "b", "a", "a")));
  }

  @Test
  public void partsOfAList() throws Throwable {
    YailList five = list(1, 2, 3, 4, 5);
    assertEquals(list(1, 2), call("GetFirstNItems", five, 2));
    // Asking for more items than there are returns the whole list rather than failing.
    assertEquals(five, call("GetFirstNItems", five, 9));
    assertEquals(list(4, 5), call("GetLastNItems", five, 2));
    assertEquals(5, call("GetLastItem", five));
    assertEquals(list(3, 4, 5), call("GetListSlice", five, 2, 10));
    // RemoveItems drops positions 2 through 3 counted from one, so 2 and 3 go; the check below
    // shows five itself is left unchanged.
    assertEquals(list(1, 4, 5), call("RemoveItems", five, 2, 3));
    assertEquals(list(1, 2, 3, 4, 5), five);
  }

  @Test
  public void numbersOneToN() throws Throwable {
    assertEquals(list(1, 2, 3, 4), call("GetList1toN", 4));
    List<Object> shuffled = new ArrayList<>((YailList) call("GetRandomList1toN", 30));
    // Thirty shuffled numbers match the sorted order by chance only with negligible odds, and
    // sorting them must give back 1 to 30.
    assertNotEquals(call("GetList1toN", 30), shuffled);
    Collections.sort(shuffled, (a, b) -> (Integer) a - (Integer) b);
    assertEquals(call("GetList1toN", 30), shuffled);
  }

  @Test
  public void intersectionAndUnionOfLists() throws Throwable {
    // An item present in every sublist is returned once, even though "b" appears twice in the
    // second list; no sublists give an empty result.
    assertEquals(list("b"), call("GetListIntersection", list(list("a", "b"), list("b", "c", "b"))));
    assertEquals(list(), call("GetListIntersection", list()));
    assertEquals(list("a", "b", "c"), call("GetListUnion", list(list("a", "b"), list("b", "c", "a"))));
  }

  @Test
  public void occurrencesCountAndPlaces() throws Throwable {
    assertEquals(2, call("GetListOccurrences", list("x", 1, "x"), "x"));
    // Positions are one-based, so the two "x" items are at 1 and 3.
    assertEquals(list(1, 3), call("GetListOccurrencesIndex", list("x", 1, "x"), "x"));
  }

  @Test
  public void minimumAndMaximumOfIntegers() throws Throwable {
    // An IntNum item counts like an int, and the result compares equal to a plain Integer.
    assertEquals(-4, call("GetMinimumNumber", list(3, -4, IntNum.make(7))));
    assertEquals(7, call("GetMaximumNumber", list(3, -4, IntNum.make(7))));
  }

  @Test
  public void listToJsonStoresEveryItemAsText() throws Throwable {
    // Numbers come out as JSON strings, so 1 becomes "1".
    assertEquals("[\"1\",\"a\"]", call("ListToJSON", list(1, "a")));
  }

  @Test
  public void reverseAndShuffleLeaveTheInputAlone() throws Throwable {
    YailList letters = list("a", "b", "c");
    assertEquals(list("c", "b", "a"), call("ReverseList", letters));
    List<Object> shuffled = new ArrayList<>((YailList) call("ShuffleList", letters));
    Collections.sort(shuffled, (a, b) -> a.toString().compareTo(b.toString()));
    assertEquals(list("a", "b", "c"), shuffled);
    assertEquals(list("a", "b", "c"), letters);
  }

  @Test
  public void sortIntegersPutsNegativesFirst() throws Throwable {
    // Strings holding integers are parsed, 2.9 becomes 2, and items that are not numbers ("x") are
    // dropped before the numeric sort.
    assertEquals(list(-3, -1, 2, 10), call("SortIntegers", list(10, "-1", 2.9, "x", -3)));
    // Only string items are kept (the number 5 is dropped), and they are ordered by value while
    // staying strings.
    assertEquals(list("-10", "-2", "3", "12"), call("SortStringIntegers", list("12", "-2", "3", "-10", 5)));
  }

  @Test
  public void sortListAtoZAndItsAsyncEventWithTheOriginalIndices() throws Throwable {
    assertEquals(list(7, -5, 12, "b", "B"), call("SortListAtoZ", list("b", 12, "B", -5, 7), true));
    // With the flag false, upper case sorts before lower case, so "B" comes before "a".
    assertEquals(list("B", "a", "b"), call("SortListAtoZ", list("b", "a", "B"), false));
    AtomicReference<Object[]> sorted = handle(screen, "ListUtilz1", "SortedListAtoZ");
    call("SortListAtoZAsync", list("b", "a", "b"), true);
    await(() -> sorted.get() != null);
    // The event pairs the sorted list with the one-based places the items came from: "a" was
    // second and the two "b"s were first and third.
    assertEquals(list(list("a", "b", "b"), list(2, 1, 3)), list(sorted.get()));
  }

  @Test
  public void sortByCategoryKeepsTheElementsOfTheKeyword() throws Throwable {
    // Elements are kept where the parallel category list holds the keyword, here positions 1 and
    // 3.
    assertEquals(list("a", "c"), call("SortByCategory", list("a", "b", "c"), list("x", "y", "x"), "x"));
  }

  @Test
  public void badInputIsRefused() throws Throwable {
    assertThrows(IllegalArgumentException.class, () -> call("GetLastItem", list()));
    assertThrows(IllegalArgumentException.class, () -> call("GetMaximumNumber", list()));
    // A string item, even one that looks like a number, is refused by GetMinimumNumber.
    assertThrows(IllegalArgumentException.class, () -> call("GetMinimumNumber", list(1, "2")));
    // RemoveItems does not throw for a bad range: a start of 0 or an end past the size returns a
    // one-item list with the message instead.
    assertEquals(list("Invalid index range"), call("RemoveItems", list(1, 2, 3), 0, 1));
    assertEquals(list("Invalid index range"), call("RemoveItems", list(1, 2, 3), 2, 4));
  }
}
