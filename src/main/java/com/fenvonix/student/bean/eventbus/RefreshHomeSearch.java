package com.fenvonix.student.bean.eventbus;

/**
 * Posted with the keyword typed into the home search; each result list searches for it.
 */
public class RefreshHomeSearch {

    private final String search;

    public RefreshHomeSearch(String search) {
        this.search = search;
    }

    public String getSearch() {
        return search;
    }
}
