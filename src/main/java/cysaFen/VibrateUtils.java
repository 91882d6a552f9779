/*
 * Wraps the system Vibrator with static helpers for a single pulse, timing patterns with or
 * without amplitudes, patterns read from JSON, and cancel. Every call path shares one lazily
 * cached Vibrator. From Android O each call builds a VibrationEffect; below O it uses the older
 * Vibrator methods, which drop amplitudes. Exceptions from the vibrator are swallowed.
 */
package cysaFen;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import decoder.StringDecoder;

public class VibrateUtils {
    /**
     * Cached after the first lookup and reused by every call, so the first Context passed in
     * decides which service instance is kept.
     */
    private static Vibrator sVibrator;

    private static Vibrator getVibrator(Context context) {
        if (sVibrator == null) {
            // Uses the application context so the cached service does not hold on to an Activity.
            sVibrator = (Vibrator) context.getApplicationContext().getSystemService(
                    StringDecoder.decode(new byte[]{}, ""));
        }
        return sVibrator;
    }

    /**
     * 指定时长，默认amplitude
     *
     * @param milliseconds 震动时长
     */
    public static void vibrate(Context context, long milliseconds) {
        vibrate(context, milliseconds, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    /**
     * 指定时长和amplitude
     *
     * @param milliseconds 震动时长
     * @param amplitude    震动强度
     */
    public static void vibrate(Context context, long milliseconds, int amplitude) {
        try {
            Vibrator vibrator = getVibrator(context);
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // createOneShot accepts amplitudes from 1 to 255 or DEFAULT_AMPLITUDE, and it
                    // rejects a non-positive duration. Its IllegalArgumentException is swallowed
                    // below, so a bad argument simply produces no vibration.
                    vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude));
                } else {
                    vibrator.vibrate(milliseconds);
                }
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * 不循环，默认amplitude
     *
     * @param pattern 震动的毫秒时间间隔
     */
    public static void vibrate(Context context, long[] pattern) {
        vibrate(context, pattern, -1);
    }

    /**
     * 从JSON对象的数组字段读取震动的毫秒时间间隔并震动
     *
     * @param repeat 循环开始的下标, -1为不循环
     */
    public static void vibrateFromJson(Context context, String json, int repeat) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Each array element is converted with toString and then parsed, so both numbers and
            // numeric strings work: [0, 200, "100"] becomes {0, 200, 100}. Malformed JSON or a
            // non-numeric element is printed and no vibration happens.
            JSONArray jsonArray = jsonObject.getJSONArray(StringDecoder.decode(new byte[]{18, 0, 17, 22, 81, 23, '\f'}, ""));
            long[] pattern = new long[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                pattern[i] = Long.parseLong(jsonArray.get(i).toString());
            }
            vibrate(context, pattern, repeat);
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 指定循环，默认amplitude
     *
     * @param pattern 震动的毫秒时间间隔
     * @param repeat  循环开始的下标, -1为不循环，0为从头一直循环
     */
    public static void vibrate(Context context, int[] pattern, int repeat) {
        // A null or empty pattern returns without touching the vibrator. Otherwise each int is
        // widened to long and passed to the long[] overload.
        if (pattern == null || pattern.length <= 0) {
            return;
        }
        long[] longPattern = new long[pattern.length];
        for (int i = 0; i < pattern.length; i++) {
            longPattern[i] = pattern[i];
        }
        vibrate(context, longPattern, repeat);
    }

    /**
     * 指定循环，默认amplitude
     *
     * @param pattern 震动的毫秒时间间隔
     * @param repeat  循环开始的下标, -1为不循环，0为从头一直循环
     */
    public static void vibrate(Context context, long[] pattern, int repeat) {
        try {
            Vibrator vibrator = getVibrator(context);
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // In a pattern, the first value is the delay before the motor starts, and
                    // later values alternate between on and off times. repeat must be -1 or a
                    // valid index into the pattern; any other value throws, and the exception is
                    // swallowed.
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeat));
                } else {
                    vibrator.vibrate(pattern, repeat);
                }
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * 指定循环和强度
     *
     * @param pattern    震动的毫秒时间间隔
     * @param amplitudes 震动强度
     * @param repeat     循环开始的下标, -1为不循环，0为从头一直循环
     */
    public static void vibrate(Context context, long[] pattern, int[] amplitudes, int repeat) {
        try {
            Vibrator vibrator = getVibrator(context);
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // amplitudes must be the same length as pattern, with each value from 0 to 255
                    // or DEFAULT_AMPLITUDE. Below O the amplitudes are ignored and only the
                    // timings play.
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, amplitudes, repeat));
                } else {
                    vibrator.vibrate(pattern, repeat);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 取消震动
     */
    public static void cancel(Context context) {
        try {
            // If no vibrator service exists, getVibrator returns null. The call then throws, the
            // exception is swallowed, and cancel does nothing.
            getVibrator(context).cancel();
        } catch (Exception ignored) {
        }
    }
}
