package com.ixterix.electrodrum;

import java.util.List;

/**
 * Contains static convenience methods that return {@link List} instances.
 */
public abstract class ProductDetailsParamsList {

  /**
   * Returns an immutable list containing one element.
   */
  public static List listOf(Object e1) {
    // A null argument throws NullPointerException.
    return UnmodifiableLists.of(new Object[]{e1});
  }

}
