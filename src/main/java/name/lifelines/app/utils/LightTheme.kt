/*
 * Light-mode implementation of BaseTheme in which every getter returns a fixed value: a colour int
 * parsed from a hex string, a drawable or colour resource ID, or a ColorStateList read through the
 * injected Context. Nothing is cached, so each colour getter parses its string again on every call
 * and each ColorStateList getter reads resources again. Resource-backed getters need the Context
 * and throw if an ID cannot be resolved, while the hex and ID getters do not touch it. Several
 * getters repeat the same literal, so a palette change has to touch each of them.
 */
package name.lifelines.app.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import javax.inject.Inject
import name.lifelines.app.R

/**
 * The Context is used only by the getters that resolve colour resources or ColorStateLists.
 */
class LightTheme @Inject constructor(private val context: Context): BaseTheme {

    /**
     * Returns the platform constant Color.RED rather than a parsed palette hex.
     */
    override fun testColor(): Int {
        return Color.RED
    }

    /**
     * Forwards to the BaseTheme default, so the light theme keeps whatever value the interface
     * supplies.
     */
    override fun transparent(): Int {
        return super.transparent()
    }

    // Colors

    override fun baseBackgroundColor(): Int {
        // Color.parseColor turns the #RRGGBB string into an opaque ARGB int and throws
        // IllegalArgumentException on a malformed string, so a bad edit to any of these literals
        // shows up at the first call, not at compile time.
        return Color.parseColor("#F4F4F4")
    }

    override fun searchBackgroundColor(): Int {
        // Same literal as the base background, so search areas get the same colour; changing one
        // does not change the other.
        return Color.parseColor("#F4F4F4")
    }

    override fun dialogBackgroundColor(): Int {
        return Color.parseColor("#FFFFFF")
    }

    override fun dialogPullLineColor(): Int {
        return Color.parseColor("#DEDEDE")
    }

    override fun purple(): Int {
        // Derived from purpleHex(), so the int and string forms of this accent always match.
        return Color.parseColor(purpleHex())
    }

    override fun purpleHex(): String {
        // Six other getters (city tags, selected source tag text, selected segment, AI button
        // text, rated user comment, write-comments text) hard-code the same #605AA0 instead of
        // calling this, so changing the accent here alone leaves them unchanged.
        return "#605AA0"
    }

    override fun dividerColor(): Int {
        return Color.parseColor("#DEDEDE")
    }

    override fun detailsBackgroundColor(): Int {
        return Color.parseColor("#FFFFFF")
    }

    override fun phenomenaBackground(): Int {
        return Color.parseColor("#F0F0F0")
    }

    override fun personalSettingsBtnBackColor(): Int {
        return Color.parseColor("#FFFFFF")
    }

    override fun textPrimaryColor(): Int {
        return Color.parseColor("#333333")
    }

    override fun textPrimaryColorHex(): String {
        // String twin of textPrimaryColor; both repeat #333333 separately, so keep them equal by
        // hand.
        return "#333333"
    }

    override fun textSecondaryColor(): Int {
        return Color.parseColor("#828282")
    }

    override fun commentReplyColor(): Int {
        return Color.parseColor("#333333")
    }

    override fun textTimeColor(): Int {
        return Color.parseColor("#323232")
    }

    override fun textDateColor(): Int {
        return Color.parseColor("#828282")
    }

    override fun tagsTextColor(): Int {
        return Color.parseColor("#828282")
    }

    override fun tabUnselectedTextColor(): Int {
        return Color.parseColor("#828282")
    }

    override fun textDateDetailsColor(): Int {
        return Color.parseColor("#323232")
    }

    override fun textChooseCityColor(): Int {
        return Color.parseColor("#828282")
    }

    override fun chevronColor(): Int {
        return Color.parseColor("#DEDEDE")
    }

    override fun tagsBackgroundColor(): Int {
        return Color.parseColor("#F4F4F4")
    }

    override fun textCityTagsColor(): Int {
        return Color.parseColor("#605AA0")
    }

    override fun sourceTagSelectedBackgroundColor(): Int {
        return Color.parseColor("#FFFFFF")
    }

    override fun sourceTagSelectedTextColor(): Int {
        return Color.parseColor("#605AA0")
    }

    override fun sourceTagBackgroundColor(): Int {
        return Color.parseColor("#F4F4F4")
    }

    override fun sourceTagTextColor(): Int {
        return Color.parseColor("#828282")
    }

    override fun textInputLayoutBoxBackground(): Int {
        // Read from a colour resource through ContextCompat, so the value comes from the resource
        // tables for the Context's configuration instead of a literal.
        return ContextCompat.getColor(context, R.color.dropdown_text_input_box_background_color)
    }

