/*
 * Air-conditioner remote screen built from the switch_id, board_id, remote_id and isOnOff
 * arguments. Each tap on power or on either temperature button updates local state and redraws the
 * temperature. It then posts a complete OperateDevice request whose Payload is a JSON string
 * carrying mode COOL, fan AUTO, the chosen temperature entry and the on/off flag. The temperature
 * starts at the middle entry of the array, not at a value reported by the device.
 */
package com.soldanex.subtlelabs.talkinghomes.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldanex.subtlelabs.talkinghomes.R;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.CallWebServiceAsyncTask;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.ParseAndSaveJsonData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The AC remote: power, and temperature down and up within ac_speed_drop_dpwn. Each press sends
 * the whole setting as an ACIRB command.
 */
public class AcActivity extends Fragment implements View.OnClickListener {
    private String switchId, boardId, remoteId;
    private boolean isOnOff;
    private String[] temperatures;
    private int temperatureIndex;
    private TextView temperatureView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ac_remote, container, false);
        Bundle args = getArguments();
        switchId = args.getString("switch_id");
        boardId = args.getString("board_id");
        remoteId = args.getString("remote_id");
        isOnOff = args.getBoolean("isOnOff");
        temperatures = getResources().getStringArray(R.array.ac_speed_drop_dpwn);
        // Integer division picks the middle entry, e.g. 5 entries give index 2, and 4 entries also
        // give index 2.
        temperatureIndex = temperatures.length / 2;
        temperatureView = (TextView) v.findViewById(R.id.ac_temperature);
        temperatureView.setText(temperatures[temperatureIndex]);
        v.findViewById(R.id.ac_power).setOnClickListener(this);
        v.findViewById(R.id.ac_temp_down).setOnClickListener(this);
        v.findViewById(R.id.ac_temp_up).setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_power:
                isOnOff = !isOnOff;
                break;
            case R.id.ac_temp_down:
                // Clamped at the first entry; pressing down there still resends the same command.
                temperatureIndex = Math.max(0, temperatureIndex - 1);
                break;
            case R.id.ac_temp_up:
                // Clamped at the last entry, e.g. with 5 entries the index stops at 4.
                temperatureIndex = Math.min(temperatures.length - 1, temperatureIndex + 1);
                break;
            default:
                break;
        }
        // Every tap, power toggles included, redraws and sends, so the request always carries the
        // full current setting.
        temperatureView.setText(temperatures[temperatureIndex]);
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject payload = new JSONObject();
            payload.put("Mode", "COOL");
            payload.put("FanSpeed", "AUTO");
            payload.put("Temprature", temperatures[temperatureIndex]);
            payload.put("RemoteId", remoteId);
            payload.put("SwitchId", switchId);
            // On/off is sent as the text "true" or "false", not as a JSON boolean.
            payload.put("IsOnOff", String.valueOf(isOnOff));
            jsonObject.put("DeviceId", switchId);
            jsonObject.put("UserId", "1");
            jsonObject.put("Command", "ACIRB");
            jsonObject.put("BoardId", boardId);
            jsonObject.put("Guid", ParseAndSaveJsonData.GUID);
            // Payload is nested as a string, so the server receives escaped JSON text rather than
            // an object.
            jsonObject.put("Payload", payload.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The answer is handled in CallWebServiceAsyncTask's default branch, which shows a Toast
        // only when Success is not "1".
        new CallWebServiceAsyncTask(getActivity(), "OperateDevice", jsonObject).execute();
    }
}
