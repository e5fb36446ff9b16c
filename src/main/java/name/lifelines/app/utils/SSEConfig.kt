/*
 * Carries two connection timeout values, each defaulting to 100.
 */
package name.lifelines.app.utils

data class SSEConfig(
    val readTimeoutSeconds: Long = 100,
    val connectionTimeout: Long = 100
)
