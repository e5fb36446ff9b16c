/*
 * Declares the colours, colour state lists and drawables a UI theme supplies, one accessor each,
 * so screens and dialogs can read from whichever BaseTheme instance they are given instead of
 * fixed resources. CustomAlertDialog passes some of these Int values to setTextColor and setTint
 * as packed colour ints, and others to setBackgroundResource and setImageResource as resource ids.
 * Each Int here is therefore one or the other and must go to the matching kind of call. Only
 * transparent() has a body, so an implementation must provide every other member.
 */
package name.lifelines.app.utils

import android.content.res.ColorStateList
import android.graphics.Color

interface BaseTheme {

    fun purple(): Int
    /**
     * Returns the colour as text beside the Int from purple(); nothing here ties the two together,
     * so an implementation has to keep them in step itself.
     */
    fun purpleHex(): String
    fun testColor(): Int
    fun commentGradient(): Int
    fun commentInputContainerBackground(): Int
    fun commentInputContainerRoundedBackground(): Int
    fun commentTextInputBackground(): Int
    fun commentDividerBackground(): Int
    fun commentReplyContainerBackground(): Int
    fun commentCancelReplyBackground(): Int
    fun commentStrokeColor(): Int
    fun commentBackground(): Int
    fun commentBackgroundColor(): Int
    fun commentOverviewBackgroundColor(): Int
    fun commentReplyColor(): Int
    fun commentRatedColor(): Int
    fun commentUnratedColor(): Int
    fun noCommentsChatBubbleColor(): Int
    fun writeCommentsBackground(): Int
    fun writeCommentsTextColor(): Int
    fun textPrimaryColor(): Int
    /**
     * Same pairing as purpleHex(), here alongside textPrimaryColor().
     */
    fun textPrimaryColorHex(): String
    fun textSecondaryColor(): Int
    fun textDateColor(): Int
    fun textDateDetailsColor(): Int
    fun textTimeColor(): Int
    fun textInputLayoutBoxBackground(): Int
    fun textWarningColor(): Int
    fun textCityTagsColor(): Int
    fun textChooseCityColor(): Int
    /**
     * The ColorStateList members give a colour per view state, such as focused or checked, rather
     * than one fixed colour.
     */
    fun registrationInputLayoutOutlineColor(): ColorStateList
    fun inputLayoutOutlineColor(): ColorStateList
    fun inputContainerOutlineColor(): ColorStateList
    fun deleteAccountButtonBackground(): Int
    fun editTextBackgroundDrawable(): Int
    fun iconNavSearchDrawable(): Int
    fun iconFeedDrawable(): Int
    fun iconNavUserDrawable(): Int
    fun iconNavUserCircleDrawable(): Int
    fun iconNavLikeDrawable(): Int
    fun iconNavShareDrawable(): Int
    fun iconNavBookmarkDrawable(): Int
    fun iconNavDownloadDrawable(): Int
    fun iconNavBackDrawable(): Int
    fun iconNavDoubleBackDrawable(): Int
    fun iconTopPanelHistoryDrawable(): Int
    fun iconNavSettings(): Int
    fun iconCheckPurpleDrawable(): Int
    fun iconClosePurple(): Int
    fun iconsContainerBackground(): Int
    fun chevronColor(): Int
    fun chevronGeoRight(): Int
    fun trashSearchIconDrawable(): Int
    fun tagsTextColor(): Int
    fun tabUnselectedTextColor(): Int
    fun switchTrackColor(): ColorStateList
    fun switchThumbColor(): ColorStateList
    fun baseBackgroundColor(): Int
    /**
     * Declared as a property, not a function, so an implementation overrides it with a val or a
     * getter; the interface gives it no backing field.
     */
    val circleDrawable: Int
    /**
     * Default body: parseColor reads eight hex digits as alpha then red, green and blue, so an
     * alpha of 00 gives a fully transparent colour. It parses the string on every call, and an
     * implementation may override it.
     */
    fun transparent(): Int = Color.parseColor("#00ffffff")
    fun segmentBackgroundColor(): Int
    fun segmentSelectedColor(): Int
    fun tagsMoreDrawable(): Int
    fun userCommentBackgroundColor(): Int
    fun userCommentRateBackgroundColor(): Int
    fun userCommentRatedColor(): Int
    fun alertDialogBackgroundDrawable(): Int
    fun btnCancelHideDialogBackground(): Int
    fun btnHideHideDialogBackground(): Int
    fun btnCancelHideDialogTextColor(): Int
    fun dialogBackgroundColor(): Int
    fun searchBackgroundColor(): Int
    fun btnCloseTagsDrawable(): Int
    fun topPanelTextColor(): ColorStateList
    fun btnHideHideDialogTextColor(): Int
    fun mediaControlsBackground(): Int
    fun mediaControlsTitleGradient(): Int
    fun settingsIconBackground(): Int
    fun phenomenaItemBackgroundDrawable(): Int
    fun phenomenaBackground(): Int
    fun dialogPullLineColor(): Int
    fun iconNavigationColor(): Int
    fun overviewBackgroundColor(): Int
    fun dividerColor(): Int
    fun placeholder(): Int
    fun detailsBackgroundColor(): Int
    fun topPanelBackGroundColor(): Int
    fun topPanelRoundSelectedDrawable(): Int
    fun topPanelRoundGroupColor(): Int
    fun btnClear(): Int
    fun tagsBackgroundColor(): Int
    fun sourceTagSelectedTextColor(): Int
    fun sourceTagSelectedBackgroundColor(): Int
    fun sourceTagTextColor(): Int
    fun sourceTagBackgroundColor(): Int
    fun btnRefreshIcon(): Int
    fun personalSettingsGradient(): Int
    fun personalSettingsHeartIcon(): Int
    fun personalSettingsNotFoundIcon(): Int
    fun personalSettingsBtnBackColor(): Int
    fun personalSettingsTitleText(): Int
    fun aiButtonTextColor(): Int
    fun backgroundOnboardingSettingsTags(): Int
    fun backgroundOnboardingSettingsSource(): Int
    fun backgroundOnboardingBottomCenter(): Int
    fun backgroundOnboardingTopLeft(): Int
    fun backgroundOnboardingTopRight(): Int
    fun backgroundOnboardingTopCenter(): Int
}
