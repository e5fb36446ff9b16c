/*
 * Declares the single entry point through which a TagsFragment receives its injected dependencies.
 */
package name.lifelines.app.fragments.main.ui;

public interface TagsFragment_GeneratedInjector {
  void injectTagsFragment(TagsFragment tagsFragment);
}
