package name.lifelines.app.fragments.opinions.ui;

/**
 * Generated injector for opinions fragment injection
 *
 * @see OpinionsFragment
 */
public interface OpinionsFragment_GeneratedInjector {
  /**
   * Implemented by the component to fill the fragment's injected fields.
   */
  void injectOpinionsFragment(OpinionsFragment opinionsFragment);
}
