/*
 * Backs a grid or list of drawable images, each with an optional caption, using ImageWrap entries
 * that are set in bulk. Each row keeps an ImageTextView holder in its view tag, so recycled views
 * skip findViewById. The isShowDesc flag, toggled by showDescription and hideDescription, decides
 * on each bind whether the caption is shown.
 */
package com.soldatix.pms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldatix.pms.R;

import java.util.Collections;
import java.util.List;

public class ImageAdapter extends BaseAdapter {
	
	private List<ImageWrap> imageResource = Collections.emptyList();
	private LayoutInflater inflater = null;
	private boolean isShowDesc = false; 
	
	public ImageAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
	}
	
	/**
	 * 批量设置图片
	 * @param resources
	 */
	public void setImages(List<ImageWrap> resources) {
	    // Null empties the adapter. A non-null list is wrapped read-only, so callers of getImages
	    // cannot change it, though later edits to the caller's original list still show through.
	    if(resources == null){
            imageResource = Collections.emptyList();
        }else{
            imageResource = Collections.unmodifiableList(resources);
        }
	}

	/**
	 * 获取图片
	 */
	public List<ImageWrap> getImages() {
		return imageResource;
	}
	
	@Override
	public int getCount() {
		return imageResource.size();
	}

	@Override
	public Object getItem(int location) {
		return imageResource.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public boolean isShowDescription(){
		return isShowDesc;
	}
	
	public void showDescription(){
		isShowDesc=true;
	}
	
	public void hideDescription(){
		isShowDesc=false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    ImageTextView holder;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.image_item, null);
			holder = new ImageTextView();
			holder.setImage((ImageView) convertView.findViewById(R.id.image_src));
			holder.setDesc((TextView) convertView.findViewById(R.id.image_desc));
			convertView.setTag(holder);
		} else {
			// A reused row gets back the holder stored in its tag when it was first inflated.
			holder = (ImageTextView) convertView.getTag();
		}
		ImageWrap res = (ImageWrap)getItem(position);
		holder.getImage().setImageResource(res.getResourceId());
		// The entry's tag is copied onto the image view, and onto the caption when it is shown, so
		// code that holds only the view can reach the entry's tag.
		holder.getImage().setTag(res.getTag());
		if (isShowDesc) {
			holder.getDesc().setVisibility(View.VISIBLE);
            // A caption resource id takes precedence over descText. descText is used only when no
            // id was ever set, because descResId stays null until setDescResourceId is called.
            Integer id = res.getDescResourceId();
			if(id != null){
				holder.getDesc().setText(id.intValue());
			}else{
			    holder.getDesc().setText(res.getDescription());
			}
			holder.getDesc().setTag(res.getTag());
		}else{
		    // GONE removes the caption from layout so the image gets the space; the caption's text
		    // and tag are left as they were.
		    holder.getDesc().setVisibility(View.GONE);
		}
		return convertView;
	}
	
	public static class ImageWrap {
        private int resId;
        private String descText;
        /**
         * Boxed so that null can mean no resource id was set.
         */
        private Integer descResId;
        private Object tag;
        
        public void setResourceId(int id){
            resId = id;
        }
        
        public int getResourceId(){
            return resId;
        }
        
        public void setDescription(String desc){
            descText = desc;
        }
        
        public String getDescription(){
            return descText;
        }
        
        public void setDescResourceId(int id){
            descResId = id;
        }
        
        public Integer getDescResourceId(){
            return descResId;
        }
        
        public Object getTag() {
            return tag;
        }
        
        public void setTag(Object tag) {
            this.tag = tag;
        }
    }
}
