/*
 * Supplies the dark-mode values of BaseTheme. These come in three kinds: color ints parsed from
 * hex literals or framework constants, ColorStateLists loaded from resources, and drawable
 * resource IDs. The only state is the injected Context, and it is used only to look up resources.
 * Each call builds or looks up its value again, so nothing is cached and the order of calls does
 * not matter.
 */
package name.lifelines.app.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import javax.inject.Inject
import name.lifelines.app.R

/**
 * Built through constructor injection. The Context must resolve the app's R resources, because
 * every ColorStateList member and textInputLayoutBoxBackground read through it.
 */
class DarkTheme @Inject constructor(private val context: Context) :  BaseTheme{
    override fun personalSettingsTitleText(): Int {
        // Color.parseColor turns "#RRGGBB" into an ARGB int with full alpha, so every six-digit
        // literal here is opaque. A malformed string would throw IllegalArgumentException only
        // when the method is called.
        return Color.parseColor("#DDDDDD")
    }

    override fun personalSettingsBtnBackColor(): Int {
        return Color.parseColor("#535353")
    }

    override fun baseBackgroundColor(): Int {
        // Base, details and top-panel backgrounds repeat the same black literal, so recoloring the
        // page means editing each method separately.
        return Color.parseColor("#000000")
    }

    override fun dialogBackgroundColor(): Int {
        return Color.parseColor("#333333")
    }

    override fun userCommentBackgroundColor(): Int {
        return Color.parseColor("#535353")
    }

    override fun userCommentRatedColor(): Int {
        return Color.parseColor("#A29DD1")
    }

    override fun dialogPullLineColor(): Int {
        return Color.parseColor("#535353")
    }

    /**
     * String form of the accent color for callers that need text. purple() parses this same
     * string, so the two cannot drift apart.
     */
    override fun purpleHex(): String {
        return "#A29DD1"
    }

    override fun purple(): Int {
        return Color.parseColor(purpleHex())
    }

    override fun textPrimaryColor(): Int {
        return Color.parseColor("#DDDDDD")
    }

    /**
     * String twin of textPrimaryColor, but the two literals are separate, so changing one means
     * changing the other by hand.
     */
    override fun textPrimaryColorHex(): String {
        return "#DDDDDD"
    }

    override fun textSecondaryColor(): Int {
        return Color.parseColor("#DDDDDD")
    }

    override fun textTimeColor(): Int {
        return Color.parseColor("#828282")
    }

    override fun textDateColor(): Int {
        return Color.parseColor("#828282")
    }

    override fun inputContainerOutlineColor(): ColorStateList {
        // Returns a state list rather than one color, so the view picks the shade for its current
        // state each time it is drawn.
        return context.resources.getColorStateList(R.color.input_layout_outline_color_dark)
    }

    override fun commentBackground(): Int {
        // This is a drawable resource ID, not a color. Both share the Int type, so the caller must
        // hand it to a background or drawable setter; a color setter would still compile but show
        // a meaningless value.
        return R.drawable.bg_comment_dark
    }

    override fun commentBackgroundColor(): Int {
        return Color.parseColor("#535353")
    }

    override fun commentOverviewBackgroundColor(): Int {
        return Color.parseColor("#535353")
    }

    override fun overviewBackgroundColor(): Int {
        return Color.parseColor("#101010")
    }

    override fun dividerColor(): Int {
        return Color.parseColor("#535353")
    }

    override fun detailsBackgroundColor(): Int {
        return Color.parseColor("#000000")
    }

    override fun phenomenaBackground(): Int {
        return Color.parseColor("#333333")
    }

    override fun transparent(): Int {
        // Delegates to the default declared in BaseTheme, so dark mode shows whatever value that
        // interface returns.
        return super.transparent()
    }

    override fun searchBackgroundColor(): Int {
        return Color.parseColor("#333333")
    }

    override fun switchThumbColor(): ColorStateList {
        // Thumb and track each load their own selector resource, so the per-state switch colors
        // live in those XML files, not in this class.
        return context.resources.getColorStateList(R.color.thumb_color_dark)
    }

    override fun switchTrackColor(): ColorStateList {
        return context.resources.getColorStateList(R.color.track_color_dark)
    }

    override fun topPanelTextColor(): ColorStateList {
        // The ID comes from R.drawable, yet it is loaded as a ColorStateList, so that XML must be
        // a color selector for this call to succeed.
        return context.resources.getColorStateList(R.drawable.txt_segmented_dark)
    }

    override fun topPanelBackGroundColor(): Int {
        return Color.parseColor("#000000")
    }

    override fun topPanelRoundGroupColor(): Int {
        return Color.parseColor("#535353")
    }

    override fun noCommentsChatBubbleColor(): Int {
        return Color.parseColor("#6C6C6C")
    }

