/*
 * Builds every navigation destination of the app as a Cicerone FragmentScreen, so callers hand the
 * result to a router instead of creating fragments themselves. Each function captures its
 * arguments in a lambda; the fragment is built only when a navigator runs that lambda while
 * applying a command. Several destinations take overloads (FeedDetails, NewsTag, HideFragment's
 * two entry points), and Kotlin picks one by the argument's static type at compile time. Nothing
 * is stored between calls, so the functions can be called in any order.
 */
package name.lifelines.app

import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.dornetia.app.models.DocumentCategory
import com.dornetia.app.models.DocumentLocation
import com.dornetia.app.models.DocumentMedia
import com.dornetia.app.models.DocumentSource
import com.dornetia.app.models.DocumentTag
import com.dornetia.app.models.FeedItem
import com.dornetia.app.models.Source
import com.dornetia.app.models.UserBookmarkEntry
import java.util.UUID
import name.lifelines.app.domain.data.DocumentCategoryDTO
import name.lifelines.app.domain.data.DocumentLocationDTO
import name.lifelines.app.domain.data.DocumentTagDTO
import name.lifelines.app.domain.data.FeedDetailsDTO
import name.lifelines.app.domain.data.StoryItem
import name.lifelines.app.domain.data.WatchedDocument
import name.lifelines.app.fragments.ai.ui.AiFeedFragment
import name.lifelines.app.fragments.comment_report.ui.CommentReportFragment
import name.lifelines.app.fragments.comments.cellmodel.CommentModel
import name.lifelines.app.fragments.comments.ui.CommentsFragment
import name.lifelines.app.fragments.comments.ui.DeleteFragment
import name.lifelines.app.fragments.favorites.ui.FavoritesAndSavesFragment
import name.lifelines.app.fragments.gallery.previews.ui.GalleryPreviewsFragment
import name.lifelines.app.fragments.gallery.ui.GalleryFragment
import name.lifelines.app.fragments.history.ui.HistoryFragment
import name.lifelines.app.fragments.main.ui.HideFragment
import name.lifelines.app.fragments.main.ui.MainFragment
import name.lifelines.app.fragments.main.ui.MoreFragment
import name.lifelines.app.fragments.main.ui.TagsFragment
import name.lifelines.app.fragments.main_feed_details.ui.FragmentMainFeedDetails
import name.lifelines.app.fragments.media.ui.StoriesFragment
import name.lifelines.app.fragments.media.ui.StoryMoreFragment
import name.lifelines.app.fragments.opinions_main.ui.OpinionsMainFragment
import name.lifelines.app.fragments.rate_app.ui.RateAppFragment
import name.lifelines.app.fragments.search.ui.SearchFragment
import name.lifelines.app.fragments.settings.feedback.ui.FeedbackFragment
import name.lifelines.app.fragments.settings.hidden.ui.HiddenFeedFragment
import name.lifelines.app.fragments.settings.main.ui.BlackListFragment
import name.lifelines.app.fragments.settings.main.ui.FontSizeFragment
import name.lifelines.app.fragments.settings.main.ui.GeographyFragment
import name.lifelines.app.fragments.settings.main.ui.SettingsFragment
import name.lifelines.app.fragments.settings.notifications.ui.NotificationsFragment
import name.lifelines.app.fragments.settings.personal.ui.PersonalFirstSettingsFragment
import name.lifelines.app.fragments.settings.personal.ui.PersonalSettingsBottomFragment
import name.lifelines.app.fragments.settings.personal.ui.SelectLocationFragment
import name.lifelines.app.fragments.settings.personal.ui.SelectSourceFragment
import name.lifelines.app.fragments.settings.profile.details.ui.ProfileFragment
import name.lifelines.app.fragments.settings.profile.main.ui.ProfileMainFragment
import name.lifelines.app.fragments.settings.profile.overview.ui.OverviewFragment
import name.lifelines.app.fragments.settings.profile.registration_completed.ui.RegistrationCompletedFragment
import name.lifelines.app.fragments.settings.profile.reset_password.ui.ResetPasswordFragment
import name.lifelines.app.fragments.settings.resonant.ui.ResonantSettingsBottomFragment
import name.lifelines.app.fragments.settings.resonant.ui.SelectCityResonantFragment
import name.lifelines.app.fragments.sorted_news_by_tag.ui.NewsTagFragment
import name.lifelines.app.fragments.splash_features.splash_feature.model.Feature
import name.lifelines.app.fragments.splash_features.ui.SplashFeaturesFragment
import name.lifelines.app.fragments.splash_features.ui.SplashFeaturesModalFragment

