/*
 * Logs in, prints the drawer's room names and the non-empty texts of the main content area, then
 * renders the whole window to a PNG file. Native graphics mode and a fixed 400x720 dp screen give
 * the drawing real pixels at a known size.
 */
package com.soldanex.subtlelabs.talkinghomes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.soldanex.subtlelabs.talkinghomes.activity.MainActivity;
import com.soldanex.subtlelabs.talkinghomes.entities.RoomList;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the hub stand-in, then MainActivity under Robolectric as its host. It waits for login,
 * rooms and dashboard, prints what the screen shows and saves a screenshot to target/dashboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp")
public class RunApp extends AppHost {

    @Test
    public void run() throws Exception {
        login();
        View decor = activity.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder("Drawer:");
        // Room names come from the shared static list MainActivity.roomArrayList, in its order.
        for (RoomList room : MainActivity.roomArrayList) {
            shown.append(" [").append(room.getName()).append(']');
        }
        shown.append("\nScreen:");
        // Only content_frame is walked, so drawer and title texts stay out of the Screen line.
        collectText(activity.findViewById(R.id.content_frame), shown);
        System.out.println(shown);

        // Measuring and laying out with EXACTLY specs at the window's current size refreshes view
        // bounds before drawing; a zero width or height would make createBitmap throw.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // target does not exist there.
        File file = new File("target/dashboard.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void collectText(View view, StringBuilder shown) {
        // A view that is not VISIBLE drops its whole subtree, and ListViews are skipped together
        // with their rows.
        if (view.getVisibility() != View.VISIBLE || view instanceof ListView) {
            return;
        }
        // Buttons and EditTexts extend TextView, so their text is collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
