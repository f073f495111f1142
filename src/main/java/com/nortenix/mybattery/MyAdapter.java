/*
 * Adapter for a list in which each row shows an icon, a label and a value text, taken from the
 * same index in three lists. getView reuses a recycled row when one is given and inflates
 * row_layout only otherwise. The row count comes from the label list alone, so the value and icon
 * lists must be at least as long or getView throws IndexOutOfBoundsException.
 */
package com.nortenix.mybattery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class MyAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<String> item;
	private List<String> value;
	private List<Integer> imageId;

	public MyAdapter(Context context, List<String> item, List<String> value, List<Integer> imageId) {
		mInflater=LayoutInflater.from(context);
		this.item=item;
		this.value=value;
		this.imageId=imageId;
	}

	public int getCount() {
		// Only item's size is used; a shorter value or imageId list fails later in getView, not
		// here.
		return item.size();
	}

	public Object getItem(int position) {
		return item.get(position);
	}

	public long getItemId(int position) {
		// Rows have no ids of their own, so the position serves as the id.
		return position;
	}

	// Each row shows the icon, label and time found at its index in the three parallel lists.
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means no recycled row is available; a non-null one is refilled in
		// place.
		if(convertView==null)
			convertView=mInflater.inflate(R.layout.row_layout, parent, false);
		((ImageView)convertView.findViewById(R.id.mainimg)).setImageResource(imageId.get(position));
		((TextView)convertView.findViewById(R.id.myText1)).setText(item.get(position));
		((TextView)convertView.findViewById(R.id.myText2)).setText(value.get(position));
		return convertView;
	}
}
