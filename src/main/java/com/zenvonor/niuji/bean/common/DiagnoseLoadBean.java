/*
 * Tracks one page of a paged load in which results for up to four ids arrive one at a time.
 * setPlatform stores the full id list, and getNextLoadIdList and hasNextPage cut it into pages of
 * four. startLoad begins a page, each setData call files a result by the id's position in that
 * page, and isLoadFinished reports done once there have been as many calls as ids. getFinalData
 * then returns the filled results in page order, skipping nulls.
 */
package com.zenvonor.niuji.bean.common;

import java.util.ArrayList;
import java.util.List;

public class DiagnoseLoadBean<T> {

    private int finishCount;
    private T data0;
    private T data1;
    private T data2;
    private T data3;

    private List<String> idList;
    private List<Integer> platform;


    public List<T> getFinalData() {
        List<T> tList = new ArrayList<>();
        if (data0 != null)
            tList.add(data0);
        if (data1 != null)
            tList.add(data1);
        if (data2 != null)
            tList.add(data2);
        if (data3 != null)
            tList.add(data3);
        return tList;
    }

    /**
     * Pages start at 1, and setPlatform must have run first. With six platform ids, page 2 gives
     * indices 4 and 5, and page 3 returns null because 8 is not below 6.
     */
    public List<String> getNextLoadIdList(int page) {
        if ((page - 1) * 4 < platform.size()) {
            List<String> idList = new ArrayList<>();
            int start = (page - 1) * 4;
            int end = Math.min(platform.size(), page * 4);
            for (int i = start; i < end; i++) {
                idList.add(String.valueOf(platform.get(i)));
            }
            return idList;
        }
        return null;

    }

    /**
     * With six ids, page 1 has a next page because 4 < 6, but page 2 does not because 8 < 6 fails.
     */
    public boolean hasNextPage(int page) {
        return page * 4 < platform.size();
    }

    public boolean isLoadFinished() {
        return finishCount >= idList.size();
    }

    public void setData(String platformId, T data) {
        // Counts before the lookup, so an id not in the page still advances the finish count.
        finishCount++;
        int index = idList.indexOf(platformId);
        if (index == -1)
            return;
        // Positions 3 and above all land in data3, so with more than four ids only the last of
        // those results is kept.
        if (index == 0)
            data0 = data;
        else if (index == 1)
            data1 = data;
        else if (index == 2)
            data2 = data;
        else
            data3 = data;
    }

    public void setPlatform(List<Integer> platform) {
        this.platform = platform;
    }

    /**
     * Must run before setData or isLoadFinished, which read idList. Clears the
     * previous count and results.
     */
    public void startLoad(List<String> idList) {
        finishCount = 0;
        this.idList = idList;
        data0 = null;
        data1 = null;
        data2 = null;
        data3 = null;
    }
}
