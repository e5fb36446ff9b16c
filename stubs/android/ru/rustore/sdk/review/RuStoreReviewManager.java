// Stands in for the RuStore review SDK's review manager (not served by any registry). There is
// no RuStore app here to show a review form, so the review flow always fails.
package ru.rustore.sdk.review;

import ru.rustore.sdk.core.tasks.Task;

public final class RuStoreReviewManager {

    RuStoreReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return Task.failed(new IllegalStateException("RuStore is not available"));
    }
}
