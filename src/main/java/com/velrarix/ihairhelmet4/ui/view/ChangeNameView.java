/*
 * Reports whether a name change succeeded, with a text in either case.
 */
package com.velrarix.ihairhelmet4.ui.view;

public interface ChangeNameView {
    void changeNameSuccess(String desc);

    void changeNameFail(String msg);
}
