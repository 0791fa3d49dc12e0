/*
 * Lets a Hilt component fill the injected fields of MemberLevelActivity.
 */
package com.velrarix.feature_home.my;

public interface MemberLevelActivity_GeneratedInjector {
  void injectMemberLevelActivity(MemberLevelActivity memberLevelActivity);
}
