/*
 * Declares a class with no properties, constructor parameters or methods.
 */
package name.lifelines.app.utils

class UpdateOnboardingMargins
