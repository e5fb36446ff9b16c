package name.lifelines.app.utils

/** Carries the summary of the chosen cities to the geography screens. */
class UpdateCurrentCitiesText(val text: String)
