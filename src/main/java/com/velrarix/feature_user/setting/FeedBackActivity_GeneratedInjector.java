/*
 * Declares one injection method receiving a FeedBackActivity instance.
 */
package com.velrarix.feature_user.setting;

public interface FeedBackActivity_GeneratedInjector {
  void injectFeedBackActivity(FeedBackActivity feedBackActivity);
}
