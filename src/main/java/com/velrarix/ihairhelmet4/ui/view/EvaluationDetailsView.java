package com.velrarix.ihairhelmet4.ui.view;

/**
 * 问诊评价详情
 */
public interface EvaluationDetailsView {
}
