/*
 * Provides App Inventor blocks that compare, filter, deduplicate, slice, combine, measure, sort,
 * shuffle and serialize lists. Most functions copy the incoming items into a Java ArrayList, work
 * on that copy and wrap the result with YailList.makeList, so the caller's list is left as it was.
 * FilterListAsync and SortListAtoZAsync do their work on a new thread and post the result to the
 * main looper, where it is fired as the ListFiltered or SortedListAtoZ event through
 * EventDispatcher. The only field is the container passed at construction, so calls share no list
 * state. Reported positions (filter indices, occurrence indices, sort origins, RemoveItems bounds)
 * are 1-based, while GetListSlice takes 0-based bounds.
 */
package com.lanviro.listutilz;

import android.os.Handler;
import android.os.Looper;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.YailList;

import gnu.math.IntNum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

/**
 * Registers the class as a non-visible extension component, so it has no on-screen view and
 * exposes only its functions and events as blocks.
 */
@DesignerComponent(version = 4,
    category = ComponentCategory.EXTENSION,
    nonVisible = true,
    iconName = "https://icons.example/app-icon.png",
    description = "Powerful list utilities extension to work with lists " +
        "with multiple functions. Developed by Acme Labs.")
@SimpleObject(external = true)
public class ListUtilz extends AndroidNonvisibleComponent {

    private final ComponentContainer container;

    /**
     * Passes the container's form to the superclass, which ties the component to the screen that
     * hosts it.
     */
    public ListUtilz(ComponentContainer container) {
        super(container.$form());
        this.container = container;
    }

    @SimpleFunction(description = "Compares two given lists and returns true if they match, false otherwise.")
    public boolean CompareLists(YailList list1, YailList list2) {
        // Different sizes can never match, so this returns before any items are compared.
        if (list1.size() != list2.size()) {
            return false;
        }

        for (int i = 0; i < list1.size(); i++) {
            Object item1 = list1.getObject(i);
            Object item2 = list2.getObject(i);
            if (!item1.equals(item2)) {
                return false;
            }
        }

        return true;
    }