    override fun commentBackgroundColor(): Int {
        return Color.parseColor("#F8F8F8")
    }

    override fun segmentSelectedColor(): Int {
        return Color.parseColor("#605AA0")
    }

    override fun aiButtonTextColor(): Int {
        return Color.parseColor("#605AA0")
    }

    override fun commentUnratedColor(): Int {
        return Color.parseColor("#828282")
    }

    override fun commentRatedColor(): Int {
        // Same value as commentUnratedColor, so in this theme rated and unrated comments are not
        // told apart by this colour.
        return Color.parseColor("#828282")
    }

    override fun userCommentBackgroundColor(): Int {
        return Color.parseColor("#EEEDFF")
    }

    override fun commentStrokeColor(): Int {
        return Color.parseColor("#DEDEDE")
    }

    override fun commentOverviewBackgroundColor(): Int {
        return Color.parseColor("#FFFFFF")
    }

    override fun overviewBackgroundColor(): Int {
        return Color.parseColor("#F8F8F8")
    }

    override fun noCommentsChatBubbleColor(): Int {
        return Color.parseColor("#CECECE")
    }

    override fun userCommentRatedColor(): Int {
        return Color.parseColor("#605AA0")
    }

    override fun textWarningColor(): Int {
        return Color.parseColor("#EB3223")
    }

    override fun writeCommentsTextColor(): Int {
        return Color.parseColor("#605AA0")
    }

    // Icons

    override fun iconFeedDrawable(): Int {
        // From here the getters return R.drawable IDs rather than colour ints.
        return R.drawable.ic_feed
    }

    override fun iconNavSearchDrawable(): Int {
        return R.drawable.ic_search_light
    }

    override fun iconNavUserDrawable(): Int {
        return R.drawable.ic_user_light
    }

    override fun iconNavUserCircleDrawable(): Int {
        return R.drawable.ic_user_light_circle
    }

    override fun iconNavDownloadDrawable(): Int {
        return R.drawable.ic_download_light
    }

    override fun iconNavBookmarkDrawable(): Int {
        return R.drawable.ic_bookmark_light
    }

    override fun iconNavShareDrawable(): Int {
        return R.drawable.ic_share_light
    }

    override fun iconNavLikeDrawable(): Int {
        return R.drawable.ic_navigation_like_light
    }

    override fun iconNavBackDrawable(): Int {
        return R.drawable.ic_back_light
    }

    override fun iconNavDoubleBackDrawable(): Int {
        return R.drawable.ic_double_back_light
    }

    /**
     * Exposed as a property with a getter instead of a function, and it yields the same bg_circle
     * ID on every read.
     */
    override val circleDrawable: Int
        get() = R.drawable.bg_circle

    override fun editTextBackgroundDrawable(): Int {
        return R.drawable.bg_search_light
    }

    override fun commentBackground(): Int {
        return R.drawable.bg_comment_light
    }

    override fun commentTextInputBackground(): Int {
        // Returns -1 rather than an R.drawable reference like its neighbours.
        return -1
    }

    override fun commentGradient(): Int {
        return R.drawable.bg_comment_gradient_light
    }

    override fun iconCheckPurpleDrawable(): Int {
        return R.drawable.ic_check_purple_light
    }

    override fun mediaControlsTitleGradient(): Int {
        return R.drawable.bg_media_title_gradient_light
    }

    override fun mediaControlsBackground(): Int {
        return R.drawable.bg_media_controls
    }

    override fun phenomenaItemBackgroundDrawable(): Int {
        return R.drawable.phenomena_item_background_light
    }

    override fun personalSettingsGradient(): Int {
        return R.drawable.bg_gradient_light
    }

    override fun commentInputContainerBackground(): Int {
        return R.drawable.bg_input_container_light
    }

    override fun iconNavSettings(): Int {
        return R.drawable.ic_settings
    }

    override fun commentCancelReplyBackground(): Int {
        return R.drawable.bg_oval_light
    }

    override fun commentReplyContainerBackground(): Int {
        return R.drawable.bg_reply_container_light
    }

    override fun iconTopPanelHistoryDrawable(): Int {
        return R.drawable.ic_history_light
    }

    override fun iconClosePurple(): Int {
        return R.drawable.ic_close_purple_light
    }

    override fun writeCommentsBackground(): Int {
        return R.drawable.white_button_ripple
    }

    override fun commentInputContainerRoundedBackground(): Int {
        return R.drawable.bg_input_container_rounded_light
    }

    override fun commentDividerBackground(): Int {
        return R.drawable.comment_divider_light
    }

    override fun deleteAccountButtonBackground(): Int {
        return R.drawable.bg_delete_account_button
    }

