/*
 * A memberless class; each instance differs from every other by identity.
 */
package name.lifelines.app.utils

class SavePersonalSettingsError()
