package com.huawei.netopen.homenetwork.home;

import com.huawei.netopen.homenetwork.home.pojo.SearchResultItem;

import java.util.List;

import unnamed.SearchEntry;

/**
 * 搜索结果接口
 */
public interface SearchResultView extends ResultCallback<ConnectInfoListener> {
    void showEmpty();

    void showSuggestions(List<SearchEntry> list);

    /**
     * Results are delivered together with the SearchEntry they belong to.
     */
    void showResults(List<SearchResultItem> resultList, SearchEntry searchEntry);

    void hideLoading();
}