    @SimpleFunction(description = "Filters a given list based on a keyword with case sensitivity control and return filtered list in ListFiltered event.")
    public void FilterList(YailList list, String keyword, boolean caseSensitive) {
        List<Object> filteredList = new ArrayList<>();
        List<Integer> filteredIndices = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            Object item = list.getObject(i);
            String itemString = item.toString();

            if (caseSensitive) {
                if (itemString.contains(keyword)) {
                    filteredList.add(item);
                    // Positions are stored 1-based to match App Inventor list indexing; an item at
                    // Java index 0 is reported as 1.
                    filteredIndices.add(i + 1);
                }
            } else {
                // Both sides are lowercased before the substring test, so keyword "AB" matches
                // item "xaby". An empty keyword is contained in every string, so it keeps every
                // item.
                if (itemString.toLowerCase().contains(keyword.toLowerCase())) {
                    filteredList.add(item);
                    filteredIndices.add(i + 1);
                }
            }
        }
        ListFiltered(YailList.makeList(filteredList), YailList.makeList(filteredIndices.toArray()));
    }

    @SimpleFunction(description = "Filters a given list based on a keyword with case sensitivity control and return filtered list in ListFiltered event.")
    public void FilterListAsync(final YailList list, final String keyword, final boolean caseSensitive) {
        // Create a list to store filtered items and indices
        final List<Object> filteredList = new ArrayList<>();
        // Both result lists are filled only by the background thread and read only in the posted
        // runnable, which the Handler runs after the loop has finished.
        final List<Integer> filteredIndices = new ArrayList<>();

        // Create a new thread to perform the operations in the background
        Thread backgroundThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Perform the filtering in the background thread
                for (int i = 0; i < list.size(); i++) {
                    Object item = list.getObject(i);
                    // Each item is matched by its toString form, so numbers and nested lists are
                    // searched as their text.
                    String itemString = item.toString();

                    if (caseSensitive) {
                        if (itemString.contains(keyword)) {
                            filteredList.add(item);
                            filteredIndices.add(i + 1);
                        }
                    } else {
                        if (itemString.toLowerCase().contains(keyword.toLowerCase())) {
                            filteredList.add(item);
                            filteredIndices.add(i + 1);
                        }
                    }
                }

                // Post the result back to the main UI thread
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        YailList filteredYailList = YailList.makeList(filteredList);
                        YailList indicesYailList = YailList.makeList(filteredIndices.toArray());
                        ListFiltered(filteredYailList, indicesYailList);
                    }
                });
            }
        });

        // Start the background thread
        backgroundThread.start();
    }

    @SimpleFunction(description = "Returns a new list containing the distinct (unique) elements from the given list.")
    public YailList GetDistinctList(YailList list) {

        List<Object> distinctList = new ArrayList<>();

        for (Object item : list.toArray()) {
            if (!distinctList.contains(item)) {
                distinctList.add(item);
            }
        }

        return YailList.makeList(distinctList);
    }

    @SimpleFunction(description = "Finds duplicates in a given list and returns a new list containing only the duplicate items.")
    public YailList GetDuplicateItems(YailList list) {
        List<Object> arrayList = new ArrayList<>(list.size());

        for (int i = 0; i < list.size(); i++) {
            arrayList.add(list.getObject(i));
        }

        Map<Object, Integer> itemCounts = new HashMap<>();
        List<Object> duplicates = new ArrayList<>();

        for (Object item : arrayList) {
            // The count held before this item is read, so the item is added only when it is the
            // second copy seen. For example [a,b,a,a,b] adds a at index 2 and b at index 4, and
            // the third a is skipped, giving [a,b].
            int count = itemCounts.getOrDefault(item, 0);
            if (count == 1) {
                duplicates.add(item);
            }
            itemCounts.put(item, count + 1);
        }

        return YailList.makeList(duplicates);
    }

    @SimpleFunction(description = "Filters a given list based on a keyword with case sensitivity control.")
    public YailList GetFilteredList(YailList list, String keyword, boolean caseSensitive) {
        List<Object> filteredList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            Object item = list.getObject(i);
            String itemString = item.toString();

            if (caseSensitive) {
                if (itemString.contains(keyword)) {
                    filteredList.add(item);
                }
            } else {
                if (itemString.toLowerCase().contains(keyword.toLowerCase())) {
                    filteredList.add(item);
                }
            }
        }

        return YailList.makeList(filteredList);
    }

    @SimpleFunction(description = "Filters a given list based on a list of keywords with case sensitivity control.")
    public YailList GetFilteredListWithKeywords(YailList list, YailList keywords, boolean caseSensitive) {
        List<Object> filteredList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            Object item = list.getObject(i);
            String itemString = item.toString();
            boolean match = false;

            // The inner loop stops at the first keyword that matches, so an item is added at most
            // once however many keywords it contains.
            for (int j = 0; j < keywords.size(); j++) {
                String keyword = keywords.getString(j);

                if (caseSensitive) {
                    if (itemString.contains(keyword)) {
                        match = true;
                        break;
                    }
                } else {
                    if (itemString.toLowerCase().contains(keyword.toLowerCase())) {
                        match = true;
                        break;
                    }
                }
            }

            if (match) {
                filteredList.add(item);
            }
        }

        return YailList.makeList(filteredList);
    }

    @SimpleFunction(description = "Get the first n items from the given list.")
    public YailList GetFirstNItems(YailList list, int n) {
        List<Object> result = new ArrayList<>();
        // Math.min caps the loop at the list size, so asking for 10 items from a list of 3 returns
        // those 3.
        for (int i = 0; i < Math.min(n, list.size()); i++) {
            result.add(list.getObject(i));
        }
        return YailList.makeList(result);
    }

    @SimpleFunction(description = "Get last item from the given list.")
    public Object GetLastItem(YailList list) {
        if (list.size() == 0) {
            throw new IllegalArgumentException("List cannot be empty.");
        }
        return list.getObject(list.size() - 1);
    }

    @SimpleFunction(description = "Get the last n items from the given list.")
    public YailList GetLastNItems(YailList list, int n) {
        List<Object> result = new ArrayList<>();
        // The start is clamped at 0 so an n larger than the size returns the whole list. For
        // example size 5 and n 2 start at index 3 and return items 3 and 4, while a negative n
        // puts the start past the end and gives an empty list.
        int startIndex = Math.max(0, list.size() - n);
        for (int i = startIndex; i < list.size(); i++) {
            result.add(list.getObject(i));
        }
        return YailList.makeList(result);
    }

    @SimpleFunction(description = "Get integer list from 1 to N in increasing order.")
    public List<Integer> GetList1toN(int n) {
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            list.add(i);
        }
        return list;
    }

    @SimpleFunction(description = "Returns a new list containing the intersection of multiple lists.")
    public YailList GetListIntersection(YailList lists) {
        List<Set<Object>> setList = new ArrayList<>();

        for (int i = 0; i < lists.size(); i++) {
            YailList list = (YailList) lists.getObject(i);
            // Each inner list becomes a HashSet, so duplicates inside one list do not count twice.
            Set<Object> set = new HashSet<>();

            for (int j = 0; j < list.size(); j++) {
                set.add(list.getObject(j));
            }

            setList.add(set);
        }

        // With no inner lists there is nothing to intersect, so an empty list is returned.
        if (setList.isEmpty()) {
            return YailList.makeEmptyList();
        }

        // Starts from a copy of the first set and keeps only values present in every later set;
        // for example [1,2,3], [2,3,4] and [3,2] leave {2,3}. The result follows HashSet iteration
        // order, not the order of any input list.
        Set<Object> intersection = new HashSet<>(setList.get(0));

        for (int i = 1; i < setList.size(); i++) {
            intersection.retainAll(setList.get(i));
        }

        return YailList.makeList(intersection.toArray(new Object[0]));
    }

    @SimpleFunction(description = "Returns the number of occurrences (duplicates) of an item in given list.")
    public int GetListOccurrences(YailList list, Object item) {
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.getObject(i).equals(item)) {
                count++;
            }
        }
        return count;
    }

    @SimpleFunction(description = "Returns a list of indices at which the given item occurs in the list.")
    public YailList GetListOccurrencesIndex(YailList list, Object item) {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.getObject(i).equals(item)) {
                indices.add(i + 1);
            }
        }
        return YailList.makeList(indices.toArray());
    }

    @SimpleFunction(description = "Returns a slice of the given list from the start index (inclusive) to the end index (exclusive).")
    public YailList GetListSlice(YailList list, int startIndex, int endIndex) {
        int size = list.size();
        int start = Math.max(0, Math.min(startIndex, size));
        int end = Math.max(0, Math.min(endIndex, size));
        List<Object> slice = new ArrayList<>();
        for (int i = start; i < end; i++) {
            slice.add(list.getObject(i));
        }
        return YailList.makeList(slice);
    }

    @SimpleFunction(description = "Returns a new list containing the union of multiple lists (combines the elements from all input lists, removing any duplicates).")
    public YailList GetListUnion(YailList lists) {
        List<Object> unionList = new ArrayList<>();


        for (int i = 0; i < lists.size(); i++) {
            YailList list = (YailList) lists.getObject(i);

            for (int j = 0; j < list.size(); j++) {
                Object item = list.getObject(j);
                // The contains test also removes repeats within a single input list, not only
                // across lists.
                if(!unionList.contains(item)) {
                    unionList.add(item);
                }
            }
        }
        return YailList.makeList(unionList.toArray());
    }

    @SimpleFunction(description = "Get maximum number from the given integer list.")
    public int GetMaximumNumber(YailList list) {
        if (list.size() == 0) {
            throw new IllegalArgumentException("List cannot be empty.");
        }

        // The first item seeds the running maximum, which is why the empty check must come first.
        int max = GetIntValue(list.getObject(0));

        for (int i = 1; i < list.size(); i++) {
            int value = GetIntValue(list.getObject(i));
            if (value > max) {
                max = value;
            }
        }

        return max;
    }

    @SimpleFunction(description = "Get minimum number from the given integer list.")
    public int GetMinimumNumber(YailList list) {
        if (list.size() == 0) {
            throw new IllegalArgumentException("List cannot be empty.");
        }

        int min = GetIntValue(list.getObject(0));

        for (int i = 1; i < list.size(); i++) {
            int value = GetIntValue(list.getObject(i));
            if (value < min) {
                min = value;
            }
        }

        return min;
    }

    @SimpleFunction(description = "Get integer list from 1 to N in random order.")
    public List<Integer> GetRandomList1toN(int n) {
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            list.add(i);
        }

        Collections.shuffle(list);
        return list;
    }

    @SimpleEvent(description = "Event triggered when a list is filtered. Returns the filtered list and the indices of filtered items.")
    public void ListFiltered(YailList filteredList, YailList filteredIndices) {
        EventDispatcher.dispatchEvent(this, "ListFiltered", filteredList, filteredIndices);
    }

    @SimpleFunction(description = "Converts a given list to a JSON string.")
    public String ListToJSON(YailList list) {
        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < list.size(); i++) {
            Object item = list.getObject(i);
            jsonArray.put(item.toString());
        }
        return jsonArray.toString();
    }

    @SimpleFunction(description = "Removes items from the given list within the specified range and returns the modified list.")
    public YailList RemoveItems(YailList list, int startIndex, int endIndex) {
        // Rejects a missing list, a start below 1, an end past the size or a reversed range.
        if (list == null || startIndex <= 0 || endIndex > list.size() || startIndex > endIndex) {
            List<Object> result = new ArrayList<>();
            result.add("Invalid index range");
            return YailList.makeList(result);
        }

        List<Object> modifiedList = new ArrayList<>(list.size());

        for (Object item : list.toArray()) {
            modifiedList.add(item);
        }

        // Converts the 1-based bounds to the 0-based indices that ArrayList.remove uses.
        startIndex--;
        endIndex--;

        if (startIndex >= modifiedList.size() || endIndex >= modifiedList.size()) {
            List<Object> result = new ArrayList<>();
            result.add("Index out of range");
            return YailList.makeList(result);
        }

        // Removes from the highest index down so earlier removals do not shift the positions still
        // to be removed. For example [a,b,c,d,e] with 2 and 4 removes indices 3, 2 and 1, leaving
        // [a,e].
        for (int i = endIndex; i >= startIndex; i--) {
            modifiedList.remove(i);
        }

        return YailList.makeList(modifiedList);
    }

    @SimpleFunction(description = "Reverses a given list.")
    public List<String> ReverseList(List<String> list) {
        List<String> result = new ArrayList<>(list);
        Collections.reverse(result);
        return result;
    }

    @SimpleFunction(description = "Returns a new list with the elements randomly shuffled.")
    public YailList ShuffleList(YailList list) {
        // Convert YailList to a list of objects
        List<Object> itemList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            itemList.add(list.getObject(i));
        }

        // Shuffle the list
        Collections.shuffle(itemList);

        // Convert the shuffled list back to a YailList
        return YailList.makeList(itemList.toArray(new Object[0]));
    }

    @SimpleFunction(description = "Sorts elements from list1 based on the category specified by keyword from list2.")
    public List<Object> SortByCategory(List<Object> elements, List<Object> categories, String keyword) {
        List<Integer> indices = new ArrayList<>();
        List<Object> tempCategories = new ArrayList<>(categories);

        // Iterate through the categories and store the indices of elements that match the keyword
        for (int i = 0; i < tempCategories.size(); i++) {
            Object category = tempCategories.get(i);
            // A match needs equals against a String, so a category stored as another type never
            // matches even if it prints the same.
            if (category.equals(keyword)) {
                indices.add(i);
                // The overwrite touches only the local copy of the categories, not the caller's
                // list.
                tempCategories.set(i, "selected");
            }
        }

        // Retrieve the sorted elements based on the indices
        List<Object> sortedElements = new ArrayList<>();
        for (int index : indices) {
            // Looks up elements at the category positions, so the elements list must be at least
            // as long as the last matching category index.
            sortedElements.add(elements.get(index));
        }

        return sortedElements;
    }

    @SimpleFunction(description = "Sorts a given list of integers with negative values first in ascending order.")
    public List<Integer> SortIntegers(YailList list) {
        List<Integer> sortedList = new ArrayList<>();

        // Convert the YailList to an ArrayList of integers and add them to the sortedList
        for (int i = 0; i < list.size(); i++) {
            Object value = list.getObject(i);
            if (value instanceof Number) {
                sortedList.add(((Number) value).intValue());
            } else if (value instanceof String) {
                try {
                    int intValue = Integer.parseInt((String) value);
                    sortedList.add(intValue);
                } catch (NumberFormatException e) {
                    // Non-numeric strings are skipped
                }
            }
        }

        // Sort the ArrayList with negative integers first in ascending order
        Collections.sort(sortedList, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                // Compare negative integers first in ascending order
                if (a < 0 && b >= 0) {
                    return -1;
                } else if (a >= 0 && b < 0) {
                    return 1;
                } else {
                    return a.compareTo(b);
                }
            }
        });

        return sortedList;
    }

    @SimpleFunction(description = "Sorts a given list alphabetically.")
    public List<Object> SortListAtoZ(List<Object> InputList, boolean ignoreCase) {
        // Create and return a sorted list
        List<Object> returnSortedList = new ArrayList<>(InputList);

        // Custom comparator to handle integer sorting by character length
        Comparator<Object> customComparator = new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                // Two Integers are ordered first by digit count and then by value; for example
                // [100,9,25] gives [9,25,100]. The minus sign counts as a character, so -5 (two
                // characters) sorts after 3.
                if (o1 instanceof Integer && o2 instanceof Integer) {
                    int length1 = String.valueOf(o1).length();
                    int length2 = String.valueOf(o2).length();

                    if (length1 == length2) {
                        // If lengths are the same, compare numeric values
                        return ((Integer) o1) - ((Integer) o2);
                    } else {
                        // Compare based on length
                        return length1 - length2;
                    }
                } else {
                    // Fall back to default comparison for non-integer elements
                    String str1 = o1.toString();
                    String str2 = o2.toString();

                    // Case-insensitive sorting if ignoreCase is true
                    if (ignoreCase) {
                        return str1.compareToIgnoreCase(str2);
                    } else {
                        return str1.compareTo(str2);
                    }
                }
            }
        };

        // Sort list using the custom comparator
        Collections.sort(returnSortedList, customComparator);

        return returnSortedList;
    }

    @SimpleFunction(description = "Sorts a given list alphabetically.")
    public void SortListAtoZAsync(final List<Object> InputList, final boolean ignoreCase) {
        // Create an Handler instance for communication with the UI thread
        final Handler handler = new Handler(Looper.getMainLooper());

        // Run the sorting on a background thread
        Thread backgroundThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Sorts with the same comparator as SortListAtoZ, kept in a private copy for use
                // from the worker thread.
                final List<Object> sortedList = SortListAtoZMethod(InputList, ignoreCase);
                // generateIndices overwrites matched entries with null, so it is given this copy
                // rather than the caller's list.
                final List<Object> nonSortedList = new ArrayList<>(InputList);
                final List<Integer> indicesList = generateIndices(sortedList, nonSortedList);


                // Post the sorted list back to the UI thread
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        SortedListAtoZ(sortedList, indicesList);
                    }
                });
            }
        });

        // Start the background thread
        backgroundThread.start();
    }

    @SimpleFunction(description = "Sorts integers within given list of strings with negative values first in ascending order.")
    public List<String> SortStringIntegers(YailList list) {
        List<String> sortedList = new ArrayList<>();

        // Convert the YailList to an ArrayList of strings and add them to the sortedList
        for (int i = 0; i < list.size(); i++) {
            Object obj = list.getObject(i);
            if (obj instanceof String) {
                sortedList.add((String) obj);
            }
        }

        // Sort the ArrayList with negative integers first in ascending order
        Collections.sort(sortedList, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // Strings starting with a minus sign get -1 and all others get 1, so the sign
                // difference puts every negative before every non-negative.
                int signA = getSign(a);
                int signB = getSign(b);

                if (signA != signB) {
                    return signA - signB; // Negative values should come first
                }

                if (signA == 0) {
                    return a.compareTo(b);
                }

                // Compare the numeric part of the strings, reversed for negative values
                int numA = extractNumericValue(a);
                int numB = extractNumericValue(b);

                // Within the same sign the difference is multiplied by the sign. For example "-5"
                // and "-12" give -1*(5-12)=7, so -12 comes first, while "3" and "10" give 3-10=-7,
                // so 3 comes first.
                return signA * (numA - numB);
            }

            // Helper method to get the sign of a string
            private int getSign(String str) {
                return str.startsWith("-") ? -1 : 1;
            }

            // Helper method to extract the numeric value from a string
            private int extractNumericValue(String str) {
                try {
                    // Removes every non-digit before parsing, so "a1b2" reads as 12. A string with
                    // no digits, or one too long for an int, falls back to 0.
                    return Integer.parseInt(str.replaceAll("\\D", ""));
                } catch (NumberFormatException e) {
                    return 0; // Return 0 if the string is not a valid integer
                }
            }
        });

        return sortedList;
    }

    @SimpleEvent(description = "Event triggered when a list is sorted alphabetically.")
    public void SortedListAtoZ(List<Object> sortedList, List<Integer> initialIndex) {
        EventDispatcher.dispatchEvent(this, "SortedListAtoZ", sortedList, initialIndex);
    }

    /**
     * Accepts Integer and Kawa IntNum values only; any other type raises an exception.
     */
    private int GetIntValue(Object obj) {
        if (obj instanceof Integer) {
            return (Integer) obj;
        } else if (obj instanceof IntNum) {
            return ((IntNum) obj).intValue();
        }

        throw new IllegalArgumentException("Invalid value type in the list.");
    }

    /**
     * Same ordering as SortListAtoZ: Integers by digit count then value, all other items by their
     * string form with optional case folding.
     */
    private List<Object> SortListAtoZMethod(List<Object> InputList, boolean ignoreCase) {
        // Create and return a sorted list
        List<Object> returnSortedList = new ArrayList<>(InputList);

        // Custom comparator to handle integer sorting by character length
        Comparator<Object> customComparator = new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                if (o1 instanceof Integer && o2 instanceof Integer) {
                    int length1 = String.valueOf(o1).length();
                    int length2 = String.valueOf(o2).length();

                    if (length1 == length2) {
                        // If lengths are the same, compare numeric values
                        return ((Integer) o1) - ((Integer) o2);
                    } else {
                        // Compare based on length
                        return length1 - length2;
                    }
                } else {
                    // Fall back to default comparison for non-integer elements
                    String str1 = o1.toString();
                    String str2 = o2.toString();

                    // Case-insensitive sorting if ignoreCase is true
                    if (ignoreCase) {
                        return str1.compareToIgnoreCase(str2);
                    } else {
                        return str1.compareTo(str2);
                    }
                }
            }
        };

        // Sort list using the custom comparator
        Collections.sort(returnSortedList, customComparator);

        return returnSortedList;
    }

    /**
     * Maps each sorted item back to its original 1-based position using equals-based indexOf.
     */
    private List<Integer> generateIndices(List<Object> sortedList, List<Object> nonSortedList) {
        List<Integer> indicesList = new ArrayList<>();

        for (Object object : sortedList) {
            int initialIndex = nonSortedList.indexOf(object);

            if (initialIndex != -1) {
                indicesList.add(initialIndex + 1);

                // Mark the object as processed by setting it to null in the list
                nonSortedList.set(initialIndex, null);
            }
        }

        return indicesList;
    }
}
