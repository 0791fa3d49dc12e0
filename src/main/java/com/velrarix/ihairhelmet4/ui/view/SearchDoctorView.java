/*
 * Declares a search result callback that hands back the ConsultDoctor list with the query text and
 * an int search type, plus completion and error callbacks.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.ConsultDoctor;

import java.util.List;

public interface SearchDoctorView {
    void onSearchResult(List<ConsultDoctor> doctorList, String text,int searchType);

    void onComplete();

    void onSearchError(String msg);
}
