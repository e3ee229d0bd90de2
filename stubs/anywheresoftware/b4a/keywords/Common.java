/* Stand-in for the B4A runtime's Common: the keywords that the modules call. */
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static float Density = 1;
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final File File = new File();
    private static final Random random = new Random();

    public static class KeyCodes {
        public static final int KEYCODE_BACK = 4;
    }

    public static class DialogResponse {
        public static final int POSITIVE = -1;
        public static final int CANCEL = -3;
        public static final int NEGATIVE = -2;
    }

    public static class Colors {
        public static final int Transparent = 0;
    }

    /** min inclusive, max exclusive. */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    public static int DipToCurrent(int dip) {
        return (int) (Density * dip);
    }

    public static double Sqrt(double value) {
        return Math.sqrt(value);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static double Sin(double radians) {
        return Math.sin(radians);
    }

    public static double Floor(double number) {
        return Math.floor(number);
    }

    public static long Round(double number) {
        return Math.round(number);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.Initialize();
        list.getObject().addAll(Arrays.asList(array));
        return list;
    }

    /** The px size of the display and its density as Scale. */
    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    /** Starts a module (its class or its name) or an Intent. */
    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Context context = ba.activity != null ? ba.activity : BA.applicationContext;
        Intent intent;
        if (activity instanceof Intent) {
            intent = (Intent) activity;
        } else if (activity instanceof Class) {
            intent = new Intent(context, (Class<?>) activity);
        } else {
            intent = new Intent(context, Class.forName(context.getPackageName() + "." + ((String) activity).toLowerCase(BA.cul)));
        }
        if (ba.activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void ToastMessageShow(String message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** A modal dialog: returns the DialogResponse of the button that the user presses. */
    public static int Msgbox2(String message, String title, String positive, String cancel, String negative,
            Bitmap icon, BA ba) {
        // The icon argument is ignored here, unlike B4A, where Msgbox2 shows the given icon in the
        // dialog.
        return Msgbox.show(message, title, positive, cancel, negative, ba);
    }
}
