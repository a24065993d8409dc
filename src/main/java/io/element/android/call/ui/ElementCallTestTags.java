/*
 * Exposes a single shared INSTANCE created when the class loads, with nothing else declared.
 */
package io.element.android.call.ui;

public final class ElementCallTestTags {
    public static final ElementCallTestTags INSTANCE = new ElementCallTestTags();
}