/**
 * Holds no fields: every member only wraps a fragment factory call, and each call returns a new
 * screen object.
 */
object Screens {
    fun Main() = FragmentScreen { MainFragment.newInstance }

    fun FavoritesAndSaves() = FragmentScreen { FavoritesAndSavesFragment.newInstance }

    fun Search() = FragmentScreen { SearchFragment.newInstance }

    fun Settings() = FragmentScreen { SettingsFragment.newInstance }

    /**
     * When parent is omitted, MoreFragment receives the empty string rather than null, so it gets
     * a non-null value either way.
     */
    fun More(feedItem: FeedItem, parent: String = "") =
        FragmentScreen {
            MoreFragment.getNewInstance(feedItem, parent)
        }

    fun Tags(feedItem: FeedItem) =
        FragmentScreen {
            TagsFragment.getNewInstance(feedItem)
        }

    /**
     * HideTag and HideSource both open HideFragment and differ only in which getNewInstance
     * overload runs, chosen by whether a DocumentTag or a DocumentSource is passed; from is
     * forwarded unchanged.
     */
    fun HideTag(from: String, tag: DocumentTag) =
        FragmentScreen {
            HideFragment.getNewInstance(from, tag)
        }

    fun HideSource(from: String, source: DocumentSource) =
        FragmentScreen {
            HideFragment.getNewInstance(from, source)
        }

    /**
     * FeedDetails has five overloads for the same fragment, one per kind of input the caller
     * already has: a full FeedItem, a bare id, a FeedDetailsDTO, a bookmark or a watched document.
     */
    fun FeedDetails(feedItem: FeedItem) =
        FragmentScreen {
            FragmentMainFeedDetails.getNewInstance(feedItem)
        }

    /**
     * Only this overload carries a comment id; it defaults to null, so FeedDetails(id) opens the
     * document without targeting a comment.
     */
    fun FeedDetails(
        feedId: String,
        commentId: String? = null,
    ) = FragmentScreen {
        FragmentMainFeedDetails.getNewInstance(feedId, commentId)
    }

    fun FeedDetails(feedDetailsDTO: FeedDetailsDTO) =
        FragmentScreen {
            FragmentMainFeedDetails.getNewInstance(feedDetailsDTO)
        }

    fun FeedDetails(userBookmarkEntry: UserBookmarkEntry) =
        FragmentScreen {
            FragmentMainFeedDetails.getNewInstance(userBookmarkEntry)
        }

    fun FeedDetails(watchedEntry: WatchedDocument) =
        FragmentScreen {
            FragmentMainFeedDetails.getNewInstance(watchedEntry)
        }

    fun FeedSettings() = FragmentScreen { BlackListFragment.newInstance }

    fun Geography() = FragmentScreen { GeographyFragment.newInstance }

    fun FontSize() = FragmentScreen { FontSizeFragment.newInstance }

    fun History() = FragmentScreen { HistoryFragment.newInstance }

    /**
     * NewsTag has six overloads, one per tag, location and category, in both the model and the DTO
     * form; each overload calls the NewsTagFragment factory of the same type.
     */
    fun NewsTag(documentTag: DocumentTag) = FragmentScreen { NewsTagFragment.getNewInstance(documentTag) }

    fun NewsTag(documentLocation: DocumentLocation) =
        FragmentScreen { NewsTagFragment.getNewInstance(documentLocation) }

    fun NewsTag(documentCategory: DocumentCategory) =
        FragmentScreen { NewsTagFragment.getNewInstance(documentCategory) }

    fun NewsTag(documentLocationDTO: DocumentLocationDTO) =
        FragmentScreen { NewsTagFragment.getNewInstance(documentLocationDTO) }

    fun NewsTag(documentCategoryDTO: DocumentCategoryDTO) =
        FragmentScreen { NewsTagFragment.getNewInstance(documentCategoryDTO) }

    fun NewsTag(documentTagDTO: DocumentTagDTO) = FragmentScreen { NewsTagFragment.getNewInstance(documentTagDTO) }

    /**
     * The chips on a document's page know only an id and a name: they open the same NewsTag screen.
     */
    fun FeedCategory(id: Long?, name: String?) = NewsTag(DocumentCategoryDTO().also { it.id = id; it.name = name })

    /**
     * The DTO is built and filled when this function is called, before any navigation, and the
     * lambda inside NewsTag captures that instance; null id or name are copied in as they are,
     * without any check here.
     */
    fun FeedLocation(id: Int?, name: String?) = NewsTag(DocumentLocationDTO().also { it.id = id; it.name = name })

    fun FeedTag(id: String?, name: String?) = NewsTag(DocumentTagDTO().also { it.id = id; it.name = name })

