package com.soldanex.subtlelabs.talkinghomes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.soldanex.subtlelabs.talkinghomes.activity.DashBoardFragment;
import com.soldanex.subtlelabs.talkinghomes.activity.MainActivity;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.CallWebServiceAsyncTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppHost {

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cloudStartShowsRoomsAndDashboardCounts() throws Exception {
        startHub(false);
        connect(null);
        launch(IMEI);
        assertEquals("Going to cloud", ShadowToast.getTextOfLatestToast());
        waitForDashboard();
        waitFor("dashboard screen", () -> activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof DashBoardFragment
                && activity.findViewById(R.id.light_num) != null);
        assertTrue(CallWebServiceAsyncTask.isGobal);
        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        assertEquals(5, drawer.getAdapter().getCount());
        assertEquals("DashBoard", MainActivity.roomArrayList.get(0).getName());
        assertEquals("1", text(R.id.light_num));
        assertEquals("1", text(R.id.fan_num));
        assertEquals("1", text(R.id.switch_num));
        assertEquals("1", text(R.id.ac_num));
        assertFalse(hub.requests().isEmpty());
    }
}
