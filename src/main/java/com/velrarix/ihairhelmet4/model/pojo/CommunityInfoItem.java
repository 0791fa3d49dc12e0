/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.velrarix.ihairhelmet4.model.pojo;

public class CommunityInfoItem {
}
