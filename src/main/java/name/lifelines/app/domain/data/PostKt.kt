/*
 * Recursively counts all replies beneath a post, nested levels included; null replies count as
 * zero.
 */
@file:JvmName("PostKt")

package name.lifelines.app.domain.data

fun Post.countAllReplies(): Int {
    return this
        .replies
        ?.fold(0) { acc, it -> acc + it.countAllReplies() + 1 }
        ?: 0
}
