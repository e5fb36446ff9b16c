/*
 * Declares one method, injectNewsTagFragment, which takes a NewsTagFragment to inject.
 */
package name.lifelines.app.fragments.sorted_news_by_tag.ui;

public interface NewsTagFragment_GeneratedInjector {
  void injectNewsTagFragment(NewsTagFragment newsTagFragment);
}
