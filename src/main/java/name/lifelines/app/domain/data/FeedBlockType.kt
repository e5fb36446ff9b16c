/*
 * Lists the three feed block kinds; FeedBlock compares each value string with a response block's
 * type.
 */
package name.lifelines.app.domain.data

enum class FeedBlockType(val value: String) {
    CAROUSEL("CAROUSEL"),
    GROUP("GROUP"),
    DOCUMENT("DOCUMENT")
}
