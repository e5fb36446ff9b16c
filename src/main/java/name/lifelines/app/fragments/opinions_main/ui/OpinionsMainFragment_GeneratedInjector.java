package name.lifelines.app.fragments.opinions_main.ui;

/**
 * Generated injector for opinions main fragment injection
 *
 * @see OpinionsMainFragment
 */
public interface OpinionsMainFragment_GeneratedInjector {
    /**
     * Implemented by the component to fill the fragment's injected fields.
     */
    void injectOpinionsMainFragment(OpinionsMainFragment opinionsMainFragment);
}
