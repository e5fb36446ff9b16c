/*
 * Two knowledge logo kinds whose scale string matches the constant's name.
 */
package name.lifelines.app.domain

enum class KnowledgeLogoType(val scale: String) {
    WIKI("WIKI"),
    HISTORY("HISTORY")
}
