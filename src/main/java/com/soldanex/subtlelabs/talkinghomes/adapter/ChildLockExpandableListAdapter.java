/*
 * Binds child-lock rows for an expandable list whose groups are header titles and whose children
 * are BordList boards looked up in a map by title. getChildView fills a row holder that recycled
 * views reuse, sets the switch and icon from the board's IsLock string, and installs a listener.
 * When the user flips the switch while the list is idle, the listener updates the board's IsLock
 * and calls requestForOperateDevice, which builds a CHDLOCK JSON command and hands it to
 * CallWebServiceAsyncTask. getGroupView expands each group not titled Sensors as it draws it. The
 * adapter keeps the caller's list and map references as given rather than copying them.
 */
package com.soldanex.subtlelabs.talkinghomes.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.soldanex.subtlelabs.talkinghomes.R;
import com.soldanex.subtlelabs.talkinghomes.activity.ChildLockListFargment;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.CallWebServiceAsyncTask;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.ParseAndSaveJsonData;
import com.soldanex.subtlelabs.talkinghomes.entities.BordList;
import com.soldanex.subtlelabs.talkinghomes.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChildLockExpandableListAdapter extends BaseExpandableListAdapter {

	/**
	 * Used for the inflater service, the main_switch preference and the web-service task.
	 */
	private Context _context;
	private List<String> _listDataHeader; // header titles
	// child data keyed by header title
	private HashMap<String, ArrayList<BordList>> _listDataChild;

	public ChildLockExpandableListAdapter(Context context,
			List<String> listDataHeader,final HashMap<String, ArrayList<BordList>> listChildData) {
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
	}

	/**
	 * Looks up the header title at groupPosition, then the board at childPosititon in that title's
	 * list, so every header title must have an entry in the map.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Builds or reuses a row, sets its switch, icon and name from the board, then replaces the
	 * switch listener with one bound to this board.
	 */
	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, final ViewGroup parent) {
		View view = convertView;
		final BordList bordList = (BordList) getChild(groupPosition, childPosition);
		DrawerItemHolder drawerHolder;

		if (view == null) {
			drawerHolder = new DrawerItemHolder();

			LayoutInflater inflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.row_room, null);

			drawerHolder.txtListChild = (TextView) view
					.findViewById(R.id.task_duration);
			drawerHolder.seekbar = (SeekBar) view.findViewById(R.id.seekbar);
			// The seek bar, remote button and lock image are hidden only here, at inflation; since
			// every row view comes from this branch, recycled rows keep them hidden.
			drawerHolder.seekbar.setVisibility(View.GONE);
			drawerHolder.room_switch = (Switch) view.findViewById(R.id.room_switch);
			drawerHolder.appliance_image = (ImageView) view.findViewById(R.id.appliance_image);
			Button ac_remote_button = (Button) view.findViewById(R.id.ac_remote_button);
			ImageView childlock_image = (ImageView) view.findViewById(R.id.childlock_image);
			ac_remote_button.setVisibility(View.INVISIBLE);
			childlock_image.setVisibility(View.INVISIBLE);
			view.setTag(drawerHolder);

		} else {
			drawerHolder = (DrawerItemHolder) view.getTag();

		}

		// The row view, board and id are captured final for the listener; they belong to this bind
		// and are dropped when the next bind replaces the listener.
		final View capturedView = view;
		// The appliance id must be a numeric string: parseInt runs outside the try below, so a
		// NumberFormatException leaves getChildView.
		final int id = Integer.parseInt(bordList.getApplianceId());
		final String IsLock = bordList.getIsLock();
		// A recycled view's listener still holds its earlier row's board, so it is dropped before
		// setChecked; an earlier unknown id's hidden contents are shown again.
		drawerHolder.room_switch.setOnCheckedChangeListener(null);
		drawerHolder.txtListChild.setVisibility(View.VISIBLE);
		drawerHolder.appliance_image.setVisibility(View.VISIBLE);
		drawerHolder.room_switch.setVisibility(View.VISIBLE);
		try {
			
			// Ids 1, 2, 3 and 98 map the same way: IsLock "true", in any letter case, turns the
			// switch on with lock_open, and any other value turns it off with unlock_icon. For 3
			// and 98 a null IsLock leaves the switch and image as the recycled view had them.
			switch (id) {
			case 1:
				if(IsLock.equalsIgnoreCase("true")){
						drawerHolder.room_switch.setChecked(true);
						drawerHolder.appliance_image.setImageDrawable(view.getResources().getDrawable(R.drawable.lock_open));
					}else{
						drawerHolder.room_switch.setChecked(false);
						drawerHolder.appliance_image.setImageDrawable(view.getResources().getDrawable(R.drawable.unlock_icon));
				}
				break;
			case 2:
				if(IsLock.equalsIgnoreCase("true")){
					drawerHolder.room_switch.setChecked(true);
					drawerHolder.appliance_image.setImageDrawable(view.getResources().getDrawable(R.drawable.lock_open));
				}else{
					drawerHolder.room_switch.setChecked(false);
					drawerHolder.appliance_image.setImageDrawable(view.getResources().getDrawable(R.drawable.unlock_icon));
				}
				break;
			case 3:
			case 98:
				if(IsLock!=null){
					if(IsLock.equalsIgnoreCase("true")){
						drawerHolder.room_switch.setChecked(true);
						drawerHolder.appliance_image.setImageDrawable(view.getResources().getDrawable(R.drawable.lock_open));
					}else{
						drawerHolder.room_switch.setChecked(false);
						drawerHolder.appliance_image.setImageDrawable(view.getResources().getDrawable(R.drawable.unlock_icon));
					}
				}
				
				break;
			// Unknown appliance ids hide the row contents; the next bind shows them again.
			default:
				drawerHolder.txtListChild.setVisibility(View.GONE);
				drawerHolder.appliance_image.setVisibility(View.GONE);
				drawerHolder.room_switch.setVisibility(View.GONE);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		final DrawerItemHolder capturedHolder = drawerHolder;
		// The listener is replaced on every bind, after setChecked above, which runs with no
		// listener.
		drawerHolder.room_switch
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// The lock change is sent only while the list is idle.
						// During a scroll, the switch moves but the model and server are not
						// updated.
						if( ChildLockListFargment.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE ){
						// Each known id does the same three steps: store the new IsLock string on
						// the board, swap the icon, then send the command with the main_switch
						// preference as the Status flag. For example, switching a board of id 2 on
						// stores "true" and sends ChildLockEnable "true".
						switch (id) {
						case 1:
							if (isChecked) {
								bordList.setIsLock("true");
								capturedHolder.appliance_image.setImageDrawable(capturedView.getResources().getDrawable(R.drawable.lock_open));
								requestForOperateDevice(bordList.getSwitchId(), "true", Util.getBoolPreferences(_context, "main_switch"),bordList.getBoardId(),-1);
							} 
							else {
								bordList.setIsLock("false");
								capturedHolder.appliance_image.setImageDrawable(capturedView.getResources().getDrawable(R.drawable.unlock_icon));
								requestForOperateDevice(bordList.getSwitchId(), "false", Util.getBoolPreferences(_context, "main_switch"),bordList.getBoardId(),-1);
							}
						
							break;
						case 2:
							if (isChecked) {
								bordList.setIsLock("true");
								capturedHolder.appliance_image.setImageDrawable(capturedView.getResources().getDrawable(R.drawable.lock_open));
								requestForOperateDevice(bordList.getSwitchId(), "true", Util.getBoolPreferences(_context, "main_switch"),bordList.getBoardId(),-1);
							} 
							else {
								bordList.setIsLock("false");
								capturedHolder.appliance_image.setImageDrawable(capturedView.getResources().getDrawable(R.drawable.unlock_icon));
								requestForOperateDevice(bordList.getSwitchId(), "false", Util.getBoolPreferences(_context, "main_switch"),bordList.getBoardId(),-1);
							}
						
								break;
						case 3:
						case 98:
								if (isChecked) {
									bordList.setIsLock("true");
									capturedHolder.appliance_image.setImageDrawable(capturedView.getResources().getDrawable(R.drawable.lock_open));
									requestForOperateDevice(bordList.getSwitchId(), "true", Util.getBoolPreferences(_context, "main_switch"),bordList.getBoardId(),-1);
								} 
								else {
									bordList.setIsLock("false");
									capturedHolder.appliance_image.setImageDrawable(capturedView.getResources().getDrawable(R.drawable.unlock_icon));
									requestForOperateDevice(bordList.getSwitchId(), "false", Util.getBoolPreferences(_context, "main_switch"),bordList.getBoardId(),-1);
								}
								break;
						// An unknown id hides the row again and sends nothing.
						default:
							
							capturedHolder.txtListChild.setVisibility(View.GONE);
							capturedHolder.appliance_image.setVisibility(View.GONE);
							capturedHolder.room_switch.setVisibility(View.GONE);
							break;
						}
					}
					}
				});

		// An exception from logging or setting the name is printed, and the row is returned with
		// whatever text it already had.
		try {
			String app_name = bordList.getApplianceName();
			Log.v("App Name", app_name);
			drawerHolder.txtListChild.setText(app_name);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

	/**
	 * Same two-step lookup as getChild, so it has the same rule that each header title must be a
	 * key in the map.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this._listDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this._listDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Reuses the header holder from the view's tag when one is recycled, then sets the title every
	 * time.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View view = convertView;

		String headerTitle = (String) getGroup(groupPosition);
		ParentItemHolder parentHolder;
		if (view == null) {
			parentHolder = new ParentItemHolder();

			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = infalInflater.inflate(R.layout.list_group, null);
			parentHolder.lblListHeader = (TextView) view
					.findViewById(R.id.listTitle);

			view.setTag(parentHolder);
		} else {
			parentHolder = (ParentItemHolder) view.getTag();
			
		}
		// The "Sensors" group is never auto-expanded, but shows its own title too.
		parentHolder.lblListHeader.setText(headerTitle);
		if (!headerTitle.equalsIgnoreCase("Sensors") ){
			// The parent is cast, so this adapter only works when drawn by an ExpandableListView.
			ExpandableListView mExpandableListView = (ExpandableListView) parent;
			mExpandableListView.expandGroup(groupPosition);
			parentHolder.lblListHeader.setTypeface(null, Typeface.BOLD);
		}
		return view;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Builds the DoDevicePhysicalLock request: switch_id becomes DeviceId, board_id becomes
	 * BoardId, child becomes ChildLockEnable, and parent picks Status on or off. UserId is fixed
	 * at "1" and Guid is read from ParseAndSaveJsonData. Payload is JSON text stored as a string
	 * value, so it is escaped inside the outer object, not nested; for example child "true" with
	 * parent false gives {"ChildLockEnable": "true","Status": "off"}.
	 */
	public void requestForOperateDevice(String switch_id,String child,boolean parent,String board_id,int speed){

		JSONObject jsonObject = new JSONObject();
		try {

			jsonObject.put("DeviceId", switch_id);
			jsonObject.put("Command", "CHDLOCK");
			jsonObject.put("UserId", "1");
			jsonObject.put("BoardId",board_id);
			jsonObject.put("Guid", ParseAndSaveJsonData.GUID);

			String status = "";
			if(parent){
				status="on";
			}else{
				status="off";
			}
			
			String payload = "{\"ChildLockEnable\": \"" + child +"\",\"Status\": \""+status+"\"}"; 
			System.out.println("String=="+payload);
			jsonObject.put("Payload", payload);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs after the try, so it is reached whether or not the puts succeed.
		new CallWebServiceAsyncTask(_context,"DoDevicePhysicalLock",jsonObject).execute();
	}
	
	
	/**
	 * Kept in the group view's tag so a recycled header skips findViewById.
	 */
	class ParentItemHolder {
		TextView lblListHeader;

	}

	/**
	 * Kept in the row view's tag so a recycled row skips findViewById; the seek bar is looked up
	 * only to hide it.
	 */
	class DrawerItemHolder {
		TextView txtListChild;
		SeekBar seekbar;
		Switch room_switch;
		ImageView appliance_image;

	}
}
