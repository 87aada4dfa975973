/*
 * Shows sites as a check box list and tracks which ones are ticked. Check state lives in
 * resultMap, keyed by the site id joined with the site title, rather than in the views: setData
 * rebuilds the map with every site unchecked through initData, then marks the already chosen sites
 * checked through initData2. getView reads the state from the map when drawing, each click writes
 * it back, and getCheckedResult collects the sites whose entry is checked.
 */
package com.soldatix.pms.pms.report;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.soldatix.pms.R;
import com.soldatix.pms.entity.Site;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CheckBoxAdapter extends BaseAdapter {

    /**
     * Replaced wholesale by initData, so a reference kept to an older map no longer sees later
     * clicks.
     */
    public Map<String, ItemResult> resultMap = new HashMap<String, ItemResult>();
    private List<Site> items = new ArrayList<Site>();
    private LayoutInflater inflater;

    public CheckBoxAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Order matters: initData creates a fresh map, and initData2 must follow it or its checked
     * entries would be wiped.
     */
    public void setData(final List<Site> list,List<Site> listResult) {
        this.items = list;
        initData(items);
        initData2(listResult);
    }

    public  List<Site> getList() {
        return items;
    }

    public void initData2(List<Site> list) {
        if (list != null && list.size() >0){
            for (Site keyPoint : list) {
                // Same key as initData, so a chosen site that is also in the displayed list
                // overwrites its unchecked entry; a chosen site not in the list still gets an
                // entry and is returned by getCheckedResult. Example: id 12 with title A gives the
                // key "12A" in both methods.
                String key = keyPoint.getSite_Id()+ keyPoint.getSiteTitle();
                ItemResult result = new ItemResult();
                result.siteItem = keyPoint;
                result.isChecked = true;
                resultMap.put(key, result);
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.checkbox_list_item, null);
            holder = new ViewHolder();
            holder.chexk = (CheckBox) convertView.findViewById(R.id.checkbox);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Site keyPoint = (Site)getItem(position);
        // Falls back to "project->site" when the site has no title.
        if (!TextUtils.isEmpty(keyPoint.getSiteTitle()))
            holder.chexk.setText(keyPoint.getSiteTitle());
        else
            holder.chexk.setText(keyPoint.getProject_Name()+"->"+keyPoint.getSite_Name());
        // The tag carries the map key so the click listener can find the entry for whichever site
        // this recycled view now shows.
        holder.chexk.setTag(keyPoint.getSite_Id() + keyPoint.getSiteTitle());
        holder.chexk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyString = (String)v.getTag();
                ItemResult ir = resultMap.get(keyString);
                CheckBox chexk = (CheckBox) v;
                boolean isChecked = chexk.isChecked();
                // A click on a site with no map entry changes only the box, not any result.
                if (ir != null)
                    ir.isChecked = isChecked;
            }
        });

        ItemResult result = find(keyPoint.getSite_Id()+ keyPoint.getSiteTitle());
        if (result != null)
            holder.chexk.setChecked(result.isChecked);
        return convertView;
    }

    private ItemResult find(String key) {
        return resultMap.get(key);
    }

    public void initData(List<Site> list) {
        resultMap = new HashMap<String, ItemResult>();
        if (list != null)
            for (Site keyPoint : list) {
                String key = keyPoint.getSite_Id()+ keyPoint.getSiteTitle();
                ItemResult result = new ItemResult();
                result.siteItem = keyPoint;
                result.isChecked = false;
                resultMap.put(key, result);
            }
    }

    /**
     * Sites come back in the HashMap's iteration order, not the list order.
     */
    public List<Site> getCheckedResult() {
        Iterator<ItemResult> it = resultMap.values().iterator();
        List<Site> list = new ArrayList<Site>();
        while(it.hasNext()) {
            ItemResult result = it.next();
            if (result.isChecked)
                list.add(result.siteItem);
        }
        return list;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        public CheckBox chexk;
    }

    /**
     * One site's selection state; siteItem is the site object returned by getCheckedResult.
     */
    public class ItemResult {
        public boolean isChecked = false;
        public Site siteItem;
    }
}
