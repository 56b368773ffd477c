/*
 * Shows each RoomList as a drawer row with its name and an icon picked by the room's numeric id.
 * getView inflates the given layout only for new rows, caching the name and icon views in a holder
 * stored as the view's tag, and reuses that holder for recycled rows.
 */
package com.soldanex.subtlelabs.talkinghomes.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldanex.subtlelabs.talkinghomes.R;
import com.soldanex.subtlelabs.talkinghomes.entities.RoomList;

import java.util.ArrayList;

public class CustomDrawerAdapter extends ArrayAdapter<RoomList> {

	private Context context;
	private ArrayList<RoomList> roomArrayList;
	private int layoutResID;
	/**
	 * Icons indexed by slot, 0 to 3; slot 3 serves two room ids.
	 */
	private int[] icon;

	public CustomDrawerAdapter(Context context, int layoutResourceID,ArrayList<RoomList> list) {

		super(context, layoutResourceID, list);
		this.context = context;
		this.roomArrayList = list;
		this.layoutResID = layoutResourceID;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		
		View view = convertView;
		DrawerItemHolder drawerHolder;

		if (view == null) {
			// The context must be an Activity, since its inflater is reached through this cast.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			drawerHolder = new DrawerItemHolder();

			// Passing parent with false gives the row the parent's layout params without attaching
			// it; the list attaches the returned view itself.
			view = inflater.inflate(layoutResID, parent, false);
			drawerHolder.ItemName = (TextView) view.findViewById(R.id.drawer_itemName);
			drawerHolder.icon = (ImageView) view.findViewById(R.id.drawer_icon);
			// The icon table is filled only when a row is first inflated; views are always created
			// before the switch below reads it. Index 0, the layout's own icon, is for other ids.
			icon=new int[]{R.drawable.profile_icon,R.drawable.bedroom,R.drawable.living_room,R.drawable.living_room};
			view.setTag(drawerHolder);

		} else {
			drawerHolder = (DrawerItemHolder) view.getTag();

		}

		RoomList dItem = this.roomArrayList.get(position);
		// Room ids must be numeric. Ids outside 1 to 4 get icon 0.
		int i = Integer.parseInt(dItem.getId());
		switch(i){
		case 1:
			drawerHolder.icon.setImageResource(icon[1]);
			break;
		case 2:
			drawerHolder.icon.setImageResource(icon[2]);
			break;
		case 3:
			drawerHolder.icon.setImageResource(icon[3]);
			break;
		case 4:
			// Id 4 reuses slot 3, so rooms 3 and 4 share the living_room icon; for example id 2
			// shows slot 2, bedroom.
			drawerHolder.icon.setImageResource(icon[3]);
			break;
		default:
			drawerHolder.icon.setImageResource(icon[0]);
		}
		drawerHolder.ItemName.setText(dItem.getName());

		return view;
	}

	private static class DrawerItemHolder {
		TextView ItemName;
		ImageView icon;

	}
}
