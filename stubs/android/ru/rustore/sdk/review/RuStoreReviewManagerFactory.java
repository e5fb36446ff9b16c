// Stands in for the RuStore review SDK (ru.rustore.sdk.review, not served by any registry): makes
// the review manager.
package ru.rustore.sdk.review;

import android.content.Context;

public final class RuStoreReviewManagerFactory {

    private RuStoreReviewManagerFactory() {
    }

    public static RuStoreReviewManager create(Context context) {
        return new RuStoreReviewManager();
    }
}
