/*
 * Declares the Dagger component tree that supplies the app's dependencies: a root singleton
 * component with a service component and a retained component under it, then activity and
 * view-model components under the retained one, fragment and view components under the activity
 * one, and a view-with-fragment component under the fragment one. Each parent installs a small
 * builder module that names its child subcomponent and aliases the child's Builder to Hilt's
 * generic builder type, and the parent implements the matching entry point so Hilt's component
 * managers can fetch that builder. Components must therefore be built top-down, because a child
 * exists only through a builder obtained from its parent. Each Android class that receives
 * injection is attached by having the component at its level extend that class's injector
 * interface.
 */
package name.lifelines.app.app;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import name.lifelines.app.MainActivity_GeneratedInjector;
import name.lifelines.app.di.AdConfigModule;
import name.lifelines.app.di.AdaptersModule;
import name.lifelines.app.di.ApiModule;
import name.lifelines.app.di.BusModule;
import name.lifelines.app.di.MediaModule;
import name.lifelines.app.di.NavigationModule;
import name.lifelines.app.di.NetworkModule;
import name.lifelines.app.di.PersonalSourcesModule;
import name.lifelines.app.di.RealmModule;
import name.lifelines.app.di.RepositoriesModule;
import name.lifelines.app.di.SessionModule;
import name.lifelines.app.di.ThemeModule;
import name.lifelines.app.di.WidgetModule;
import name.lifelines.app.di.WorkManagerModule;
import name.lifelines.app.di.WorkManagerModuleBinds;
import name.lifelines.app.fragments.ai.ui.AiFeedFragment_GeneratedInjector;
import name.lifelines.app.fragments.comment_report.ui.CommentReportFragment_GeneratedInjector;
import name.lifelines.app.fragments.comments.ui.CommentsFragment_GeneratedInjector;
import name.lifelines.app.fragments.comments.ui.DeleteFragment_GeneratedInjector;
import name.lifelines.app.fragments.details.ui.FeedDetailsFragment_GeneratedInjector;
import name.lifelines.app.fragments.favorites.ui.FavoritesAndSavesFragment_GeneratedInjector;
import name.lifelines.app.fragments.favorites.ui.FavoritesFragment_GeneratedInjector;
import name.lifelines.app.fragments.favorites.ui.SavesFragment_GeneratedInjector;
import name.lifelines.app.fragments.gallery.previews.ui.GalleryPreviewsFragment_GeneratedInjector;
import name.lifelines.app.fragments.gallery.ui.GalleryFragment_GeneratedInjector;
import name.lifelines.app.fragments.history.ui.HistoryFragment_GeneratedInjector;
import name.lifelines.app.fragments.main.ui.HideFragment_GeneratedInjector;
import name.lifelines.app.fragments.main.ui.MainFragment_GeneratedInjector;
import name.lifelines.app.fragments.main.ui.MoreFragment_GeneratedInjector;
import name.lifelines.app.fragments.main.ui.OnBoardingDialog_GeneratedInjector;
import name.lifelines.app.fragments.main.ui.PersonalFragment_GeneratedInjector;
import name.lifelines.app.fragments.main.ui.ResonantFragment_GeneratedInjector;
import name.lifelines.app.fragments.main.ui.TagsFragment_GeneratedInjector;
import name.lifelines.app.fragments.main_feed_details.ui.FragmentMainFeedDetails_GeneratedInjector;
import name.lifelines.app.fragments.media.activity.FullScreenMediaActivity_GeneratedInjector;
import name.lifelines.app.fragments.media.ui.StoriesFragment_GeneratedInjector;
import name.lifelines.app.fragments.media.ui.StoryDialogFragment_GeneratedInjector;
import name.lifelines.app.fragments.media.ui.StoryFragment_GeneratedInjector;
import name.lifelines.app.fragments.media.ui.StoryMoreFragment_GeneratedInjector;
import name.lifelines.app.fragments.opinions.ui.OpinionsFragment_GeneratedInjector;
import name.lifelines.app.fragments.opinions_main.ui.OpinionsMainFragment_GeneratedInjector;
import name.lifelines.app.fragments.rate_app.ui.RateAppFragment_GeneratedInjector;
import name.lifelines.app.fragments.search.ui.SearchFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.feedback.ui.FeedbackFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.hidden.ui.HiddenFeedFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.main.ui.BlackListFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.main.ui.FontSizeFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.main.ui.GeographyFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.main.ui.SettingsFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.main.ui.SourceSettingsFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.main.ui.TagsSettingsFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.main.ui.TopicSettingsFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.notifications.ui.NotificationsFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.personal.ui.CategoriesPersonalSettingsFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.personal.ui.GeographyPersonalSettingsFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.personal.ui.PersonalFirstSettingsFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.personal.ui.PersonalSettingsBottomFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.personal.ui.SelectLocationFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.personal.ui.SelectSourceFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.personal.ui.SourcePersonalSettingsFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.profile.details.ui.ProfileFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.profile.login.ui.LoginFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.profile.main.ui.ProfileMainFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.profile.overview.ui.CommentsOverviewFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.profile.overview.ui.NotDoneFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.profile.overview.ui.OverviewFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.profile.registration.ui.RegistrationFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.profile.registration_completed.ui.RegistrationCompletedFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.profile.reset_password.ui.ResetPasswordFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.resonant.ui.CategoriesResonantSettingsFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.resonant.ui.GeographyResonantSettingsFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.resonant.ui.ResonantSettingsBottomFragment_GeneratedInjector;
import name.lifelines.app.fragments.settings.resonant.ui.SelectCityResonantFragment_GeneratedInjector;
import name.lifelines.app.fragments.sorted_news_by_tag.ui.NewsTagFragment_GeneratedInjector;
import name.lifelines.app.fragments.splash_features.splash_feature.ui.SplashFeatureFragment_GeneratedInjector;
import name.lifelines.app.fragments.splash_features.ui.SplashFeaturesFragment_GeneratedInjector;
import name.lifelines.app.fragments.splash_features.ui.SplashFeaturesModalFragment_GeneratedInjector;
import name.lifelines.app.receivers.CommentDirectReplyReceiver_GeneratedInjector;
import name.lifelines.app.widget.LifeLinesWidgetProvider_GeneratedInjector;
import name.lifelines.app.widget.WidgetFeedListEntryPoint;
import name.lifelines.app.widget.WidgetFeedService_GeneratedInjector;
import name.lifelines.app.widget.settings.ui.AppWidgetDialogActivity_GeneratedInjector;

