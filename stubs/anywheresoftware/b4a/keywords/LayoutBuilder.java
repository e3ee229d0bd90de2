/* Stand-in for the B4A runtime's LayoutBuilder: what the designer scripts call. */
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double scaleRate;
    private static int width;
    private static int height;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    /**
     * Inflates the layout resource into parent, runs its designer script LS_name when there is one,
     * then sets the module's fields _id to wrappers of the views and raises id_click and
     * id_checkedchange.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        Context context = parent.getContext();
        int first = parent.getChildCount();
        // The layout comes from an Android XML layout resource found by name, unlike B4A, which
        // loads the designer's .bal layout files.
        LayoutInflater.from(context).inflate(context.getResources().getIdentifier(name, "layout",
                context.getPackageName()), parent, true);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (int i = first; i < parent.getChildCount(); i++) {
            collect(parent.getChildAt(i), views);
        }
        width = parent.getWidth();
        height = parent.getHeight();
        try {
            Class.forName(context.getPackageName() + ".designerscripts.LS_" + name)
                    .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                    .invoke(null, views, width, height, Common.Density);
        } catch (ClassNotFoundException e) {
            BA.LogInfo("no designer script for " + name);
        }
        Class<?> module = Class.forName(ba.className);
        for (Map.Entry<String, ViewWrapperAndAnchor> entry : views.entrySet()) {
            String id = entry.getKey();
            View view = entry.getValue().vw.getObject();
            try {
                Field f = module.getField("_" + id);
                ViewWrapper wrapper = (ViewWrapper) f.getType().getDeclaredConstructor().newInstance();
                wrapper.setObject(view);
                f.set(Modifier.isStatic(f.getModifiers()) ? null : ba.activity, wrapper);
            } catch (NoSuchFieldException e) {
                // the module does not name this view
            }
            if (view instanceof CompoundButton && ba.subExists(id + "_checkedchange")) {
                ((CompoundButton) view).setOnCheckedChangeListener((b, checked) ->
                        ba.raiseEvent(b, id + "_checkedchange", checked));
            }
            if (ba.subExists(id + "_click")) {
                view.setOnClickListener(v -> ba.raiseEvent(v, id + "_click"));
            }
        }
    }

    private static void collect(View view, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        if (view.getId() != View.NO_ID) {
            ConcreteViewWrapper wrapper = new ConcreteViewWrapper();
            wrapper.setObject(view);
            views.put(view.getResources().getResourceEntryName(view.getId()), new ViewWrapperAndAnchor(wrapper));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Grows each box by 1 + rate x ((width + height) / ((320 + 480) x density) - 1). */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double scale = 1 + scaleRate * ((width + height) / ((320 + 480) * (double) Common.Density) - 1);
        // Only each view's position and size are scaled here, unlike B4A's AutoScaleAll, which
        // also scales the text size.
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            int left = w.getLeft(), top = w.getTop(), vwidth = w.getWidth(), vheight = w.getHeight();
            w.setLeft((int) (left * scale));
            w.setTop((int) (top * scale));
            w.setWidth((int) (vwidth * scale));
            w.setHeight((int) (vheight * scale));
        }
    }
}