    override fun iconNavigationColor(): Int {
        return Color.parseColor("#DDDDDD")
    }

    override fun btnCancelHideDialogBackground(): Int {
        return Color.parseColor("#535353")
    }

    override fun btnHideHideDialogBackground(): Int {
        return Color.parseColor("#EB5757")
    }

    override fun btnCancelHideDialogTextColor(): Int {
        return Color.parseColor("#DDDDDD")
    }

    override fun btnHideHideDialogTextColor(): Int {
        return Color.parseColor("#DDDDDD")
    }

    override fun textInputLayoutBoxBackground(): Int {
        // Unlike the parsed literals, this color is read from a color resource through
        // ContextCompat, so changing it means editing that resource.
        return ContextCompat.getColor(context, R.color.dropdown_text_input_box_background_color_dark)
    }

    override fun tagsTextColor(): Int {
        return Color.parseColor("#DDDDDD")
    }

    override fun tabUnselectedTextColor(): Int {
        return Color.parseColor("#DDDDDD")
    }

    override fun textDateDetailsColor(): Int {
        return Color.parseColor("#DDDDDD")
    }

    override fun textChooseCityColor(): Int {
        return Color.parseColor("#A29DD1")
    }

    override fun chevronColor(): Int {
        return Color.parseColor("#828282")
    }

    override fun tagsBackgroundColor(): Int {
        return Color.parseColor("#535353")
    }

    override fun textCityTagsColor(): Int {
        return Color.parseColor("#DDDDDD")
    }

    override fun commentRatedColor(): Int {
        return Color.parseColor("#DDDDDD")
    }

    override fun commentUnratedColor(): Int {
        return Color.parseColor("#828282")
    }

    override fun commentReplyColor(): Int {
        return Color.parseColor("#828282")
    }

    override fun commentStrokeColor(): Int {
        return Color.parseColor("#828282")
    }

    override fun inputLayoutOutlineColor(): ColorStateList {
        // ContextCompat returns a nullable list. The !! makes an unresolvable resource fail here
        // with a NullPointerException instead of later inside the view.
        return ContextCompat.getColorStateList(context, R.color.box_outline_dark)!!
    }

    override fun registrationInputLayoutOutlineColor(): ColorStateList {
        // Same pattern as inputLayoutOutlineColor, but with a separate selector resource, so
        // registration fields can differ from other input boxes.
        return ContextCompat.getColorStateList(context, R.color.registration_box_outline_dark)!!
    }

    override fun writeCommentsTextColor(): Int {
        return Color.parseColor("#A29DD1")
    }

    override fun writeCommentsBackground(): Int {
        return R.drawable.dark_button_ripple
    }

    override fun userCommentRateBackgroundColor(): Int {
        // Eight hex digits are read as #AARRGGBB. Alpha 0x66 is 102 of 255, about 40% opacity laid
        // over the accent color.
        return Color.parseColor("#66A29DD1")
    }

    override fun iconCheckPurpleDrawable(): Int {
        // From here on, most members return dark-variant drawable IDs that callers set as image or
        // background resources. Every one is a plain Int, so mixing them up with the color members
        // is not caught by the compiler.
        return R.drawable.ic_check_purple_dark
    }

    override fun iconClosePurple(): Int {
        return R.drawable.ic_close_purple_dark
    }

    override fun iconsContainerBackground(): Int {
        return R.drawable.bg_icons_sources_dark
    }

    override fun chevronGeoRight(): Int {
        return R.drawable.ic_chevron_left_geo_dark
    }

    override fun editTextBackgroundDrawable(): Int {
        return R.drawable.bg_search_dark
    }

    override fun commentInputContainerRoundedBackground(): Int {
        return R.drawable.bg_input_container_rounded_dark
    }

    override fun commentReplyContainerBackground(): Int {
        return R.drawable.bg_reply_container_dark
    }

    override fun commentCancelReplyBackground(): Int {
        return R.drawable.bg_oval_dark
    }

    override fun btnClear(): Int {
        return R.drawable.ic_delete_text_dark
    }

    override fun alertDialogBackgroundDrawable(): Int {
        return R.drawable.bg_alert_dialog_dark
    }

    override fun iconNavBackDrawable(): Int {
        return R.drawable.ic_back_dark
    }

    override val circleDrawable: Int
        get() = R.drawable.bg_circle_dark

    override fun btnRefreshIcon(): Int {
        return R.drawable.ic_refresh_dark
    }

    override fun iconNavSearchDrawable(): Int {
        return R.drawable.ic_search_dark
    }

    override fun trashSearchIconDrawable(): Int {
        return R.drawable.ic_trash_search_dark
    }

    override fun iconTopPanelHistoryDrawable(): Int {
        return R.drawable.ic_history_dark
    }