    fun RateApp() = FragmentScreen { RateAppFragment.newInstance }

    fun PersonalSettings() = FragmentScreen { PersonalFirstSettingsFragment.newInstance }

    fun PersonalSettingsBottom() = FragmentScreen { PersonalSettingsBottomFragment.newInstance }

    fun ResonantSettingsBottom() = FragmentScreen { ResonantSettingsBottomFragment.newInstance }

    /**
     * The lambda holds a reference to the caller's list, not a copy, so the fragment sees the list
     * as it is when the screen is built.
     */
    fun SelectCityPersonal(userSourceIds: List<UUID>) =
        FragmentScreen {
            SelectLocationFragment.getNewInstance(userSourceIds)
        }

    fun SelectCityResonant() = FragmentScreen { SelectCityResonantFragment.newInstance }

    fun Feedback() = FragmentScreen { FeedbackFragment.newInstance }

    fun HiddenFeeds() = FragmentScreen { HiddenFeedFragment.newInstance }

    /**
     * Unlike FeedDetails, the comment id here is a nullable Long, and it has no default, so
     * callers must pass null explicitly to open the list without a target comment.
     */
    fun Comments(feedId: String, commentId: Long?) =
        FragmentScreen {
            CommentsFragment.getNewInstance(feedId, commentId)
        }

    fun DeleteComment(commentModel: CommentModel) =
        FragmentScreen {
            DeleteFragment.getNewInstance(commentModel)
        }

    fun ProfileMain() = FragmentScreen { ProfileMainFragment.newInstance }

    /**
     * Defaults to null, so ResetPassword() and ResetPassword(null) reach the fragment with the
     * same argument.
     */
    fun ResetPassword(id: String? = null) =
        FragmentScreen { ResetPasswordFragment.getNewInstance(id) }

    fun ProfileDetails() = FragmentScreen { ProfileFragment.newInstance }

    fun RegistrationCompleted(activationId: String?) =
        FragmentScreen {
            RegistrationCompletedFragment.getNewInstance(activationId)
        }

    /**
     * All three values go to SelectSourceFragment by name, so their order in the call cannot be
     * swapped by mistake; both lists are captured by reference.
     */
    fun SelectSources(
        title: String,
        sources: List<Source>,
        userSourceIds: List<UUID>,
    ) =
        FragmentScreen {
            SelectSourceFragment.getNewInstance(
                title = title,
                sources = sources,
                userSourceIds = userSourceIds,
            )
        }

    fun Notifications() = FragmentScreen { NotificationsFragment.newInstance }

    /**
     * SplashFeatures and SplashFeaturesModal take the same Array of Feature and differ only in the
     * fragment class that receives it.
     */
    fun SplashFeatures(features: Array<Feature>) =
        FragmentScreen {
            SplashFeaturesFragment.getNewInstance(features)
        }

    fun SplashFeaturesModal(features: Array<Feature>) =
        FragmentScreen {
            SplashFeaturesModalFragment.getNewInstance(features)
        }

    /**
     * Only the selected story's UUID is passed here, so any other data the fragment needs is not
     * passed through this screen.
     */
    fun Stories(selectedStory: UUID) =
        FragmentScreen {
            StoriesFragment.getNewInstance(selectedStory)
        }

    fun MediaMoreDialog(storyItem: StoryItem) =
        FragmentScreen {
            StoryMoreFragment.getNewInstance(storyItem)
        }

    /**
     * selectedItem is forwarded unchanged; nothing here checks it against the size of mediaList.
     */
    fun Gallery(mediaList: List<DocumentMedia>, selectedItem: Int) =
        FragmentScreen {
            GalleryFragment.getNewInstance(mediaList, selectedItem)
        }

    fun GalleryPreview(mediaList: List<DocumentMedia>) =
        FragmentScreen {
            GalleryPreviewsFragment.getNewInstance(mediaList)
        }

    /**
     * The document id is a UUID here, while Comments takes the feed id as a String, so callers
     * must convert between the two forms.
     */
    fun CommentReport(documentId: UUID, commentId: Long) =
        FragmentScreen {
            CommentReportFragment.getNewInstance(documentId, commentId)
        }

    fun Opinions(documentId: UUID, authorId: UUID) =
        FragmentScreen {
            OpinionsMainFragment.getNewInstance(documentId, authorId)
        }

    fun ProfileOverview() = FragmentScreen { OverviewFragment.newInstance }

    /**
     * The title travels with the id, so the fragment receives it directly as an argument.
     */
    fun AiFeed(documentId: UUID, documentTitle: String) =
        FragmentScreen {
            AiFeedFragment.getNewInstance(documentId, documentTitle)
        }
}
