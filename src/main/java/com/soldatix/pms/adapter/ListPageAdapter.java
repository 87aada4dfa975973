/*
 * Accumulates pages of list data into the inherited items list, keeping only the newest THRESHOLD
 * (1000) entries.
 */
package com.soldatix.pms.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class ListPageAdapter<T> extends BaseListAdapter<T> {

    /**
     * 分页数据的最大值
     */
    private static final int THRESHOLD = 1000;

    public ListPageAdapter(Context context, int resId) {
        super(context, resId);
    }

    /**
     * 添加数据
     * 
     * @param addData
     */
    @Override
    public void setListData(List<T> addData) {

        // A null or empty page leaves items unchanged. Every other call appends rather than
        // replaces.
        if (addData == null || addData.size() == 0) {
            return;
        }
        items.addAll(addData);
        int size = items.size();
        if (size > THRESHOLD) {
            // With 950 items and a 100-item page, size 1050 keeps indices 50 to 1049, dropping the
            // 50 oldest.
            items = new ArrayList<T>(items.subList(size - THRESHOLD, size));
        }
    }

    @Override
    public List<T> getListData() {
        return items;
    }

    public void clearListData() {
        this.items = new ArrayList<T>();
    }

}
