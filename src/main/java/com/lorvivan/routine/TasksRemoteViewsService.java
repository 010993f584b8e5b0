/*
 * Supplies the widget's list adapter: each request returns a new TasksRemoteViewsFactory built on
 * the application context, after null checks on the intent and the context.
 */
package com.lorvivan.routine;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import java.util.Objects;

public final class TasksRemoteViewsService extends RemoteViewsService {
    @Override // android.widget.RemoteViewsService
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        intent.getClass();
        Context applicationContext = getApplicationContext();
        Objects.requireNonNull(applicationContext);
        return new TasksRemoteViewsFactory(applicationContext);
    }
}
