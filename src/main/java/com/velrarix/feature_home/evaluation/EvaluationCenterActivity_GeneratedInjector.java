/*
 * Declares the one method through which the Dagger graph injects an EvaluationCenterActivity's
 * members.
 */
package com.velrarix.feature_home.evaluation;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface EvaluationCenterActivity_GeneratedInjector {
  void injectEvaluationCenterActivity(EvaluationCenterActivity evaluationCenterActivity);
}
