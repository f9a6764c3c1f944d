/*
 * Plays an animation-list frame by frame on one ImageView. readFrames first parses the XML into
 * {resource, duration} pairs. showFrame then sets one resource and posts itself to the view's
 * queue for the next index after the current frame's duration. The frames are therefore chained by
 * delayed posts rather than a timer. onComplete runs after the last frame's delay.
 */
package com.belnorex.haile19.util;

import android.content.res.XmlResourceParser;
import android.widget.ImageView;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a frame animation (an animation-list resource) by hand: only the frame on screen is
 * loaded, instead of every frame at once as AnimationDrawable does, which keeps large gift
 * animations from running out of memory. The animation plays once.
 */
public class MyAnimationDrawable {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * Reads the animation-list resourceId, runs onStart, shows each frame in imageView for its
     * duration, then runs onComplete. A resource that cannot be read runs onComplete at once.
     */
    public static void animateRawManuallyFromXML(int resourceId, final ImageView imageView,
                                                 Runnable onStart, final Runnable onComplete) {
        // Frames are read before onStart runs, so onStart fires even when the list turns out
        // empty.
        final List<int[]> frames = readFrames(imageView, resourceId);
        if (onStart != null) {
            onStart.run();
        }
        if (frames.isEmpty()) {
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }
        // Must be called on the UI thread because it touches the view; later frames run from the
        // view's message queue.
        showFrame(imageView, frames, 0, onComplete);
    }

    private static void showFrame(final ImageView imageView, final List<int[]> frames, final int index,
                                  final Runnable onComplete) {
        int[] frame = frames.get(index);
        // Only this frame's drawable is decoded; the previous one is released from the view.
        imageView.setImageResource(frame[0]);
        // Example: frames {a, 100} and {b, 200} show a at 0 ms and b at 100 ms, and run onComplete
        // at 300 ms.
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing returns to index 0, which is why the animation plays once.
                if (index + 1 < frames.size()) {
                    showFrame(imageView, frames, index + 1, onComplete);
                } else if (onComplete != null) {
                    onComplete.run();
                }
            }
        }, frame[1]);
    }

    /** each frame as {drawable resource id, duration in ms} */
    private static List<int[]> readFrames(ImageView imageView, int resourceId) {
        List<int[]> frames = new ArrayList<>();
        XmlResourceParser parser = null;
        try {
            parser = imageView.getContext().getResources().getXml(resourceId);
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    // Both attributes are read in the android namespace. A missing drawable yields
                    // 0 and the item is skipped; a missing duration yields 0, so that frame is
                    // replaced at once.
                    int drawable = parser.getAttributeResourceValue(ANDROID_NS, "drawable", 0);
                    int duration = parser.getAttributeIntValue(ANDROID_NS, "duration", 0);
                    if (drawable != 0) {
                        frames.add(new int[]{drawable, duration});
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            LogUtil.e("cannot read animation " + resourceId + ": " + e.getMessage());
        } finally {
            if (parser != null) {
                // XmlResourceParser holds native resources, so it is closed on every path.
                parser.close();
            }
        }
        return frames;
    }
}
