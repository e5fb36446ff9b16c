/*
 * Groups MockTgComment entries under a single channel name and logo URL; equality compares all
 * three fields.
 */
package name.lifelines.app.fragments.opinions_main

import name.lifelines.app.fragments.opinions.MockTgComment

data class MockTgComments(
    val channelName: String,
    val channelLogoUrl: String,
    val comments: List<MockTgComment>
)
