package com.fenvaro.jkdservice.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Fills and taps the app's screens as a user does, and reads what they answer. */
public final class Forms {

    private Forms() {
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view, then lets the main looper run (the click debouncer re-arms there). */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view and waits for the toast it leads to; returns the toast's text. */
    public static String tapForToast(Activity activity, int id) {
        ShadowToast.reset();
        tap(activity, id);
        Ui.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a list dialog (support or platform AlertDialog) and picks its item. */
    public static void pick(int item) {
        Ui.waitUntil(() -> list(ShadowDialog.getLatestDialog()) != null);
        ListView list = list(ShadowDialog.getLatestDialog());
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(Dialog dialog) {
        if (dialog instanceof android.support.v7.app.AlertDialog && dialog.isShowing()) {
            return ((android.support.v7.app.AlertDialog) dialog).getListView();
        }
        if (dialog instanceof android.app.AlertDialog && dialog.isShowing()) {
            return ((android.app.AlertDialog) dialog).getListView();
        }
        return null;
    }

    /** Waits until the list has the row, lays it out and taps the row. */
    public static void tapRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        Ui.waitUntil(() -> list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
