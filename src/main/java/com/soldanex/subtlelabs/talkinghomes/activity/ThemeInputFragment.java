/*
 * Collects a name for a new theme or scene and, for themes, a start and end date and time, then
 * sends them to the server as a scheduler record. onCreate reads the IsScene extra, which hides
 * and disables the date and time fields for scenes, and wires each field to open one of four
 * picker dialogs by id. onCreateDialog builds those dialogs, and their listeners reject past dates
 * or reformat the chosen time. The time listeners store the 24-hour value in the static start_time
 * and end_time as "HH-mm", which the next button's same-day check and addTheme read back. The next
 * button checks the fields in a fixed order and only then calls addTheme, which builds the JSON
 * request and starts CallWebServiceAsyncTask.
 */
package com.soldanex.subtlelabs.talkinghomes.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.soldanex.subtlelabs.talkinghomes.R;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.CallWebServiceAsyncTask;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.ParseAndSaveJsonData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ThemeInputFragment extends Activity implements View.OnClickListener {

    private TextView name_text;
    private EditText start_date_editText, end_date_editText, start_time_editText, end_time_editText;

    /**
     * Current date and time, captured in onCreate; every picker dialog opens on these values.
     */
    private int mYear, mMonth, mDay, mHrs, mMins;
    private Context context;
    private LinearLayout endTime;
    /**
     * Public static, so the last picked slots and the submitted name stay readable from other
     * classes and outlive this instance. start_time and end_time hold 24-hour "HH-mm" text, e.g.
     * "07-05", and stay null until a time is picked.
     */
    public static String start_time, end_time, theme_name;
    /**
     * Scene mode flag read from the IsScene extra; it decides which fields are shown, what the
     * next button checks and which branch addTheme takes.
     */
    private Boolean isScene;
    /**
     * Set to true when a scene screen is created; nothing in this class sets it back to false.
     */
    public static Boolean isSceneCheck = false;

    DatePickerDialog.OnDateSetListener startDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            Calendar c = Calendar.getInstance();
            int myear = c.get(Calendar.YEAR);
            int mmonth = c.get(Calendar.MONTH);
            int mday = c.get(Calendar.DAY_OF_MONTH);
            // Compares dates as integer keys year*10000 + month*100 + day. With 0-based months and
            // days of at most 31, month*100+day stays under 10000, so the key orders like the
            // calendar: month 11 day 5 gives 1105, above month 2 day 28 at 228. A pick equal to
            // today passes.
            if (year * 10000 + monthOfYear * 100 + dayOfMonth >= myear * 10000 + mmonth * 100 + mday) {
                updateStartDate(year, monthOfYear, dayOfMonth);
            } else {
                Toast.makeText(context, "Past dates are not allowed", Toast.LENGTH_LONG).show();
            }
        }
    };

    final DatePickerDialog.OnDateSetListener endDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            Calendar c = Calendar.getInstance();
            int myear = c.get(Calendar.YEAR);
            int mmonth = c.get(Calendar.MONTH);
            int mday = c.get(Calendar.DAY_OF_MONTH);
            // Same integer date key as the start listener; an end date equal to today passes.
            if (year * 10000 + monthOfYear * 100 + dayOfMonth >= myear * 10000 + mmonth * 100 + mday) {
                updateEndDate(year, monthOfYear, dayOfMonth);
            } else {
                Toast.makeText(context, "Past dates are not allowed", Toast.LENGTH_LONG).show();

            }
        }
    };

    final TimePickerDialog.OnTimeSetListener startTimeSetListener = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            String hourString, minuteSting;
            // Zero-pads to two digits, e.g. hour 7 and minute 5 give "07" and "05", so the stored
            // slot parses with the HH:mm pattern in the same-day check.
            if (hourOfDay < 10) {
                hourString = "0" + hourOfDay;
            } else {
                hourString = "" + hourOfDay;
            }
            if (minute < 10) {
                minuteSting = "0" + minute;
            } else {
                minuteSting = "" + minute;
            }
            // This listener is bound to dialog 3, the start-time field.
            setStartTime(hourString, minuteSting);
        }
    };

    final TimePickerDialog.OnTimeSetListener endTimeSetListener = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            String hourString, minuteSting;
            // Same two-digit padding as the start listener.
            if (hourOfDay < 10) {
                hourString = "0" + hourOfDay;
            } else {
                hourString = "" + hourOfDay;
            }
            if (minute < 10) {
                minuteSting = "0" + minute;
            } else {
                minuteSting = "" + minute;
            }
            // This listener is bound to dialog 4, the end-time field.
            setEndTime(hourString, minuteSting);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.theam_layout);

        context = this;
        // Requires extras on the launching intent, as ThemeListFragment supplies with IsScene;
        // without any extras getExtras() returns null and this line throws. A missing IsScene key
        // reads as false, which gives theme mode.
        isScene = getIntent().getExtras().getBoolean("IsScene");
        Button next_btn = (Button) findViewById(R.id.next_btn);

        start_date_editText = (EditText) findViewById(R.id.start_date_editText);
        end_date_editText = (EditText) findViewById(R.id.end_date_editText);
        start_time_editText = (EditText) findViewById(R.id.start_time_editText);
        end_time_editText = (EditText) findViewById(R.id.end_time_editText);


        // Each watcher clears the error on its own field once that field holds text, so a mark set
        // by the next button goes away after a value is picked.
        start_date_editText.addTextChangedListener(new GenericTextWatcher(start_date_editText));
        end_date_editText.addTextChangedListener(new GenericTextWatcher(end_date_editText));
        start_time_editText.addTextChangedListener(new GenericTextWatcher(start_time_editText));
        end_time_editText.addTextChangedListener(new GenericTextWatcher(end_time_editText));

        LinearLayout startTime = (LinearLayout) findViewById(R.id.start_time);
        endTime = (LinearLayout) findViewById(R.id.end_time);

        LinearLayout start_date = (LinearLayout) findViewById(R.id.start_date);
        LinearLayout endDate = (LinearLayout) findViewById(R.id.end_date);

        TextView tv_content = (TextView) findViewById(R.id.tv_content);

        // Scene mode hides the date and time rows with INVISIBLE, which keeps their space in the
        // layout.
        if (isScene) {
            tv_content.setText("Enter Scene Details");
            startTime.setVisibility(View.INVISIBLE);
            endTime.setVisibility(View.INVISIBLE);
            start_date.setVisibility(View.INVISIBLE);
            endDate.setVisibility(View.INVISIBLE);
        } else {
            tv_content.setText("Enter Theme Details");
        }
        name_text = (EditText) findViewById(R.id.name_edit_text);
        // Hides the soft keyboard when the name field loses focus, e.g. when focus moves to a date
        // field that opens a picker.
        name_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });

        ImageView imageview_home = (ImageView) findViewById(R.id.imageview_home);

        imageview_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to MainActivity with the theme extra set; FLAG_ACTIVITY_CLEAR_TOP reuses
                // an instance already in the task and finishes the activities above it, this one
                // included.
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("theme", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scenes need only a name, since their dates and slots are generated in addTheme.
                if (isScene) {
                    if (name_text.getText().toString().trim().equals("")) {
                        name_text.setError("Theme name is required!");
                    } else {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        addTheme();

                    }

                } else {
                    // Checks run in this order and stop at the first empty field, so one error is
                    // shown per tap: name, start time, end time, start date, end date.
                    if (name_text.getText().toString().trim().equals("")) {
                        name_text.setError("Theme name is required!");
                    } else if (start_time_editText.getText().toString().trim().equals("")) {
                        start_time_editText.setError("Start Time is required!");
                    } else if (end_time_editText.getText().toString().trim().equals("")) {
                        end_time_editText.setError("End Time is required!");
                    } else if (start_date_editText.getText().toString().trim().equals("")) {
                        start_date_editText.setError("Start Date is required!");
                    } else if (end_date_editText.getText().toString().trim().equals("")) {
                        end_date_editText.setError("End Date is required!");
                    } else if (end_date_editText.getText().toString().trim().equals(start_date_editText.getText().toString().trim())) {
                        // Same day: the end time must come after the start time
                        String dtStart = String.valueOf(start_time);
                        String dtend = String.valueOf(end_time);
                        // Turns the stored "HH-mm" text back into "HH:mm", e.g. "13-30" becomes
                        // "13:30", to match the parse pattern; a null slot becomes the text "null"
                        // through String.valueOf and fails to parse.
                        dtStart = dtStart.replace('-', ':');
                        dtend = dtend.replace('-', ':');
                        SimpleDateFormat format = new SimpleDateFormat("HH:mm");

                        Date start_time_l = null, end_time_l = null;
                        try {
                            start_time_l = format.parse(dtStart);
                            end_time_l = format.parse(dtend);
                        } catch (ParseException e) {
                            // A stored time lost with the process (the fields keep their text) is
                            // picked again.
                            e.printStackTrace();
                            // The start slot is parsed first, so a null start_time_l means the
                            // start slot failed; otherwise only the end slot did.
                            if (start_time_l == null) {
                                start_time_editText.setError("Start Time is required!");
                            } else {
                                end_time_editText.setError("End Time is required!");
                            }
                            return;
                        }
                        // Both slots fall on the same day, so only the time of day counts; an end
                        // equal to the start is refused as well, e.g. 09:00 to 09:00.
                        if (start_time_l.after(end_time_l) || start_time_l.equals(end_time_l)) {
                            end_time_editText.requestFocus();
                            end_time_editText.setError("end time should be greater then start time.");
                        } else {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            addTheme();
                        }
                    } else {
                        // Different date texts skip the time comparison, so here a start time
                        // later than the end time is accepted.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        addTheme();
                    }
                }
            }

        });
        if (isScene) {
            isSceneCheck = true;
            // Disabled fields take no input, so in scene mode their focus and click listeners
            // below do not open pickers.
            start_time_editText.setEnabled(false);
            end_time_editText.setEnabled(false);
            start_date_editText.setEnabled(false);
            end_date_editText.setEnabled(false);
        } else {
            start_time_editText.setEnabled(true);
            end_time_editText.setEnabled(true);
            start_date_editText.setEnabled(true);
            end_date_editText.setEnabled(true);
        }

        // Captured once per creation, so each picker opens on the time the screen was created, not
        // the time the picker is opened.
        Calendar newCalendar = Calendar.getInstance();
        mYear = newCalendar.get(Calendar.YEAR);
        mMonth = newCalendar.get(Calendar.MONTH);
        mDay = newCalendar.get(Calendar.DAY_OF_MONTH);
        mHrs = newCalendar.get(Calendar.HOUR_OF_DAY);
        mMins = newCalendar.get(Calendar.MINUTE);

        // Each field opens its picker both on gaining focus and on click: the first tap on an
        // unfocused EditText only gives it focus, and later taps while it keeps focus arrive as
        // clicks. Ids 1 to 4 choose the dialog in onCreateDialog.
        start_date_editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (v != null && hasFocus) {
                    showDialog(1);
                }
            }
        });
        start_date_editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(1);
            }
        });
        end_date_editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && v != null) {
                    showDialog(2);
                }
            }
        });
        end_date_editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(2);
            }
        });

        start_time_editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && v != null) {
                    showDialog(3);
                }
            }
        });
        start_time_editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(3);
            }
        });
        end_time_editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && v != null) {
                    showDialog(4);
                }
            }
        });

        end_time_editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(4);
            }
        });
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        AlertDialog dialog;
        // Activity calls this once per id and caches the dialog for later showDialog calls, so a
        // reopened picker keeps its last state. Id 1 is the start date, 2 the end date, 3 the
        // start time and 4 the end time; any other id yields null.
        switch (id) {
            case 1:
                dialog = new DatePickerDialog(this, startDateSetListener, mYear, mMonth, mDay);
                break;
            case 2:
                dialog = new DatePickerDialog(this, endDateSetListener, mYear, mMonth, mDay);
                break;
            case 3:
                // false asks for a 12-hour picker; the listener still receives hourOfDay from 0 to
                // 23.
                dialog = new TimePickerDialog(context, startTimeSetListener, mHrs, mMins, false);
                break;
            case 4:
                dialog = new TimePickerDialog(context, endTimeSetListener, mHrs, mMins, false);
                break;
            default:
                dialog = null;
        }
        return dialog;
    }

    // Updating the From Date
    private void updateStartDate(int year, int month, int day) {
        Calendar cl = Calendar.getInstance();
        // checkDigit pads the month and parseInt strips the padding again, so m is the 0-based
        // month.
        int m = Integer.parseInt(checkDigit(month));
        cl.set(year, m + 1, (day));
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

        String endDate, startDate;
        // The picked start date is compared with the end field's text; when that field is empty,
        // cl's formatted value is used instead.
        if (end_date_editText.getText().toString().length() != 0) {
            endDate = end_date_editText.getText().toString();
        } else {
            endDate = sdf.format(cl.getTime());
        }
        Calendar strCal = Calendar.getInstance();
        strCal.set(year, m, day);
        startDate = sdf.format(strCal.getTime());
        Date firstDate = null, lastDate = null;
        try {
            firstDate = sdf.parse(startDate);
            lastDate = sdf.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (cl.after(Calendar.getInstance()) || cl.equals(Calendar.getInstance())) {
            // The start date is written only when it does not fall after the end date already
            // chosen.
            if (firstDate.after(lastDate) && !firstDate.equals(lastDate)) {
                start_date_editText.setError("Past dates not allowed");
            } else {
                // Written as zero-padded MM/dd/yyyy with the 0-based month shifted by one, e.g.
                // month 2 day 7 gives "03/07/" plus the year, the pattern sdf parses back.
                start_date_editText.setText(checkDigit(m + 1) + "/"
                        + checkDigit(day) + "/" + year);
            }

        } else {
            start_date_editText.setError("Past dates not allowed");
        }
    }

    /** Updating the To Date */
    private void updateEndDate(int year, int month, int day) {
        Calendar cl = Calendar.getInstance();
        int m = Integer.parseInt(checkDigit(month));
        cl.set(year, m + 1, (day));
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

        String startDate, endDate;
        // An empty start field is compared as today's date.
        if (start_date_editText.getText().toString().length() != 0) {
            startDate = start_date_editText.getText().toString();
        } else {
            Calendar stCal = Calendar.getInstance();
            startDate = sdf.format(stCal.getTime());
        }
        Calendar enCal = Calendar.getInstance();
        enCal.set(year, m, day);
        endDate = sdf.format(enCal.getTime());
        Date firstDate = null, lastDate = null;
        try {
            firstDate = sdf.parse(startDate);
            lastDate = sdf.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (cl.after(Calendar.getInstance()) || cl.equals(Calendar.getInstance())) {

            // The end date is written only when it is on or after the start date; an equal date is
            // allowed and leads the next button into its same-day time check.
            if (lastDate.after(firstDate) || lastDate.equals(firstDate)) {
                end_date_editText.setText(
                        checkDigit(m + 1) + "/" + checkDigit(day) + "/" + year);
            } else {
                end_date_editText.setError("Past dates not allowed");
            }
        } else {
            end_date_editText.setError("Past dates not allowed");
        }
    }

    /**
     * Bound to one field at construction; only afterTextChanged acts.
     */
    private class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            EditText editText = (EditText) view;
            view.getId();
            // Clears the error once the field is non-empty; a field emptied again gets no error
            // until the next button checks it.
            if (editText.getText().length() > 0)
                editText.setError(null);
        }
    }

    /** SetUp Start Time */
    private void setStartTime(String mHrs, String mMins) {
        // Keeps the 24-hour value as "HH-mm" for the request and the same-day check, while the
        // field shows 12-hour text, e.g. "13" and "05" are stored as "13-05" and shown as "1:05
        // PM".
        start_time = mHrs + "-" + mMins;
        String am_pm = "";
        // Only hour and minute are set on today's calendar, which is enough to read AM_PM and HOUR
        // back.
        Calendar datetime = Calendar.getInstance();
        datetime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(mHrs));
        datetime.set(Calendar.MINUTE, Integer.parseInt(mMins));
        if (datetime.get(Calendar.AM_PM) == Calendar.AM)
            am_pm = "AM";
        else if (datetime.get(Calendar.AM_PM) == Calendar.PM)
            am_pm = "PM";
        // Calendar.HOUR reports noon and midnight as 0, so those are shown as 12.
        String CHour = datetime.get(Calendar.HOUR) == 0 ? "12" : ""
                + datetime.get(Calendar.HOUR);
        start_time_editText.setText(CHour + ":" + mMins+" "+am_pm);
    }

    /** SetUp End Time */
    private void setEndTime(String mHrs, String mMins) {
        // Same storage and 12-hour display as setStartTime, e.g. "00" and "30" are stored as
        // "00-30" and shown as "12:30 AM".
        end_time = mHrs + "-" + mMins;
        String am_pm = "";
        Calendar datetime = Calendar.getInstance();
        datetime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(mHrs));
        datetime.set(Calendar.MINUTE, Integer.parseInt(mMins));
        if (datetime.get(Calendar.AM_PM) == Calendar.AM)
            am_pm = "AM";
        else if (datetime.get(Calendar.AM_PM) == Calendar.PM)
            am_pm = "PM";
        String CHour = datetime.get(Calendar.HOUR) == 0 ? "12" : ""
                + datetime.get(Calendar.HOUR);
        end_time_editText.setText(CHour + ":" + mMins + " " + am_pm);
    }

    /**
     * Builds the scheduler JSON and starts the web call; a JSONException is only printed, and the
     * request still goes out with the keys added before it.
     */
    public void addTheme() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SchedularId", "0");
            jsonObject.put("Guid", ParseAndSaveJsonData.GUID);
            jsonObject.put("UserId", "1");

            // The trimmed name is kept in the public static theme_name, so other classes can read
            // it after this call.
            theme_name = name_text.getText().toString();
            theme_name = theme_name.trim();

            jsonObject.put("Name", theme_name);
            jsonObject.put("Description", "");
            if (!isScene) {
                // Theme dates go as the fields' MM/dd/yyyy text and slots as the stored "HH-mm"
                // text, e.g. "07-05".
                jsonObject.put("StartDate", start_date_editText.getText());
                jsonObject.put("EndDate", end_date_editText.getText());
                jsonObject.put("StartSlot", start_time);
                jsonObject.put("EndSlot", end_time);
                jsonObject.put("IsScene", "false");
            } else {
                // Scenes run once, one minute from now
                Calendar cl = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
                String currentDate = sdf.format(cl.getTime());
                cl.add(Calendar.MINUTE, 1);
                jsonObject.put("IsScene", "true");
                jsonObject.put("StartDate", currentDate);
                jsonObject.put("EndDate", currentDate);
                // Both slots are the same minute in 24-hour HH:mm, e.g. 09:41 now gives 09:42 for
                // each; unlike theme slots, these use a colon.
                jsonObject.put("StartSlot", sdf1.format(cl.getTime()));
                jsonObject.put("EndSlot", sdf1.format(cl.getTime()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("Json Request", jsonObject.toString());
        // Calls the Updatedatschedular method; the task runs asynchronously, so this method
        // returns before any response arrives.
        new CallWebServiceAsyncTask(context, "Updatedatschedular", jsonObject).execute();
    }

    public String checkDigit(int number) {
        // Pads 0 to 9 with a leading zero, e.g. 7 gives "07" while 12 stays "12"; it is used for
        // months and days.
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    public void goToNextActivity() {
        // Opens ThemeRoomSelectionList, passing the scene flag on as IsSceneCheck.
        Intent intent = new Intent(context, ThemeRoomSelectionList.class);
        intent.putExtra("IsSceneCheck", isScene);
        startActivity(intent);
    }

    public void showMsg(String msg) {
        // Shows msg as a long toast over this activity.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onClick(View v) {

    }
}
