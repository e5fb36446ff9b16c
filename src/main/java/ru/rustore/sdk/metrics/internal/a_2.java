/*
 * Declares an empty final class with no fields, methods or constructors of its own.
 */
package ru.rustore.sdk.metrics.internal;

public final class a_2 {
}
