/*
 * Declares an empty public class with no fields or methods.
 */
package com.velrarix.ihelmetmarketing;

public class DataBindingTriggerClass {
}
