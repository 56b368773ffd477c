/*
 * Shows a TV remote layout and turns each button press into an "OperateDevice" web-service
 * request. onCreateView reads the board, remote and device ids from the fragment arguments into
 * fields and registers the fragment as the click listener for the remote buttons. The home image
 * gets its own listener that finishes the host activity. onClick maps the pressed view to a
 * three-letter key and passes it, with the stored ids, to remoteTvRequest. remoteTvRequest builds
 * the JSON request and hands it to CallWebServiceAsyncTask.
 */
package com.soldanex.subtlelabs.talkinghomes.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldanex.subtlelabs.talkinghomes.R;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.CallWebServiceAsyncTask;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.ParseAndSaveJsonData;

import org.json.JSONException;
import org.json.JSONObject;

public class TvRemoteFragment extends Fragment implements View.OnClickListener {
    /**
     * Ids are kept as the strings received and are only parsed to int in remoteTvRequest, where an
     * empty string means no request is sent.
     */
    private String deviceId="";
    private String boardId="";
    private String remoteId="";
    /**
     * Fixed user id; nothing in this class changes it.
     */
    private String userId="1";
    /**
     * Sent as the Message field of every request; it is public so other code can set it, otherwise
     * it keeps the int default of 0.
     */
    public int message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tvremotelayout, container, false);
        //Getting the data passed in the arguments
        if(getArguments()!=null){
           boardId= getArguments().getString("board_id");
           remoteId=getArguments().getString("remote_id");
           deviceId = getArguments().getString("tv_device_id");
        }
        Button btn_mute = (Button) v.findViewById(R.id.button_mute);

        Button btn_menu = (Button) v.findViewById(R.id.menu_button);
        Button btn_back = (Button) v.findViewById(R.id.back_button);

        Button btn_arrow_up = (Button) v.findViewById(R.id.top_arrow_button);
        Button btn_arrow_down = (Button) v.findViewById(R.id.bottom2_arrow_button);
        Button btn_arrow_left = (Button) v.findViewById(R.id.left_arrow_button1);
        Button btn_arrow_right = (Button) v.findViewById(R.id.right_arrow_button);

        Button btn_sound_up = (Button) v.findViewById(R.id.soundup);
        Button btn_sound_down = (Button) v.findViewById(R.id.sounddown);

        TextView text_ok = (TextView)v.findViewById(R.id.text_ok);
        ImageView imageViewHome = (ImageView)v.findViewById(R.id.imageview_home);

        btn_mute.setOnClickListener(this);

        btn_menu.setOnClickListener(this);
        btn_back.setOnClickListener(this);

        btn_arrow_up.setOnClickListener(this);
        btn_arrow_down.setOnClickListener(this);
        btn_arrow_left.setOnClickListener(this);
        btn_arrow_right.setOnClickListener(this);

        btn_sound_up.setOnClickListener(this);
        btn_sound_down.setOnClickListener(this);

        text_ok.setOnClickListener(this);
        imageViewHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        return v;

    }



    public void remoteTvRequest(String deviceId, String userId, String boardId, int message, String strKey, String strValue,String strRemoteID){
        // Nothing is sent unless all four id strings are non-empty.
        if((deviceId.length()!=0)&&(boardId.length()!=0)&&(strRemoteID.length()!=0)&&(userId.length()!=0)){
            // Each id must be a decimal integer string: parseInt throws NumberFormatException
            // otherwise, and the JSONException catch below does not cover it.
            int device_Id=Integer. parseInt(deviceId);
            int board_Id=Integer. parseInt(boardId);
            int str_remote_id=Integer. parseInt(strRemoteID);
            int user_id=Integer. parseInt(userId);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("DeviceId", device_Id);
                jsonObject.put("Message", message);
                jsonObject.put("BoardId", board_Id);
                jsonObject.put("UserId", user_id);
                jsonObject.put("Guid", ParseAndSaveJsonData.GUID);
                jsonObject.put("Command","TVIRB");

                // Payload is built by hand as JSON text and stored as a string value, so the
                // request carries it as a quoted string, not a nested object. For key VUP, value
                // 0, remote 5 and device 3 it reads
                // {"KY":"VUP","Value":"0","RemoteId":5,"SwitchId":3}. SwitchId reuses the device
                // id.
                String strPayload="{\"KY\":\"" + strKey +"\",";
                strPayload=strPayload +"\"Value\":" + "\"" +strValue + "\"" + ",";
                strPayload= strPayload+"\"RemoteId\":" + str_remote_id + ",";
                strPayload=strPayload + "\"SwitchId\":" + device_Id +"}";

                jsonObject.put("Payload", strPayload);
                Log.v("Json", jsonObject.toString());

                // The request runs asynchronously under the OperateDevice method name, so this
                // method returns before any reply arrives.
                new CallWebServiceAsyncTask(getActivity(), "OperateDevice", jsonObject).execute();
            }catch (JSONException e){
                e.printStackTrace();

            }
        }

    }

    @Override
    public void onClick(View view) {
        // Each remote button maps to a three-letter key and is sent with the value "0" and the ids
        // stored in onCreateView; a view id not listed here does nothing.
        switch (view.getId()) {

            case R.id.top_arrow_button:
                remoteTvRequest(deviceId, userId, boardId, message, "AUP", "0", remoteId);
                break;
            case R.id.bottom2_arrow_button:
                remoteTvRequest(deviceId, userId, boardId, message,"ADN", "0", remoteId);
                break;
            case R.id.left_arrow_button1:

                remoteTvRequest(deviceId, userId, boardId, message,"ALT","0",remoteId);
                break;
            case R.id.right_arrow_button:

                remoteTvRequest(deviceId, userId, boardId, message, "ART", "0", remoteId);
                break;

            case R.id.menu_button:
                remoteTvRequest(deviceId, userId, boardId, message, "MNU", "0", remoteId);
                break;
            case R.id.back_button:
                remoteTvRequest(deviceId, userId, boardId, message, "BAK", "0", remoteId);
                break;

            case R.id.soundup:

                remoteTvRequest(deviceId, userId, boardId, message, "VUP", "0", remoteId);
                break;
            case R.id.sounddown:
                remoteTvRequest(deviceId, userId, boardId, message, "VDN", "0", remoteId);
                break;
            case R.id.button_mute:
                remoteTvRequest(deviceId, userId, boardId, message, "MUT", "0", remoteId);
                break;

            case R.id.text_ok:
                remoteTvRequest(deviceId, userId, boardId, message, "SEL", "0", remoteId);

                break;
            case R.id.imageview_home:
                getActivity().finish();
                break;



        }

    }

}
