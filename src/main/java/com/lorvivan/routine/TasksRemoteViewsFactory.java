package com.lorvivan.routine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

import unnamed.CaseComparator;
import unnamed.FontWeight;
import unnamed.TaskItem;

public final class TasksRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    public List<TaskItem> tasks = CollectionsKt.emptyList();
    /**
     * Seven background tints, indexed by bgColorIndex; the parser's default index 2 picks the
     * third.
     */
    public final List<String> colors = CollectionsKt.listOf(new String[]{"#E8D9FE", "#CBF5EB", "#D3E7FF", "#DDF7B6", "#FEF17E", "#FEE4C1", "#FED9FA"});

    public TasksRemoteViewsFactory(Context context) {
        this.context = context;
    }

    /**
     * Fields are read per element. A missing id becomes the element's index as a string, so a
     * third element without an id gets "2". priority defaults to 1, bgColorIndex to 2 and isDone
     * to false, while a missing title makes getString throw.
     */
    public static ArrayList<TaskItem> parseTasks(String json) throws JSONException {
        ArrayList<TaskItem> list = new ArrayList<>();
        JSONArray array = new JSONArray(json);
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = array.getJSONObject(i);
            list.add(new TaskItem(Objects.requireNonNull(jsonObject.optString("id", String.valueOf(i))), Objects.requireNonNull(jsonObject.getString("title")), jsonObject.optInt("priority", 1), jsonObject.optInt("bgColorIndex", 2), jsonObject.optBoolean("isDone", false)));
        }
        return list;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final void onCreate() {
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final void onDataSetChanged() {
        try {
            // A null stored value and a missing key both end up parsed as an empty array.
            String data = this.context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE).getString("tasks_json", "[]");
            this.tasks = CollectionsKt.sortedWith(parseTasks(data != null ? data : "[]"), new CaseComparator(9));
        } catch (Exception e) {
            Log.e("TasksWidget", "onDataSetChanged failed", e);
            this.tasks = CollectionsKt.emptyList();
        }
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final void onDestroy() {
        this.tasks = CollectionsKt.emptyList();
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final int getCount() {
        return this.tasks.size();
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final RemoteViews getViewAt(int position) {
        try {
            TaskItem task = this.tasks.get(position);
            RemoteViews rv = new RemoteViews(this.context.getPackageName(), R.layout.widget_task_item);
            rv.setTextViewText(R.id.item_title, TaskTitleStyles.buildTitle(this.context, task.title, FontWeight.MEDIUM, task.isDone));
            rv.setImageViewResource(R.id.item_checkbox, task.isDone ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
            // Priority 1 gives #FFC46A, 2 gives #FF8F8F, and any other value, such as 0 or 3,
            // gives #85DBA8.
            int priorityColor = task.priority != 1 ? task.priority != 2 ? Color.parseColor("#85DBA8") : Color.parseColor("#FF8F8F") : Color.parseColor("#FFC46A");
            rv.setInt(R.id.item_priority_strip, "setColorFilter", priorityColor);
            // out-of-range color indexes fall back to the third color
            int safeIndex = (task.bgColorIndex < 0 || task.bgColorIndex >= this.colors.size()) ? 2 : task.bgColorIndex;
            int bgColor = Color.parseColor(this.colors.get(safeIndex));
            rv.setInt(R.id.item_bg_image, "setColorFilter", bgColor);
            rv.setTextColor(R.id.item_title, Color.parseColor("#212121"));
            Intent fillInIntent = new Intent();
            fillInIntent.setData(Uri.parse("homeWidget://toggle?id=" + task.id));
            rv.setOnClickFillInIntent(R.id.item_checkbox, fillInIntent);
            rv.setOnClickFillInIntent(R.id.item_title, fillInIntent);
            return rv;
        } catch (Exception e) {
            Log.e("TasksWidget", "getViewAt failed at position " + position, e);
            RemoteViews rv2 = new RemoteViews(this.context.getPackageName(), R.layout.widget_task_item);
            rv2.setTextViewText(R.id.item_title, "—");
            return rv2;
        }
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final RemoteViews getLoadingView() {
        return null;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final int getViewTypeCount() {
        // Normal rows and fallback rows both use widget_task_item, so one view type covers them.
        return 1;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final long getItemId(int position) {
        // Item ids come from the hash of the task id, so a row keeps its id when sorting moves it,
        // which matches hasStableIds returning true.
        return this.tasks.get(position).id.hashCode();
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final boolean hasStableIds() {
        return true;
    }
}
