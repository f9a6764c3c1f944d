/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.Platform (ShareSDK is not served by any
 * registry). There is no QQ or WeChat client here: signing in completes with the platform's own
 * local account (an id that stays the same for this install, a name and an avatar drawn on the
 * device), and sharing reports complete. Listeners are called on the main thread.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final Context context;
    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;

    protected Platform(Context context, String name) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = name;
        this.db = new PlatformDb(this.context, name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * True while an account is signed in on this platform.
     */
    public boolean isValid() {
        return db.getUserId().length() > 0;
    }

    public void removeAccount() {
        db.removeAccount();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Chooses between the platform app and its web page for signing in. The local account needs
     * neither, so there is nothing to choose here.
     */
    public void SSOSetting(boolean disable) {
    }

    /**
     * Signs in with the local account and reports ACTION_USER_INFOR complete with the user's
     * details. {@code account} names another user to look up; only the signed-in user is known
     * here, so it is not used.
     */
    public void showUser(String account) {
        String userId = localUserId();
        String userName = name + "_" + userId.substring(0, 6);
        String userIcon = drawAvatar(userId);
        db.putAccount(userId, userName, userIcon);
        // Only the nickname and avatar are filled in, whereas ShareSDK passes on the platform's
        // whole user-info response, which has many more fields.
        final HashMap<String, Object> res = new HashMap<>();
        res.put("nickname", userName);
        // The value here is a local file path, or "" when the avatar could not be written, whereas
        // QQ and WeChat user info carries an image URL under this key.
        res.put(iconKey(), userIcon);
        ShareSDK.post(new Runnable() {
            @Override
            public void run() {
                // Only onComplete is ever called in this stub, whereas ShareSDK also reports
                // failures through onError and cancellations through onCancel.
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
                }
            }
        });
    }

    /**
     * Reports ACTION_SHARE complete; the result map holds the parameters that were shared.
     */
    public void share(ShareParams params) {
        final HashMap<String, Object> res = new HashMap<>(params.values);
        ShareSDK.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_SHARE, res);
                }
            }
        });
    }

    /**
     * The key under which the platform's user info carries the avatar.
     */
    protected abstract String iconKey();

    /**
     * A stable id per platform: derived from an id made once for this install, so signing out and
     * in again gives the same account.
     */
    private String localUserId() {
        SharedPreferences prefs = context.getSharedPreferences("sharesdk", Context.MODE_PRIVATE);
        String installId = prefs.getString("installId", null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            prefs.edit().putString("installId", installId).apply();
        }
        String id = UUID.nameUUIDFromBytes((name + ":" + installId).getBytes()).toString();
        return id.replace("-", "").toUpperCase(Locale.US);
    }

    /**
     * Draws the avatar (the platform's initial on a colour taken from the user id) into the app's
     * files and returns its path, or "" when it cannot be written.
     */
    private String drawAvatar(String userId) {
        File file = new File(new File(context.getFilesDir(), "sharesdk"), name + "_" + userId + ".png");
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        int size = 100;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int rgb = Integer.parseInt(userId.substring(0, 6), 16);
        canvas.drawColor(Color.rgb((rgb >> 16) & 0x7f, (rgb >> 8) & 0x7f, rgb & 0x7f));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(name.substring(0, 1), size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        file.getParentFile().mkdirs();
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * What to share: title, text, link and image.
     */
    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }
    }
}
