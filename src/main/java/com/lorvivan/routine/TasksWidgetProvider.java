package com.lorvivan.routine;

import unnamed.WidgetProviderBase;

/**
 * Adds nothing; all widget behavior is inherited from WidgetProviderBase.
 */
public final class TasksWidgetProvider extends WidgetProviderBase {
}
