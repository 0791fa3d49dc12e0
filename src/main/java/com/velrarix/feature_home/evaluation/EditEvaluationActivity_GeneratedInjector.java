/*
 * Declares the single hook the Dagger graph uses to inject an EditEvaluationActivity's members.
 */
package com.velrarix.feature_home.evaluation;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface EditEvaluationActivity_GeneratedInjector {
  void injectEditEvaluationActivity(EditEvaluationActivity editEvaluationActivity);
}
