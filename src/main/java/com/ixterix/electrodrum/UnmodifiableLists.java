package com.ixterix.electrodrum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Copies elements into an unmodifiable list, rejecting null elements.
 */
public abstract class UnmodifiableLists {
  public static List of(Object[] array) {
    // Copies the elements, so later writes to the array do not show in the list. A null element
    // throws before any list is returned.
    List list = new ArrayList(array.length);
    for (Object element : array) {
      list.add(Objects.requireNonNull(element));
    }
    return Collections.unmodifiableList(list);
  }
}