    override fun topPanelRoundSelectedDrawable(): Int {
        return R.drawable.segmented_selected_drawable_dark
    }

    override fun commentGradient(): Int {
        return R.drawable.bg_comment_gradient_dark
    }

    override fun commentDividerBackground(): Int {
        return R.drawable.comment_divider_dark
    }

    override fun commentTextInputBackground(): Int {
        // Despite the background name, this returns a color (the framework's opaque black
        // constant), not a drawable ID like the members around it.
        return Color.BLACK
    }

    override fun commentInputContainerBackground(): Int {
        return R.drawable.bg_input_container_dark
    }

    override fun backgroundOnboardingBottomCenter(): Int {
        return R.drawable.bg_onboarding_bottom_center_dark
    }

    override fun backgroundOnboardingSettingsSource(): Int {
        return R.drawable.bg_onboard_settings_tags_dark
    }

    override fun backgroundOnboardingSettingsTags(): Int {
        return R.drawable.bg_onboard_settings_sources_dark
    }

    override fun backgroundOnboardingTopCenter(): Int {
        return R.drawable.bg_onboarding_top_center_dark
    }

    override fun backgroundOnboardingTopRight(): Int {
        return R.drawable.bg_onboarding_top_right_dark
    }

    override fun backgroundOnboardingTopLeft(): Int {
        return R.drawable.bg_onboarding_top_left_dark
    }

    override fun settingsIconBackground(): Int {
        return R.drawable.bg_gear_container_dark
    }

    override fun iconFeedDrawable(): Int {
        return R.drawable.ic_feed_dark
    }

    override fun iconNavShareDrawable(): Int {
        return R.drawable.ic_share_dark
    }

    override fun iconNavBookmarkDrawable(): Int {
        return R.drawable.ic_bookmark_dark
    }

    override fun iconNavDownloadDrawable(): Int {
        return R.drawable.ic_download_dark
    }

    override fun personalSettingsNotFoundIcon(): Int {
        return R.drawable.ic_no_found_dark
    }

    override fun personalSettingsHeartIcon(): Int {
        return R.drawable.ic_heart_dark
    }

    override fun personalSettingsGradient(): Int {
        return R.drawable.bg_gradient_dark
    }

    override fun iconNavLikeDrawable(): Int {
        return R.drawable.ic_navigation_like_dark
    }

    override fun aiButtonTextColor(): Int {
        // Own literal, separate from the purple accent, so changing the accent does not touch this
        // text.
        return Color.parseColor("#605AA0")
    }

    override fun deleteAccountButtonBackground(): Int {
        return R.drawable.bg_delete_account_button
    }

    override fun iconNavSettings(): Int {
        return R.drawable.ic_settings_dark
    }

    override fun iconNavUserDrawable(): Int {
        return R.drawable.ic_user_dark
    }

    override fun iconNavDoubleBackDrawable(): Int {
        return R.drawable.ic_double_back_night
    }

    override fun iconNavUserCircleDrawable(): Int {
        return R.drawable.ic_user_dark_circle
    }

    override fun mediaControlsBackground(): Int {
        return R.drawable.bg_media_controls_dark
    }

    override fun mediaControlsTitleGradient(): Int {
        return R.drawable.bg_media_title_gradient_dark
    }

    override fun phenomenaItemBackgroundDrawable(): Int {
        return R.drawable.phenomena_item_background_dark
    }

    override fun textWarningColor(): Int {
        // Warning text uses its own red literal, separate from the red of
        // btnHideHideDialogBackground.
        return Color.parseColor("#EB3223")
    }

    override fun tagsMoreDrawable(): Int {
        return R.drawable.ic_more_horizontal_dark
    }

    override fun segmentBackgroundColor(): Int {
        return Color.WHITE
    }

    override fun segmentSelectedColor(): Int {
        // Same value as purpleHex, but written as a separate literal, so it does not follow
        // changes to purpleHex.
        return Color.parseColor("#A29DD1")
    }

    override fun sourceTagBackgroundColor(): Int {
        return Color.parseColor("#535353")
    }

    override fun sourceTagTextColor(): Int {
        return Color.parseColor("#DDDDDD")
    }

    override fun sourceTagSelectedBackgroundColor(): Int {
        return Color.parseColor("#333333")
    }

    override fun sourceTagSelectedTextColor(): Int {
        // Selected source tags swap to a darker background and this purple text, while unselected
        // tags use the gray and light pair above.
        return Color.parseColor("#605AA0")
    }

    override fun btnCloseTagsDrawable(): Int {
        return R.drawable.ic_close_dark
    }

    override fun placeholder(): Int {
        return R.drawable.placeholder_dark
    }

    override fun testColor(): Int {
        return Color.GREEN
    }
}
