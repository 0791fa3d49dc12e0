package com.velrarix.ihairhelmet4.EventMessage;

/** Posted when a consultation was rated. */
public class ConsultEvaluationSuccess {
}
