/*
 * Declares one method that an injecting component implements to fill an AiFeedFragment.
 */
package name.lifelines.app.fragments.ai.ui;

public interface AiFeedFragment_GeneratedInjector {
  void injectAiFeedFragment(AiFeedFragment aiFeedFragment);
}
