/*
 * Holds the privacy policy query endpoint as a public, non-final static String.
 */
package com.velrarix.ihairhelmet4.network;

public class Urls {
    public static String queryPrivatePolicy = "http://policy.example/yfb/v1/queryIheimiPrivatePolicy";
}
