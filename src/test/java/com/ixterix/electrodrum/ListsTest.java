/*
 * Plain JUnit tests of the two list helpers' copying and null rules, needing no Robolectric.
 */
package com.ixterix.electrodrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ListsTest {
    @Test
    public void listOfGivesUnmodifiableListAndRejectsNull() {
        // The raw List type lets the test call add with any element.
        List list = ProductDetailsParamsList.listOf("electro_removeads");
        assertEquals(Collections.singletonList("electro_removeads"), list);
        assertThrows(UnsupportedOperationException.class, () -> list.add("more"));
        assertThrows(NullPointerException.class, () -> ProductDetailsParamsList.listOf(null));
    }

    @Test
    public void ofCopiesTheArrayAndRejectsNullElements() {
        Object[] array = {"a", "b"};
        List list = UnmodifiableLists.of(array);
        // Changing the array after of() must leave the list as it was, so of() has to keep its own
        // copy.
        array[0] = "c";
        assertEquals(Arrays.asList("a", "b"), list);
        assertThrows(NullPointerException.class, () -> UnmodifiableLists.of(new Object[]{"a", null}));
    }
}
