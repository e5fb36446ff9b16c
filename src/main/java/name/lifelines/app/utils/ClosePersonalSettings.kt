/*
 * An empty marker class: it carries no data, only its type.
 */
package name.lifelines.app.utils

class ClosePersonalSettings
