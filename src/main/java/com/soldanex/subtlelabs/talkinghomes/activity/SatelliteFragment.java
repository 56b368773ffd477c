/*
 * Acts as a set-top box remote: each button sends a key command through remoteStbRequest, which
 * builds and sends an "OperateDevice" web-service request. onCreateView reads the board, remote
 * and device ids from the arguments and gives each command button its own listener. The ten digit
 * buttons share onClick, which restarts a three-second clear through updateVaule and appends the
 * digit to btnValue. Once three digits are held, they go out as an "NMX" command in getValue's
 * underscore-separated form. mHandler receives the timer's message and resets the typed digits,
 * the EditText and value together.
 */
package com.soldanex.subtlelabs.talkinghomes.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldanex.subtlelabs.talkinghomes.R;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.CallWebServiceAsyncTask;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.ParseAndSaveJsonData;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Fragment contains the TV and set-top box remote with number pad
 */

@SuppressWarnings("ALL")
public class SatelliteFragment extends Fragment implements View.OnClickListener {
    /**
     * Echoes the digits typed so far.
     */
    private EditText channelSelection;
    /**
     * These empty defaults make remoteStbRequest skip sending when no arguments were supplied.
     */
    private String remoteId = "";
    private String deviceId = "";
    private String boardId = "";
    /**
     * Used only for number entries; the other buttons pass the literal "1".
     */
    private String userId = "1";
    /**
     * Nothing in this class assigns it, so every request sends its default 0 as "Message".
     */
    private int message;
    /**
     * Holds the last formatted three-digit entry, for example "1_2_3", and is reset by mHandler.
     */
    private String value = "";
    /**
     * Digits typed so far; cleared by mHandler three seconds after the last key press.
     */
    private StringBuilder btnValue = new StringBuilder("");
    /**
     * Holds the pending clear. updateVaule replaces it on every digit press.
     */
    private Timer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tv_and_setup_box_with_number, container, false);

        // Only the set-top box ids ("stb_remote_id", "stb_device_id") are read, together with
        // "board_id".
        if (getArguments() != null) {
            boardId = getArguments().getString("board_id");
            remoteId = getArguments().getString("stb_remote_id");
            deviceId = getArguments().getString("stb_device_id");
        }

        TextView text_ok = v.findViewById(R.id.text_ok);
        Button btn_zero = v.findViewById(R.id.zero);
        Button btn_one = v.findViewById(R.id.button_one);
        Button btn_two = v.findViewById(R.id.two_button);
        Button btn_three = v.findViewById(R.id.three_button);
        Button btn_four = v.findViewById(R.id.button_four);
        Button btn_five = v.findViewById(R.id.button_five);
        Button btn_six = v.findViewById(R.id.six_button);
        Button btn_seven = v.findViewById(R.id.button_seven);
        Button btn_eight = v.findViewById(R.id.button_eight);
        Button btn_nine = v.findViewById(R.id.nine_button);
        Button btn_mute = v.findViewById(R.id.button_mute);
        Button btn_guide = v.findViewById(R.id.guid_button);
        Button btn_back = v.findViewById(R.id.back_button);
        Button btn_menu = v.findViewById(R.id.menu_button);
        Button btn_arrow_up = v.findViewById(R.id.top_arrow_button);
        Button btn_arrow_down = v.findViewById(R.id.bottom2_arrow_button);
        Button btn_arrow_right = v.findViewById(R.id.right_arrow_button);
        Button btn_arrow_left = v.findViewById(R.id.left_arrow_button1);
        Button btn_vol_down = v.findViewById(R.id.volume_down);
        Button btn_vol_up = v.findViewById(R.id.volume_up);
        Button btn_chan_plus = v.findViewById(R.id.channel_plus);
        Button btn_chan_minus = v.findViewById(R.id.minus);
        channelSelection = v.findViewById(R.id.channelno);
        ImageView imageViewHome = v.findViewById(R.id.imageview_home);


        // Only the ten digit buttons use the shared onClick; every other button gets its own
        // listener below.
        btn_zero.setOnClickListener(this);
        btn_one.setOnClickListener(this);
        btn_two.setOnClickListener(this);
        btn_three.setOnClickListener(this);
        btn_four.setOnClickListener(this);
        btn_five.setOnClickListener(this);
        btn_six.setOnClickListener(this);
        btn_seven.setOnClickListener(this);
        btn_eight.setOnClickListener(this);
        btn_nine.setOnClickListener(this);

        imageViewHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The home icon finishes the hosting activity instead of replacing the fragment.
                getActivity().finish();
            }
        });
        // Each command button sends a fixed key code with value "0"; the code is passed through to
        // the payload unchanged.
        btn_vol_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remoteStbRequest(deviceId, "1", boardId, message, "VUP", "0", remoteId);
            }
        });
        btn_vol_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remoteStbRequest(deviceId, "1", boardId, message, "VDN", "0", remoteId);
            }
        });
        btn_arrow_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remoteStbRequest(deviceId, "1", boardId, message, "AUP", "0", remoteId);
            }
        });
        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remoteStbRequest(deviceId, "1", boardId, message, "INF", "0", remoteId);
            }
        });
        btn_arrow_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remoteStbRequest(deviceId, "1", boardId, message, "ADN", "0", remoteId);
            }
        });
        btn_arrow_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remoteStbRequest(deviceId, "1", boardId, message, "ART", "0", remoteId);
            }
        });
        btn_arrow_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remoteStbRequest(deviceId, "1", boardId, message, "ALT", "0", remoteId);
            }
        });

        text_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remoteStbRequest(deviceId, "1", boardId, message, "SEL", "0", remoteId);
            }
        });
        btn_chan_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remoteStbRequest(deviceId, "1", boardId, message, "CUP", "0", remoteId);
            }
        });
        btn_chan_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remoteStbRequest(deviceId, "1", boardId, message, "CDN", "0", remoteId);
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remoteStbRequest(deviceId, "1", boardId, message, "BAK", "0", remoteId);
            }
        });
        btn_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remoteStbRequest(deviceId, "1", boardId, message, "GDE", "0", remoteId);
            }
        });
        btn_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remoteStbRequest(deviceId, "1", boardId, message, "MUT", "0", remoteId);
            }
        });

        return v;
    }

    @Override
    public void onClick(View view) {
        // This runs before the digit is appended, so each press restarts the three-second window.
        updateVaule();
        switch (view.getId()) {
            case R.id.button_one:
                btnValue.append('1');
                break;
            case R.id.two_button:
                btnValue.append('2');
                break;
            case R.id.three_button:
                btnValue.append('3');
                break;
            case R.id.button_four:
                btnValue.append('4');
                break;
            case R.id.button_five:
                btnValue.append('5');
                break;
            case R.id.six_button:
                btnValue.append('6');
                break;
            case R.id.button_seven:
                btnValue.append('7');
                break;
            case R.id.button_eight:
                btnValue.append('8');
                break;
            case R.id.nine_button:
                btnValue.append('9');
                break;
            case R.id.zero:
                btnValue.append('0');
                break;
            default:
                break;
        }
        channelSelection.setText(btnValue.toString());
        // A send happens only when the length is exactly 3. For example, pressing 1, 2 and 3 gives
        // "123", which becomes value "1_2_3" and is sent. A fourth press within three seconds
        // makes "1234", sends nothing, and the digits stay until the timer clears them.
        if (btnValue.toString().length() == 3) {
            value = getValue(btnValue.toString());
            remoteStbRequest(deviceId, userId, boardId, message, "NMX", value, remoteId);
        }

    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * Timer tasks run on their own thread, and routing through this handler moves the clear onto
     * that looper.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The message's what value is not checked, so any message clears the input.
            channelSelection.setText("");
            btnValue.setLength(0);
            value = "";
        }
    };

    // Clears the entered channel number after three seconds
    public void updateVaule() {
        // Each call stops the previous press's Timer thread, so only the last press's clear runs.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The task fires once after 3000 milliseconds on the Timer's own thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This posts to mHandler instead of touching channelSelection from the Timer
                // thread.
                mHandler.obtainMessage(1).sendToTarget();
            }
        }, 3000);
    }

    /**
     * Sends only when deviceId, boardId, strRemoteID and userId are all non-empty. Each of them is
     * parsed as an int, and a non-numeric value throws NumberFormatException. When deviceId is
     * empty, the method logs; when any of the other three is empty, it returns silently. For
     * example, key "VUP", value "0", remote "5" and device "7" produce the Payload string
     * {"KY":"VUP","Value":"0","RemoteId":5,"SwitchId":7}, with the device id repeated as SwitchId.
     */
    public void remoteStbRequest(String deviceId, String userId, String boardId, int message, String strKey, String strValue, String strRemoteID) {
        if (deviceId.length() != 0) {
            if (boardId.length() != 0 && strRemoteID.length() != 0 && userId.length() != 0) {
                int device_Id = Integer.parseInt(deviceId);
                int board_Id = Integer.parseInt(boardId);
                int str_remote_id = Integer.parseInt(strRemoteID);
                int user_id = Integer.parseInt(userId);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("DeviceId", device_Id);
                    jsonObject.put("Message", message);
                    jsonObject.put("BoardId", board_Id);
                    jsonObject.put("UserId", user_id);
                    jsonObject.put("Guid", ParseAndSaveJsonData.GUID);
                    jsonObject.put("Command", "SBIRB");
                    String strPayload = "{\"KY\":\"" + strKey + "\",";
                    strPayload += "\"Value\":\"" + strValue + "\",";
                    strPayload += "\"RemoteId\":" + str_remote_id + ",";
                    strPayload += "\"SwitchId\":" + device_Id + "}";
                    jsonObject.put("Payload", strPayload);
                    Log.v("Json", jsonObject.toString());
                    // The request runs as an AsyncTask, so this method returns before the call
                    // completes.
                    new CallWebServiceAsyncTask(getActivity(), "OperateDevice", jsonObject).execute();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Log.v("In else Part", "of stbremote");
        }
    }

    /**
     * Needs at least three characters or charAt throws; onClick calls it only when exactly three
     * digits are held, turning "123" into "1_2_3".
     */
    public String getValue(String text) {
        return (text.charAt(0) + "_" + text.charAt(1) + "_" + text.charAt(2));
    }
}
