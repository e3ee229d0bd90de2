/*
 * Stand-in for the B4A runtime's Msgbox: the modal dialog of Msgbox2, shown while a nested loop of
 * the main looper runs until a button answers it.
 */
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.os.MessageQueue;
import android.os.Looper;

import java.lang.reflect.Method;

import anywheresoftware.b4a.keywords.Common;

public class Msgbox {
    public static boolean isDismissing;
    static AlertDialog visible;

    /** Shows the dialog with the non-empty buttons and returns the DialogResponse of the one pressed. */
    public static int show(String message, String title, String positive, String cancel, String negative, BA ba) {
        final int[] answer = {Integer.MIN_VALUE};
        DialogInterface.OnClickListener click = (d, which) -> answer[0] = which;
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title)
                .setOnCancelListener(d -> answer[0] = Common.DialogResponse.CANCEL);
        if (!positive.isEmpty()) {
            b.setPositiveButton(positive, click);
        }
        if (!cancel.isEmpty()) {
            b.setNeutralButton(cancel, click);
        }
        if (!negative.isEmpty()) {
            b.setNegativeButton(negative, click);
        }
        visible = b.show();
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            MessageQueue queue = Looper.myQueue();
            while (answer[0] == Integer.MIN_VALUE) {
                Message m = (Message) next.invoke(queue);
                m.getTarget().dispatchMessage(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            visible = null;
        }
        return answer[0];
    }

    /** Closes a dialog still open, as when its activity pauses: it answers CANCEL. */
    public static void dismiss(boolean closeAll) {
        if (visible != null) {
            isDismissing = true;
            visible.cancel();
        }
    }
}
