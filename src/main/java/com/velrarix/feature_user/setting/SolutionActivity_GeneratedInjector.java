/*
 * Declares one injection method receiving a SolutionActivity instance.
 */
package com.velrarix.feature_user.setting;

public interface SolutionActivity_GeneratedInjector {
  void injectSolutionActivity(SolutionActivity solutionActivity);
}
