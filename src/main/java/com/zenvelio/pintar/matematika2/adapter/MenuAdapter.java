/*
 * Binds an array of MenuItem2 entries to list rows, each showing the item's icon resource and
 * label. getView picks the entry by position from the array passed to the constructor. It inflates
 * the row through the context cast to Activity, so the adapter must be built with an Activity
 * context.
 */
package com.zenvelio.pintar.matematika2.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelio.pintar.matematika2.R;
import com.zenvelio.pintar.matematika2.model.MenuItem2;

public class MenuAdapter extends ArrayAdapter<MenuItem2> {

	Context context;
	int layoutResId;

	MenuItem2 items[] = null;

	public MenuAdapter(Context context, int layoutResourceId, MenuItem2[] items) {
		super(context, layoutResourceId, items);

		this.layoutResId = layoutResourceId;
		this.context = context;
		this.items = items;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call; convertView is not reused
		View row = ((Activity) context).getLayoutInflater().inflate(layoutResId, parent, false);
		ImageView imageIcon = (ImageView) row.findViewById(R.id.imageViewIcon);
		TextView textName = (TextView) row.findViewById(R.id.textViewName);
		// Position indexes the constructor's array directly, so it must stay below items.length.
		MenuItem2 item = items[position];
		imageIcon.setImageResource(item.iconResId);
		textName.setText(item.label);
		return row;
	}
}
