// Stands in for the RuStore review SDK's ReviewInfo (not served by any registry): what a
// successful review-flow request would yield; the request never succeeds here.
package ru.rustore.sdk.review;

public final class ReviewInfo {

    private ReviewInfo() {
    }
}