    override fun iconsContainerBackground(): Int {
        return R.drawable.bg_icons_sources_light
    }

    override fun settingsIconBackground(): Int {
        return R.drawable.bg_gear_container
    }

    override fun chevronGeoRight(): Int {
        return R.drawable.ic_chevron_left_geo_light
    }

    override fun backgroundOnboardingBottomCenter(): Int {
        return R.drawable.bg_onboarding_bottom_center
    }

    override fun backgroundOnboardingSettingsSource(): Int {
        return R.drawable.bg_onboard_settings_sources_light
    }

    override fun backgroundOnboardingSettingsTags(): Int {
        return R.drawable.bg_onboard_settings_tags_light
    }

    override fun backgroundOnboardingTopCenter(): Int {
        return R.drawable.bg_onboarding_top_center
    }

    override fun backgroundOnboardingTopLeft(): Int {
        return R.drawable.bg_onboarding_top_left
    }

    override fun backgroundOnboardingTopRight(): Int {
        return R.drawable.bg_onboarding_top_right
    }

    override fun btnClear(): Int {
        return R.drawable.ic_delete_text_light
    }

    override fun placeholder(): Int {
        return R.drawable.placeholder_light
    }

    override fun alertDialogBackgroundDrawable(): Int {
        return R.drawable.bg_alert_dialog_light
    }

    override fun tagsMoreDrawable(): Int {
        return R.drawable.ic_more_horizontal_light
    }

    override fun topPanelRoundSelectedDrawable(): Int {
        return R.drawable.segmented_selected_drawable_light
    }

    override fun btnRefreshIcon(): Int {
        return R.drawable.ic_refresh_light
    }

    override fun segmentBackgroundColor(): Int {
        // A raw int literal instead of a parsed hex; personalSettingsTitleText returns the same
        // number.
        return -16777216
    }

    override fun btnCloseTagsDrawable(): Int {
        return R.drawable.ic_close_light
    }

    override fun trashSearchIconDrawable(): Int {
        return R.drawable.ic_trash_search_light
    }

    override fun personalSettingsTitleText(): Int {
        return -16777216
    }

    override fun topPanelBackGroundColor(): Int {
        // Colour getters resume here after the drawable block, so the two kinds are mixed from
        // this point on.
        return Color.parseColor("#FFFFFF")
    }

    override fun topPanelRoundGroupColor(): Int {
        return Color.parseColor("#F0F0F0")
    }

    override fun iconNavigationColor(): Int {
        return Color.parseColor("#828282")
    }

    override fun btnCancelHideDialogBackground(): Int {
        return Color.parseColor("#F4F4F4")
    }

    override fun btnHideHideDialogBackground(): Int {
        // Pairs with white text from btnHideHideDialogTextColor, while the cancel button uses
        // #F4F4F4 with #333333 text.
        return Color.parseColor("#EB5757")
    }

    override fun userCommentRateBackgroundColor(): Int {
        // Uses the eight-digit #AARRGGBB form that parseColor also accepts: the last six digits
        // match purpleHex, and the leading 66 alpha byte makes this colour partly transparent.
        return Color.parseColor("#66605AA0")
    }

    override fun btnCancelHideDialogTextColor(): Int {
        return Color.parseColor("#333333")
    }

    override fun btnHideHideDialogTextColor(): Int {
        return Color.parseColor("#FFFFFF")
    }

    override fun personalSettingsHeartIcon(): Int {
        return R.drawable.ic_heart_light
    }

    override fun personalSettingsNotFoundIcon(): Int {
        return R.drawable.ic_no_found_light
    }

    override fun switchThumbColor(): ColorStateList {
        // Resources.getColorStateList(int) without a theme argument resolves the selector with no
        // theme, so theme attributes inside the XML are not applied; the two outline getters at
        // the end use ContextCompat instead.
        return context.resources.getColorStateList(R.color.thumb_color_light)
    }

    override fun switchTrackColor(): ColorStateList {
        return context.resources.getColorStateList(R.color.track_color_light)
    }

    override fun topPanelTextColor(): ColorStateList {
        return context.resources.getColorStateList(R.drawable.txt_segmented_light)
    }

    override fun inputContainerOutlineColor(): ColorStateList {
        return context.resources.getColorStateList(R.color.input_layout_outline_color_light)
    }

    override fun registrationInputLayoutOutlineColor(): ColorStateList {
        // ContextCompat.getColorStateList is declared nullable, so !! turns a null result into a
        // NullPointerException here rather than passing null on to views.
        return ContextCompat.getColorStateList(context, R.color.registration_box_outline)!!
    }

    override fun inputLayoutOutlineColor(): ColorStateList {
        return ContextCompat.getColorStateList(context, R.color.box_outline_light)!!
    }
}
