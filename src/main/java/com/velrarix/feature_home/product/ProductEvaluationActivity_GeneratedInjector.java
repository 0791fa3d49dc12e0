/*
 * Declares the one method that injects dependencies into a ProductEvaluationActivity.
 */
package com.velrarix.feature_home.product;

public interface ProductEvaluationActivity_GeneratedInjector {
  void injectProductEvaluationActivity(ProductEvaluationActivity productEvaluationActivity);
}
