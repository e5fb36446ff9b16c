/*
 * Declares the single hook through which an already created SearchFragment receives its
 * dependencies.
 */
package name.lifelines.app.fragments.search.ui;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