/**
 * Holder for the nested modules and component classes; Dagger reads the annotations on the nested
 * types, and the outer class itself carries no state or behaviour.
 */
public final class LifeLinesApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated; everything useful lives in its static nested
   * types.
   */
  private LifeLinesApplication_HiltComponents() {}

  /**
   * Only FragmentC installs this module, which makes ViewWithFragmentC a child of the fragment
   * component; a view built through it can therefore see fragment-level bindings as well as
   * everything bound above the fragment.
   */
  @Module(
      subcomponents = LifeLinesApplication_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(LifeLinesApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so every fragment component is created beneath an activity component
   * and inherits its bindings; the alias below is what ActivityC's
   * FragmentComponentBuilderEntryPoint hands to FragmentComponentManager.
   */
  @Module(
      subcomponents = LifeLinesApplication_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Without this alias the entry point on ActivityC would have no binding for
     * FragmentComponentBuilder, and Dagger would reject the graph when it is built.
     */
    @Binds
    FragmentComponentBuilder bind(LifeLinesApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Also installed by ActivityC, so plain views get activity-level bindings but, unlike views
   * built through ViewWithFragmentC, nothing bound at fragment level.
   */
  @Module(
      subcomponents = LifeLinesApplication_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Supplies the ViewComponentBuilder that ActivityC exposes through
     * ViewComponentManager.ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(LifeLinesApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC rather than ActivityC, so view-model components sit beside
   * activity components: they share retained-level bindings but cannot reach anything bound only
   * in an activity component.
   */
  @Module(
      subcomponents = LifeLinesApplication_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Provides the ViewModelComponentBuilder that HiltViewModelFactory uses to open a ViewModelC
     * whenever it creates a view model.
     */
    @Binds
    ViewModelComponentBuilder bind(LifeLinesApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC; the builder can be called again for each new ActivityC, and
   * every activity component built from the same retained component shares that component's
   * bindings.
   */
  @Module(
      subcomponents = LifeLinesApplication_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Exposed to ActivityComponentManager through the ActivityComponentBuilderEntryPoint that
     * ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(LifeLinesApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed directly in SingletonC, making the retained component the root's child and the point
   * from which the whole activity branch grows.
   */
  @Module(
      subcomponents = LifeLinesApplication_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Reached through the ActivityRetainedComponentBuilderEntryPoint on SingletonC, which is how
     * the activity branch obtains its first component from the root.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        LifeLinesApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Also installed in SingletonC, so service components hang straight off the root and never see
   * activity or fragment bindings.
   */
  @Module(
      subcomponents = LifeLinesApplication_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Handed out through ServiceComponentManager.ServiceComponentBuilderEntryPoint on SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(LifeLinesApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Declares no modules and extends none of the app's injector interfaces, so it serves only
   * bindings inherited from FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger implements this nested builder; extending the library interface supplies its setter
     * and build methods, so the body stays empty, as it does in every component here.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Its only module is the builder module above, so the fragment-level graph adds nothing beyond
   * the path down to ViewWithFragmentC. The component extends the injector interface of every
   * fragment and dialog listed; a fragment class whose injector is absent from this list cannot be
   * injected through this component. DefaultViewModelFactories.FragmentEntryPoint supplies the
   * default view model factory used by fragments, and ViewWithFragmentComponentBuilderEntryPoint
   * hands out the builder aliased in ViewWithFragmentCBuilderModule.
   */
  @Subcomponent(
      modules = LifeLinesApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent,
      AiFeedFragment_GeneratedInjector, CommentReportFragment_GeneratedInjector,
      CommentsFragment_GeneratedInjector, DeleteFragment_GeneratedInjector,
      FeedDetailsFragment_GeneratedInjector, FavoritesAndSavesFragment_GeneratedInjector,
      FavoritesFragment_GeneratedInjector, SavesFragment_GeneratedInjector,
      GalleryPreviewsFragment_GeneratedInjector, GalleryFragment_GeneratedInjector,
      HistoryFragment_GeneratedInjector, HideFragment_GeneratedInjector,
      MainFragment_GeneratedInjector, MoreFragment_GeneratedInjector,
      OnBoardingDialog_GeneratedInjector, PersonalFragment_GeneratedInjector,
      ResonantFragment_GeneratedInjector, TagsFragment_GeneratedInjector,
      FragmentMainFeedDetails_GeneratedInjector, StoriesFragment_GeneratedInjector,
      StoryDialogFragment_GeneratedInjector, StoryFragment_GeneratedInjector,
      StoryMoreFragment_GeneratedInjector, OpinionsFragment_GeneratedInjector,
      OpinionsMainFragment_GeneratedInjector, RateAppFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector, FeedbackFragment_GeneratedInjector,
      HiddenFeedFragment_GeneratedInjector, BlackListFragment_GeneratedInjector,
      FontSizeFragment_GeneratedInjector, GeographyFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector, SourceSettingsFragment_GeneratedInjector,
      TagsSettingsFragment_GeneratedInjector, TopicSettingsFragment_GeneratedInjector,
      NotificationsFragment_GeneratedInjector, CategoriesPersonalSettingsFragment_GeneratedInjector,
      GeographyPersonalSettingsFragment_GeneratedInjector,
      PersonalFirstSettingsFragment_GeneratedInjector,
      PersonalSettingsBottomFragment_GeneratedInjector, SelectLocationFragment_GeneratedInjector,
      SelectSourceFragment_GeneratedInjector, SourcePersonalSettingsFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector, LoginFragment_GeneratedInjector,
      ProfileMainFragment_GeneratedInjector, CommentsOverviewFragment_GeneratedInjector,
      NotDoneFragment_GeneratedInjector, OverviewFragment_GeneratedInjector,
      RegistrationFragment_GeneratedInjector, RegistrationCompletedFragment_GeneratedInjector,
      ResetPasswordFragment_GeneratedInjector,
      CategoriesResonantSettingsFragment_GeneratedInjector,
      GeographyResonantSettingsFragment_GeneratedInjector,
      ResonantSettingsBottomFragment_GeneratedInjector, SelectCityResonantFragment_GeneratedInjector,
      NewsTagFragment_GeneratedInjector, SplashFeatureFragment_GeneratedInjector,
      SplashFeaturesFragment_GeneratedInjector, SplashFeaturesModalFragment_GeneratedInjector {
    // Reached through FragmentComponentBuilder, the alias bound in FragmentCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Declares no modules and no app injectors, so a view component only relays bindings from
   * ActivityC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through ViewComponentBuilder, the alias bound in ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installs the module that backs HiltViewModelFactory; through ViewModelFactoriesEntryPoint the
   * factory reads the view model providers from this component, and each view model sees bindings
   * from ActivityRetainedC and SingletonC.
   */
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Reached through ViewModelComponentBuilder, the alias bound in ViewModelCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Combines library activity modules with the two builder modules that make FragmentC and ViewC
   * its children. It extends the injectors of the three activities listed, so those activities are
   * injected here and can use retained-level and singleton bindings. The ActivityEntryPoint and
   * ActivityCreatorEntryPoint interfaces expose what the default view model factories need at
   * activity level.
   */
  @Subcomponent(
      modules = {
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      LifeLinesApplication_HiltComponents.FragmentCBuilderModule.class,
      LifeLinesApplication_HiltComponents.ViewCBuilderModule.class
  }
  )
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      MainActivity_GeneratedInjector, FullScreenMediaActivity_GeneratedInjector,
      AppWidgetDialogActivity_GeneratedInjector {
    // Reached through ActivityComponentBuilder, the alias bound in ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the lifecycle module and the saved-state module, so the bindings they contribute are
   * visible both to activity components and to view-model components below it. It extends no app
   * injectors; it only acts as the shared parent, giving out ActivityComponentBuilder through
   * ActivityComponentBuilderEntryPoint and its lifecycle object through
   * ActivityRetainedLifecycleEntryPoint.
   */
  @Subcomponent(
      modules = {
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class,
      LifeLinesApplication_HiltComponents.ActivityCBuilderModule.class,
      LifeLinesApplication_HiltComponents.ViewModelCBuilderModule.class
  }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Reached through ActivityRetainedComponentBuilder, the alias bound in
    // ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Extends the injector of a single service class, so WidgetFeedService is the only service
   * injected through this component, and it draws on singleton bindings alone.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      WidgetFeedService_GeneratedInjector {
    /**
     * Reached through ServiceComponentBuilder, the alias bound in ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
      AdConfigModule.class,
      AdaptersModule.class,
      ApiModule.class,
      ApplicationContextModule.class,
      BusModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      LifeLinesApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
      LifeLinesApplication_HiltComponents.ServiceCBuilderModule.class,
      MediaModule.class,
      NavigationModule.class,
      NetworkModule.class,
      PersonalSourcesModule.class,
      RealmModule.class,
      RepositoriesModule.class,
      SessionModule.class,
      ThemeModule.class,
      WidgetModule.class,
      WorkManagerModule.class,
      WorkManagerModuleBinds.class
  }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent, GeneratedComponent, LifeLinesApplication_GeneratedInjector,
      CommentDirectReplyReceiver_GeneratedInjector, LifeLinesWidgetProvider_GeneratedInjector,
      WidgetFeedListEntryPoint {
  }
}
