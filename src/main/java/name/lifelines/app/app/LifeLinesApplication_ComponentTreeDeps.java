/*
 * Declares an empty final class with no fields, methods or state.
 */
package name.lifelines.app.app;

public final class LifeLinesApplication_ComponentTreeDeps {}
