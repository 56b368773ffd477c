/*
 * Lists the critical messages held in GcmIntentService.critical_msgList through a
 * NotificationAdapter, and closes itself when the Home action is selected.
 */
package com.soldanex.subtlelabs.talkinghomes.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import com.soldanex.subtlelabs.talkinghomes.GcmIntentService;
import com.soldanex.subtlelabs.talkinghomes.R;
import com.soldanex.subtlelabs.talkinghomes.adapter.NotificationAdapter;

public class NotificationActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.notifications);

		Bundle data = getIntent().getExtras();
		if (data != null) {
			data.getInt("call");
		}

		NotificationAdapter adapter = new NotificationAdapter(this,
				GcmIntentService.critical_msgList);
		ListView listView = (ListView) this.findViewById(R.id.mobile_list);
		// The adapter is attached only if the layout contains the mobile_list view.
		if (listView != null)
			listView.setAdapter(adapter);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result = true;
		switch (item.getItemId()) {
		// The Home action finishes this activity; any other item goes to the superclass.
		case android.R.id.home:
			finish();
			break;

		default:
			result = super.onOptionsItemSelected(item);
			break;
		}

		return result;
	}

}
