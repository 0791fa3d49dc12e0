/*
 * An empty final class that holds no state or behaviour.
 */
package com.velrarix.ihelmetmarketing;

public final class MyApplication_ComponentTreeDeps {
}
