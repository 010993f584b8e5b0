package com.lorvivan.routine;

import unnamed.TasksWidgetProviderBase;

/**
 * Adds nothing; all widget behavior is inherited from TasksWidgetProviderBase.
 */
public final class TasksWidgetProvider extends TasksWidgetProviderBase {
}
