/*
 * Shows a picture captcha in a dialog and, when the answer matches, copies the code into a given
 * field. Callers get the one shared instance from getInstance and must call attach and setConfig
 * before bind, because bind reads those fields; a null config throws there. bind builds a random
 * code, draws it with draw, and puts the image above an input box in an AlertDialog. Because the
 * instance is shared, the last attach and setConfig apply to every later bind.
 */
package com.android.librarys.base.authcode;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Random;

/**
 * Picture captcha: a dialog shows a random code drawn as an image; when the user types it
 * correctly, the code goes into the bound field.
 */
public class AuthCodeHelper {

    private static final AuthCodeHelper INSTANCE = new AuthCodeHelper();
    private static final String CHARACTERS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    private final Random random = new Random();
    private Activity activity;
    private CodeConfig config;

    public static AuthCodeHelper getInstance() {
        return INSTANCE;
    }

    public AuthCodeHelper attach(Activity activity) {
        this.activity = activity;
        return this;
    }

    public AuthCodeHelper setConfig(CodeConfig config) {
        this.config = config;
        return this;
    }

    public void bind(final EditText target) {
        StringBuilder builder = new StringBuilder();
        // config.type sets the code length. A type of 0 or less gives an empty code, which a blank
        // answer then matches.
        for (int i = 0; i < config.type; i++) {
            builder.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
        }
        final String code = builder.toString();
        ImageView image = new ImageView(activity);
        image.setImageBitmap(draw(code));
        final EditText input = new EditText(activity);
        input.setHint(config.hint);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(image);
        layout.addView(input);
        new AlertDialog.Builder(activity).setTitle(config.title).setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The typed text is trimmed and compared case-insensitively. A wrong
                        // answer leaves target unchanged and does not retry.
                        if (code.equalsIgnoreCase(input.getText().toString().trim())) {
                            target.setText(code);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private Bitmap draw(String code) {
        int width = config.width;
        // The height is half the width. The width must be at least 8, or height / 4 below is 0 and
        // nextInt(0) throws.
        int height = width / 2;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.LTGRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(height * 0.6f);
        for (int i = 0; i < code.length(); i++) {
            // Each channel stays below 150, so every character is darker than the light gray
            // background.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            // With width 200, height 100 and 4 characters, the x positions are 10, 60, 110 and
            // 160. Each baseline is 60 plus a random 0 to 24.
            canvas.drawText(code.substring(i, i + 1), width * (i + 0.2f) / code.length(),
                    height * 0.6f + random.nextInt(height / 4), paint);
        }
        // The four noise lines use the paint color left over from the last character.
        for (int i = 0; i < 4; i++) {
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        return bitmap;
    }
}
