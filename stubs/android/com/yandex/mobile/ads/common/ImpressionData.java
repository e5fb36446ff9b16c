// Stands in for Yandex Mobile Ads' ImpressionData (the SDK is not served by any registry); no ad
// is shown here, so none is ever made.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
