/*
 * Declares an image-change result pair: a no-argument success and a failure that carries a
 * message.
 */
package com.velrarix.ihairhelmet4.ui.view;

public interface PersonalInformationView {

    void exChangeImageSuccess();

    void exChangeImageFail(String message);
}
