/*
 * Holds two nullable string settings, copied unchanged from a system config response by the
 * secondary constructor.
 */
package name.lifelines.app.domain.data

import com.dornetia.app.models.GetSystemConfigV1Response

data class AdsConfig(
    val qzFeed: String?,
    val qzDocument: String?,
) {
    constructor(systemConfigV1Response: GetSystemConfigV1Response) : this(
        qzFeed = systemConfigV1Response.qzFeed,
        qzDocument = systemConfigV1Response.qzDocument
    )
}
